/*
 * Base fragment that toggles progress, empty and error views and sets the empty and error texts.
 * Each bound view is optional, so a layout may leave any of them out. Each method does nothing
 * while the fragment has no view, so a call before the view exists or after it is destroyed is
 * ignored.
 */
package com.cyvevex.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvevex.R;

import io.getpivot.ui.util.AnimUtil;

public class ProgressFragment extends ButterKnifeFragment {

  @Nullable
  @BindView(R.id.progress)
  View mProgress;
  @Nullable
  @BindView(R.id.empty)
  View mEmpty;
  @Nullable
  @BindView(R.id.error)
  ViewGroup mError;
  @Nullable
  @BindView(R.id.error_text)
  TextView mErrorText;
  @Nullable
  @BindView(R.id.empty_text)
  TextView mEmptyText;

  public void setEmptyMessage(int resId) {
    if (getView() != null) {
      mEmptyText.setText(resId);
    }
  }

  public void setErrorMessage(int resId) {
    if (getView() != null) {
      mErrorText.setText(resId);
    }
  }

  public void showError() {
    if (getView() != null) {
      AnimUtil.animateVisible(mError);
    }
  }

  public void hideError() {
    if (getView() != null) {
      AnimUtil.animateGone(mError);
    }
  }

  public void showEmpty() {
    if (getView() != null) {
      AnimUtil.animateVisible(mEmpty);
    }
  }

  public void hideEmpty() {
    if (getView() != null) {
      AnimUtil.animateGone(mEmpty);
    }
  }

  public void showProgress() {
    if (getView() != null) {
      AnimUtil.animateVisible(mProgress);
    }
  }

  public void hideProgress() {
    if (getView() != null) {
      AnimUtil.animateGone(mProgress);
    }
  }

  /**
   * A tap on the retry button runs this method, which does nothing here; a subclass can override
   * it.
   */
  @OnClick(R.id.button_retry)
  public void onRetryClicked() {
  }
}
