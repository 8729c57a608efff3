/*
 * Shows a web page, passed in as a URL argument, in a dialog with a progress overlay and a close
 * button. newInstance stores the URL in the arguments. onCreateDialog inflates the layout and
 * binds the views, then loads the URL, hiding the WebView behind the progress view while each page
 * loads. Any dismissal unbinds the views and notifies the host activity through
 * OnDismissAfterPayInfo, which onAttach requires that activity to implement.
 */
package com.cyvevex.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvevex.R;

import io.getpivot.ui.util.AnimUtil;

public class AfterPayInfoViewDialogFragment extends AppCompatDialogFragment {

    @BindView(R.id.progress)
    ViewGroup mProgress;

    @BindView(R.id.web_view)
    WebView mWebView;

    private Unbinder mUnbinder;

    /**
     * The URL travels in the arguments bundle under "url", so it survives the fragment being
     * recreated.
     */
    public static AfterPayInfoViewDialogFragment newInstance(String url) {

        AfterPayInfoViewDialogFragment f = new AfterPayInfoViewDialogFragment();
        Bundle args = new Bundle();
        args.putString("url",url);
        f.setArguments(args);

        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        View v = View.inflate(getContext(), R.layout.dialog_afterpay_info, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("");
        builder.setView(v);

        AlertDialog d = builder.create();
        // Views are bound to the inflated dialog layout here, so mWebView and mProgress exist only
        // after this line.
        mUnbinder = ButterKnife.bind(this, v);

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {

            // Every page start, including redirects and followed links, hides the WebView and
            // shows the progress view until onPageFinished.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                showProgress();

            }

            @Override
            public void onPageFinished(WebView view, String url) {

                hideProgress();
            }
        });

        if (getDialog() != null && getDialog().getWindow() != null) {

            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.translucent_dark_color);

        }

        // The dialog's views are new on every build, so the URL is loaded after a restore too.
        mWebView.loadUrl(getArguments().getString("url"));

        return d;
    }

    @OnClick(R.id.close_button)
    void onCloseButtonClicked() {
        dismiss();
    }

    /**
     * Runs for every dismissal, not only the close button, and notifies the host after the views
     * are unbound.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mUnbinder.unbind();
        mCallback.onAfterPayInfoDialogDismissed();
    }

    public void showProgress() {

        mWebView.setVisibility(View.GONE);
        AnimUtil.animateVisible(mProgress);

    }

    public void hideProgress() {

        mWebView.setVisibility(View.VISIBLE);
        AnimUtil.animateGone(mProgress);

    }

    public interface OnDismissAfterPayInfo {

        void onAfterPayInfoDialogDismissed();

    }

    /**
     * Set in onAttach to the host activity and called in onDismiss without a null check.
     */
    private OnDismissAfterPayInfo mCallback;

    /**
     * A host that does not implement OnDismissAfterPayInfo fails when the fragment attaches rather
     * than when the dialog is dismissed.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (OnDismissAfterPayInfo) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnResetPasswordListener");
        }
    }

}
