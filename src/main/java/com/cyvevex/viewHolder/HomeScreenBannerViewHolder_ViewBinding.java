/*
 * Looks up the banner holder's background image, two text views and button by id from source, and
 * fails if any is missing or of the wrong type. Button taps go through a debouncing listener to
 * onClickCallToActionButton, which receives the tapped view. unbind nulls those fields, detaches
 * the button's listener and clears target, so calling it a second time throws.
 */
package com.cyvevex.viewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;
import com.cyvevex.view.LoaderImageView;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class HomeScreenBannerViewHolder_ViewBinding<T extends HomeScreenBannerViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View callToActionView;

  public HomeScreenBannerViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mBackgroundImage = finder.findRequiredViewAsType(source, R.id.background_image, "field 'mBackgroundImage'", LoaderImageView.class);
    target.mHeadingText = finder.findRequiredViewAsType(source, R.id.heading_text, "field 'mHeadingText'", TextView.class);
    target.mSubheadingText = finder.findRequiredViewAsType(source, R.id.subheading_text, "field 'mSubheadingText'", TextView.class);
    // The button is found once and used both as the field value and as the click target.
    view = finder.findRequiredView(source, R.id.call_to_action_button, "field 'mCallToActionButton' and method 'onClickCallToActionButton'");
    target.mCallToActionButton = finder.castView(view, R.id.call_to_action_button, "field 'mCallToActionButton'", Button.class);
    callToActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallToActionButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackgroundImage = null;
    target.mHeadingText = null;
    target.mSubheadingText = null;
    target.mCallToActionButton = null;

    callToActionView.setOnClickListener(null);
    callToActionView = null;

    this.target = null;
  }
}
