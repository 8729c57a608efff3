/*
 * Shows a web page in a dialog and reports when it closes. newInstance stores the url in the
 * arguments and the listener in a field. onCreateDialog inflates the layout, binds the views,
 * configures the WebView and loads that url, while page start and finish events swap the WebView
 * with a progress view. The close button first reads the page's HTML through JavaScript and clears
 * the app's feedback-button flag when the page holds a thank-you text. Only then does it dismiss,
 * and onDismiss unbinds the views and calls the listener.
 */
package com.cyvevex.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyvevex.App;
import com.cyvevex.R;

import io.getpivot.ui.util.AnimUtil;

public class ChatterWebViewFragment extends AppCompatDialogFragment {

    @BindView(R.id.union)
    RelativeLayout mRootLayout;

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.progress)
    ViewGroup mProgress;

    /**
     * Holds the last HTML string read on close; it is reset before each read.
     */
    private String htmlString = "";

    private Unbinder mUnbinder;
    private ChatterWebViewFragment.Callback listener;

    public void setListener(Callback listener){
        this.listener = listener;
    }

    public static ChatterWebViewFragment newInstance(String url, ChatterWebViewFragment.Callback listener) {
        ChatterWebViewFragment webViewFragmentTmp = new ChatterWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        webViewFragmentTmp.setArguments(args);
        webViewFragmentTmp.setListener(listener);
        return webViewFragmentTmp;
    }

    @SuppressLint("JavascriptInterface")
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.web_fragment, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.Theme_LatestDialog);
        builder.setTitle("");
        builder.setView(view);

        Dialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Binding needs the inflated view, so mWebView is null before this line and all the
        // WebView setup below must come after it.
        mUnbinder = ButterKnife.bind(this, view);

        //這段是解決點擊webview鍵盤不出現的問題
        mWebView.setOnTouchListener((webView, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    if (!webView.hasFocus()) {
                        webView.requestFocus();
                    }
                    break;
            }
            // Returning false leaves the event to the WebView, so taps and scrolling still reach
            // the page after focus is requested.
            return false;
        });

        mWebView.getSettings().setSaveFormData(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);//for html5's DOM storage api
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//for html5's window.open
        mWebView.getSettings().setBlockNetworkLoads(false);

        mWebView.getSettings().setUseWideViewPort(true);
        // Don't load cache datas.
        if (Build.VERSION_CODES.JELLY_BEAN_MR2 < Build.VERSION.SDK_INT) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        /* KitKat and later */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            // Returning true after loading the url keeps link navigations inside this WebView.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Load the URLs inside the WebView, not in the external web browser
                view.loadUrl(url);
                return true;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showProgress();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgress();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // WebResourceError's getErrorCode and getDescription are only available from API
                // 23, so older devices get no toast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Toast.makeText(ChatterWebViewFragment.this.getContext(), "Oh no! " + error.getErrorCode() + error.getDescription(), Toast.LENGTH_SHORT).show();
                }
            }

        });

        // Caches are cleared only on first creation. After a restore the url is loaded again.
        if (savedInstanceState == null) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.clearFormData();
        }
        // Only newInstance fills the arguments, so the fragment must be created through it or this
        // line fails on a null bundle.
        mWebView.loadUrl(getArguments().getString("url"));
        return dialog;
    }

    @OnClick(R.id.button_close)
    void onCloseButtonClicked() {
        htmlString = "";
        // The script returns the whole document wrapped in html tags. evaluateJavascript delivers
        // the result as a JSON-encoded string, so the text check below is a substring match on
        // that encoded form.
        mWebView.evaluateJavascript(
                "(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String html) {
                        htmlString = html;
                        if (htmlString.contains("Thank you for participating")){
                            App.getInstance().setShowFeedBackButton(false);
                        }
                        // Because it is dismissed inside the callback, the dialog stays open until
                        // the page has answered the script.
                        dismiss();
                    }
                });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The binder throws on a second unbind, so this expects one dismiss per bind. The listener
        // is null after the fragment is recreated.
        mUnbinder.unbind();
        if (listener != null) {
            listener.onDismissChatter();
        }

    }

    public interface Callback {
        void onDismissChatter();
    }

    public void showProgress() {
        // mWebView is null once onDismiss has unbound the views, so page events that arrive
        // afterwards do nothing.
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
            AnimUtil.animateVisible(mProgress);
        }
    }

    public void hideProgress() {
        if (mWebView != null) {
            mWebView.setVisibility(View.VISIBLE);
            AnimUtil.animateGone(mProgress);
        }
    }
}
