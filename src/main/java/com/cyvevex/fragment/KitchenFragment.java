/*
 * Inflates fragment_kitchen and turns its toolbar navigation icon into a white drawer arrow whose
 * press is reported to a DrawerFragmentCallback. onAttach takes that callback from the parent
 * fragment when there is one, otherwise from the host context, and fails fast if it does not
 * implement the interface. ButterKnife binds the toolbar before onViewCreated configures it, and
 * the click listener relies on onAttach having set mCallback.
 */
package com.cyvevex.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.cyvevex.R;

public class KitchenFragment extends ButterKnifeFragment {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * Set only in onAttach; the toolbar listener dereferences it without a check, so attach must
     * precede any click.
     */
    private DrawerFragmentCallback mCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_kitchen, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new DrawerArrowDrawable is built per view, tinted white, and paired with the
        // open_drawer string as its accessible description.
        DrawerArrowDrawable mDrawerArrow =
                new DrawerArrowDrawable(getActivity());
        mDrawerArrow.setColor(Color.WHITE);
        mToolbar.setNavigationIcon(mDrawerArrow);
        mToolbar.setNavigationContentDescription(R.string.open_drawer);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the fragment itself so the host can tell which child pressed the icon.
                mCallback.onDrawerIconPressed(KitchenFragment.this);
            }
        });
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // A parent fragment takes precedence: when one exists the host context is not consulted
        // even if it implements the interface, and a parent without it throws
        // IllegalStateException.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof DrawerFragmentCallback) {
                mCallback = ((DrawerFragmentCallback) getParentFragment());
            } else {
                throw new IllegalStateException(KitchenFragment.class.getSimpleName() + " must be attached to a parent that implements " + DrawerFragmentCallback.class.getSimpleName());
            }
        } else {
            if (context instanceof DrawerFragmentCallback) {
                mCallback = ((DrawerFragmentCallback) context);
            } else {
                throw new IllegalStateException(KitchenFragment.class.getSimpleName() + " must be attached to a parent that implements " + DrawerFragmentCallback.class.getSimpleName());
            }
        }
    }
}
