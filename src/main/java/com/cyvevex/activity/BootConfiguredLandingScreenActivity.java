/*
 * Full-screen landing page built from the app's boot response: a web page plus up to two buttons
 * whose text, visibility and target URL all come from that response. Tapping either button records
 * the screen's version in preferences as dismissed, opens that button's URL and closes the screen.
 * A change to the "boot_response" preference rebinds the content. Landing-screen launching is off
 * while this activity exists and is switched back on when it is destroyed.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.util.Navigator;

public class BootConfiguredLandingScreenActivity extends ButterKnifeActivity {

    @BindView(R.id.web) WebView mWebView;
    @BindView(R.id.one) Button mButtonOne;
    @BindView(R.id.two) Button mButtonTwo;
    private BootResponse.LandingScreen mLandingScreen;

    public static Intent newIntent(Context context) {
        return new Intent(context, BootConfiguredLandingScreenActivity.class);
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_boot_configured_screen);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // Setting a plain WebViewClient keeps link navigation inside this WebView, and JavaScript
        // is enabled for the landing page.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        bindLandingScreen();
    }

    private void bindLandingScreen() {
        // Does nothing when no boot response exists yet; it runs again when the stored boot
        // response changes, through onSharedPreferenceChanged.
        BootResponse bootResponse = App.getInstance().getBootResponse();
        if (bootResponse != null) {
            mLandingScreen = App.getInstance().getBootResponse().getLandingScreen();
            mWebView.loadUrl(mLandingScreen.getLandingPageUrl());
            mButtonOne.setText(mLandingScreen.getButtonOneMessage());
            mButtonTwo.setText(mLandingScreen.getButtonTwoMessage());
            mButtonOne.setVisibility(mLandingScreen.getButtonOneEnabled() ? View.VISIBLE : View.GONE);
            mButtonTwo.setVisibility(mLandingScreen.getButtonTwoEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick(R.id.one)
    public void onButtonOneClicked() {
        onButtonClicked(mLandingScreen.getButtonOneUrl());
    }

    @OnClick(R.id.two)
    public void onButtonTwoClicked() {
        onButtonClicked(mLandingScreen.getButtonTwoUrl());
    }

    private void onButtonClicked(String url) {
        // The version comes from the landing screen bound last, so after a rebind the newer
        // version is the one recorded.
        App.getInstance().getPrefs().setLandingScreenDismissedVersion(mLandingScreen.getScreenVersion());
        Navigator.navigateToUrl(this, url);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turned off here and back on in onDestroy, so the flag covers exactly this activity's
        // lifetime.
        setLandingScreenLaunchEnabled(false);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the boot response key triggers a rebind; other preference changes are ignored.
        if ("boot_response".equals(key)) {
            bindLandingScreen();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setLandingScreenLaunchEnabled(true);
    }

    @Override
    public boolean onBackButtonPressed() {
        //override back button to prevent user from navigating away
        return true;
    }
}
