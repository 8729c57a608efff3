/*
 * Gives activities three overlay states (progress, empty and error), each shown or hidden with an
 * animation, plus settable messages for the empty and error views. Subclasses call these around
 * their loads and override onRetryClicked, which the retry button triggers when the layout has
 * one.
 */
package com.cyvevex.activity;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.cyvevex.R;

import io.getpivot.ui.util.AnimUtil;

public abstract class ProgressActivity extends ButterKnifeActivity {

  /**
   * All five views are bound with optional lookups, so a field stays null when the layout lacks
   * its id.
   */
  @BindView(R.id.progress)        View mProgress;

  @BindView(R.id.root_empty)      View mEmpty;

  @BindView(R.id.root_error)      ViewGroup mError;

  @BindView(R.id.text_error)      TextView mErrorText;
  @BindView(R.id.text_empty)      TextView mEmptyText;

  public void setEmptyMessage(int stringResId) {
    mEmptyText.setText(stringResId);
  }

  public void setErrorMessage(int stringResId) {
    mErrorText.setText(stringResId);
  }

  public void showError() {
    AnimUtil.animateVisible(mError);
  }

  public void hideError() {
    AnimUtil.animateGone(mError);
  }

  public void showEmpty() {
    AnimUtil.animateVisible(mEmpty);
  }

  public void hideEmpty() {
    AnimUtil.animateGone(mEmpty);
  }

  public void showProgress() {
    AnimUtil.animateVisible(mProgress);
  }

  public void hideProgress() {
    AnimUtil.animateGone(mProgress);
  }

  public boolean isFinishingOrDestroyed() {
    // isDestroyed exists only from JELLY_BEAN_MR1 onward, so on older versions only isFinishing is
    // checked.
    return isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());
  }

  @Optional
  @OnClick(R.id.button_retry)
  public void onRetryClicked() {
    // Let children implement
  }

}
