package com.cyvevex.viewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.view.LoaderImageView;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class HomeScreenBannerViewHolder_ViewBinding<T extends HomeScreenBannerViewHolder> implements Unbinder {
  protected T target;

  private View callToActionView;

  /**
   * Every id must exist in source with a matching type, or construction throws.
   */
  public HomeScreenBannerViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mBackgroundImage = finder.findRequiredViewAsType(source, 2131296375, "field 'mBackgroundImage'", LoaderImageView.class);
    target.mHeadingText = finder.findRequiredViewAsType(source, 2131296581, "field 'mHeadingText'", TextView.class);
    target.mSubheadingText = finder.findRequiredViewAsType(source, 2131296929, "field 'mSubheadingText'", TextView.class);
    // The button is both a field and a click target. The view is kept so unbind can clear the
    // listener.
    view = finder.findRequiredView(source, 2131296428, "field 'mCallToActionButton' and method 'onClickCallToActionButton'");
    target.mCallToActionButton = finder.castView(view, 2131296428, "field 'mCallToActionButton'", Button.class);
    callToActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes on the clicked view as the handler's argument.
        target.onClickCallToActionButton(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once. A second call throws.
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
