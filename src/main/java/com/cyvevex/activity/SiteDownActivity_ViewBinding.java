/*
 * Binds the retry button and progress view into SiteDownActivity and forwards debounced retry
 * clicks to onClickRetry. unbind nulls both fields, removes the click listener and clears the
 * target; a second call throws IllegalStateException.
 */
package com.cyvevex.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class SiteDownActivity_ViewBinding<T extends com.cyvevex.activity.SiteDownActivity> implements Unbinder {
    protected T target;

    private View view2131296421;

    public SiteDownActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.retry_button, "field 'mRetryButton' and method 'onClickRetry'");
        target.mRetryButton = view;
        // Kept separately so unbind can detach the listener after the activity's field is nulled.
        view2131296421 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRetry();
            }
        });
        // The progress view is required too, so binding fails when it is missing even though it
        // has no listener.
        target.mProgress = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRetryButton = null;
        target.mProgress = null;

        view2131296421.setOnClickListener(null);
        view2131296421 = null;

        this.target = null;
    }
}
