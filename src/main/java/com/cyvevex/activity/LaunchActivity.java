/*
 * Runs the startup flow. It makes sure a store country is chosen, loads the boot configuration,
 * then fetches two banner content items before storing the result on App. After that it either
 * shows a forced-update dialog or forwards to RoutingActivity, when the launch intent carries a
 * URI, or to the main screen, and then finishes. If the boot request fails, it shows a message,
 * and tapping anywhere retries. mLoading blocks extra taps while a request is in flight, and
 * mLaunchedIntent always holds the latest intent, whose URI decides where moveAlong goes.
 */
package com.cyvevex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.util.FetchBootConfigTimerTask;
import com.cyvevex.util.Navigator;

import io.getpivot.api.Callback;
import io.getpivot.demandware.model.Content;

import timber.log.Timber;

public class LaunchActivity extends BaseActivity {

    @BindView(R.id.message)
    TextView mMessage;
    @BindView(R.id.progress)
    View mProgress;

    /**
     * This is set only after both banner calls have completed, and is then shared with App.
     */
    private BootResponse mBootResponse;
    private Intent mLaunchedIntent;
    private boolean mLoading;

    /**
     * Taps are ignored while a boot request is pending, so requests never stack up from repeated
     * taps.
     */
    @OnClick(R.id.root)
    void onAnywhereClicked() {
        if (mLoading) return;
        loadBootConfig();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The landing screen waits until this launch moves along, also when the process outlived a last run.
        setLandingScreenLaunchEnabled(false);

        mLaunchedIntent = getIntent();

        if (mBootResponse != null) {
            Timber.d("Launched into launch activity with the boot response. Moving on!");
            handleBootResponse();
        } else {
            setContentView(R.layout.activity_launch);
            ButterKnife.bind(this);

            // Without a stored country code, country selection opens with request code 42, and
            // onActivityResult continues the flow from there.
            if (App.getInstance().getPrefs().getStoreCountryCode() == null) {
                Navigator.navigateToCountrySelection(this, 42);
            } else {
                loadBootConfig();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The newest intent replaces the old one, so a fresh deep link is the one moveAlong
        // forwards.
        mLaunchedIntent = intent;

        if (mBootResponse != null) {
            Timber.d("Launched into launch activity with the boot response. Moving on!");
            handleBootResponse();
        } else {
            loadBootConfig();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Loading starts only when selection returned OK and a country code is now stored. Any
        // other outcome closes the launch screen.
        if (requestCode == 42) {
            if (resultCode == RESULT_OK) {
                if (App.getInstance().getPrefs().getStoreCountryCode() != null) {
                    loadBootConfig();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    private void loadBootConfig() {
        // With no API available, this returns without changing the views or mLoading.
        if (App.getInstance().getApi() == null)
            return;

        Timber.d("Loading boot response");
        // Alpha is compared exactly, so a fade that is already running is not restarted.
        if (mMessage.getAlpha() == 1) {
            mMessage.animate().alpha(0);
        }

        if (mProgress.getAlpha() == 0) {
            mProgress.animate().alpha(1);
        }

        mLoading = true;
        App.getInstance().getApi().getBoot(mBootResponseCallback);
    }

    private void moveAlong() {
        // This re-enables the landing-screen launch that onCreate turned off, before starting the
        // next screen. finish() then takes the launch screen off the back stack.
        setLandingScreenLaunchEnabled(true);
        Uri uri = mLaunchedIntent.getData();
        if (uri != null) {
            Intent intent = new Intent(this, RoutingActivity.class);
            intent.setData(uri);
            startActivity(intent);
        } else {
            Navigator.navigateToMain(this);
        }
        finish();
    }

    private void handleBootResponse() {
        mLoading = false;
        // A required update stops the flow at the dialog, and every other case moves along.
        if (mBootResponse != null && mBootResponse.isUpdateRequired()) {
            showUpdateDialog(mBootResponse);
        } else {
            moveAlong();
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose update or cancel. Cancel closes the
     * launch screen. Update opens the store URL, and if starting that intent throws, a toast is
     * shown and the screen closes.
     */
    private void showUpdateDialog(final BootResponse bootResponse) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this,
                R.style.Theme_LatestDialog);
        alertDialog.setMessage(bootResponse.getUpdateMessage(this));
        alertDialog.setPositiveButton(R.string.update_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(bootResponse.getPlayStoreUrl(LaunchActivity.this)));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Timber.e(e, null);
                    Toast.makeText(LaunchActivity.this,
                            R.string.force_update_store_unavailable, Toast.LENGTH_SHORT).show();
                    LaunchActivity.this.finish();
                }
            }
        });

        alertDialog.setNegativeButton(android.R.string.cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private final Callback<BootResponse> mBootResponseCallback = new Callback<BootResponse>() {
        @Override
        public void onResponse(final BootResponse bootResponse) {
            // Banner content is optional. On failure the boot response is still stored and the
            // flow continues without that banner. The last of the two content calls moves along.
            final int[] pending = {2};
            // The one-element array is a counter that both anonymous callbacks can change. Each
            // banner callback decrements it once whether it succeeds or fails. The first to finish
            // goes from 2 to 1 and returns, and the second reaches 0 and stores the response. For
            // example, if the homepage banner call fails and the promo call succeeds, only the
            // banner messages get set.
            App.getInstance().getApi().getContent("pivotHomepageBanners", new Callback<Content>() {
                @Override
                public void onResponse(Content result) {
                    bootResponse.setHomeScreenBanner(
                            FetchBootConfigTimerTask.getValidHomeScreenBanner(result));
                    if (--pending[0] > 0) return;
                    mBootResponse = bootResponse;
                    mProgress.animate().alpha(0);
                    App.getInstance().setBootResponse(bootResponse);
                    handleBootResponse();
                }

                @Override
                public void onFailure(Throwable error) {
                    Timber.e(error);
                    if (--pending[0] > 0) return;
                    mBootResponse = bootResponse;
                    mProgress.animate().alpha(0);
                    App.getInstance().setBootResponse(bootResponse);
                    handleBootResponse();
                }
            });

            App.getInstance().getApi().getContent("app-promo-banners", new Callback<Content>() {
                @Override
                public void onResponse(Content result) {
                    bootResponse.setBannerMessages(
                            FetchBootConfigTimerTask.getValidBannerMessages(result));
                    if (--pending[0] > 0) return;
                    mBootResponse = bootResponse;
                    mProgress.animate().alpha(0);
                    App.getInstance().setBootResponse(bootResponse);
                    handleBootResponse();
                }

                @Override
                public void onFailure(Throwable error) {
                    Timber.e(error);
                    if (--pending[0] > 0) return;
                    mBootResponse = bootResponse;
                    mProgress.animate().alpha(0);
                    App.getInstance().setBootResponse(bootResponse);
                    handleBootResponse();
                }
            });
        }

        @Override
        public void onFailure(Throwable error) {
            Timber.e(error, null);
            // Clearing mLoading lets the next tap on the root call loadBootConfig again.
            mLoading = false;
            mProgress.animate().alpha(0);
            mMessage.animate().alpha(1);
            // Stores a null response. The message invites a tap to retry.
            App.getInstance().setBootResponse(null);
        }
    };
}
