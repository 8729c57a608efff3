/*
 * Shows an HTML string as a home screen text banner: bind parses the string with Html.fromHtml,
 * passes it through StringUtil.trimSpannable and sets the result on the TextView. The constructor
 * installs a LinkMovementMethod so that links in the banner text respond to taps.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.getpivot.demandware.util.StringUtil;

public class HomeScreenTextBannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_banner) TextView mTextBanner;

    public static HomeScreenTextBannerViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_screen_text_banner,
                parent, false);
        return new HomeScreenTextBannerViewHolder(view);
    }

    private HomeScreenTextBannerViewHolder(View v) {
        super(v);

        ButterKnife.bind(this, v);
        // Without a movement method, links from the parsed HTML would show but not react to taps.
        mTextBanner.setMovementMethod(new LinkMovementMethod());
    }

    public void bind(String htmlText) {
        Spanned text = Html.fromHtml(htmlText);
        // StringUtil.trimSpannable takes a SpannableStringBuilder, so the Spanned returned by
        // Html.fromHtml is cast to that type.
        text = StringUtil.trimSpannable((SpannableStringBuilder) text);
        mTextBanner.setText(text);
    }
}
