// Stands in for ovenbits' QuickActionView: holds the quick actions (from a menu resource) and their look for a long-press menu.
package com.ovenbits.quickactionview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.view.menu.MenuBuilder;

public class QuickActionView {
    /** Marks a view as the receiver of selected actions (the project's views declare no callback). */
    public interface OnActionSelectedListener {
    }

    private final Context mContext;
    private final Menu mActions;
    private int mScrimColor;
    private Drawable mIndicatorDrawable;
    private ColorStateList mBackgroundColorStateList;
    private OnActionSelectedListener mOnActionSelectedListener;

    private QuickActionView(Context context) {
        mContext = context;
        mActions = new MenuBuilder(context);
    }

    public static QuickActionView make(Context context) {
        return new QuickActionView(context);
    }

    public QuickActionView addActions(int menuRes) {
        new MenuInflater(mContext).inflate(menuRes, mActions);
        return this;
    }

    public QuickActionView setScrimColor(int scrimColor) {
        mScrimColor = scrimColor;
        return this;
    }

    public QuickActionView setIndicatorDrawable(Drawable indicatorDrawable) {
        mIndicatorDrawable = indicatorDrawable;
        return this;
    }

    public QuickActionView setBackgroundColorStateList(ColorStateList backgroundColorStateList) {
        mBackgroundColorStateList = backgroundColorStateList;
        return this;
    }

    public QuickActionView setOnActionSelectedListener(OnActionSelectedListener listener) {
        mOnActionSelectedListener = listener;
        return this;
    }
}
