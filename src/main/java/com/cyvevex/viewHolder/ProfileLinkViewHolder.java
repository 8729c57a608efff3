/*
 * Shows one external profile link as a text row and adds an accessibility hint to that row. bind
 * only sets the link's label; the hint comes from a string resource.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import butterknife.BindView;

import com.cyvevex.api.response.BootResponse;
import com.cyvevex.R;

public class ProfileLinkViewHolder extends ButterKnifeHolder<BootResponse.ExternalLink>
{
    @BindView(R.id.text)
    TextView text;

    public static ProfileLinkViewHolder inflate(ViewGroup parent)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_profile_link, parent, false);
        return new ProfileLinkViewHolder(view);
    }

    private ProfileLinkViewHolder(View rootView)
    {
        super(rootView);

        // The delegate keeps the default node info from super and only adds hint text, each time
        // accessibility services build info for the row.
        ViewCompat.setAccessibilityDelegate(getItemView(), new AccessibilityDelegateCompat()
        {
            @Override
            public void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info)
            {
                super.onInitializeAccessibilityNodeInfo(v, info);
                // The hint is read from resources on each call rather than cached, so it follows
                // the current configuration.
                info.setHintText(itemView.getResources().getString(R.string.profile_link_hint));
            }
        });
    }

    @Override
    public void bind(int position, BootResponse.ExternalLink link)
    {
        text.setText(link.getLabel());
    }
}
