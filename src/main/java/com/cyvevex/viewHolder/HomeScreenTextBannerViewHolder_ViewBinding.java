/*
 * Looks up the banner TextView, id text_banner, for a HomeScreenTextBannerViewHolder and releases
 * it on unbind.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class HomeScreenTextBannerViewHolder_ViewBinding<T extends HomeScreenTextBannerViewHolder> implements Unbinder {
  protected T target;

  public HomeScreenTextBannerViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTextBanner = finder.findRequiredViewAsType(source, R.id.text_banner, "field 'mTextBanner'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: after the first call target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextBanner = null;

    this.target = null;
  }
}
