/*
 * Shows a blocking screen with a retry button that asks the API for boot data again. A tap shows
 * the progress view and hides the button. A successful boot response finishes the activity, while
 * a failure logs the error and brings the button back so the user can retry. Back presses are
 * consumed.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.api.response.BootResponse;

import io.getpivot.api.Callback;

import timber.log.Timber;

public class SiteDownActivity extends ButterKnifeActivity {

    @BindView(R.id.progress) View mProgress;
    @BindView(R.id.retry_button) View mRetryButton;

    public static Intent newIntent(Context context) {
        // Single top, so starting it while it is already on top reuses that instance instead of
        // stacking a second one.
        return new Intent(context, SiteDownActivity.class).addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_site_down);
    }

    @Override
    public boolean onBackButtonPressed() {
        return true; // Disable the back button in this activity
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {

    }

    @OnClick(R.id.retry_button)
    public void onClickRetry() {
        showLoading();
        App.getInstance().getApi().getBoot(mBootResponseCallback);
    }

    private Callback<BootResponse> mBootResponseCallback = new Callback<BootResponse>() {

        @Override
        public void onResponse(BootResponse result) {
            // Any response counts as success and closes the screen; the result itself is not
            // inspected.
            finish();
        }

        @Override
        public void onFailure(Throwable e) {
            Timber.e(e);
            hideLoading();
        }
    };

    private void showLoading() {
        mProgress.setVisibility(View.VISIBLE);
        mRetryButton.setVisibility(View.INVISIBLE);
    }

    private void hideLoading() {
        mProgress.setVisibility(View.INVISIBLE);
        mRetryButton.setVisibility(View.VISIBLE);
    }
}
