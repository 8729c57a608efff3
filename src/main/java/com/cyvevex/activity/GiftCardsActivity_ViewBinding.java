/*
 * Binds the gift card screen's root frame, toolbar title, toolbar, gift card list and
 * swipe-refresh layout onto the activity's fields after the superclass binding runs, and sets them
 * back to null on unbind.
 */
package com.cyvevex.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import com.cyvevex.R;

public class GiftCardsActivity_ViewBinding<T extends GiftCardsActivity> extends ProgressActivity_ViewBinding<T> {
  /**
   * Each lookup uses ButterKnife's Finder, which throws when the id is missing or the view has
   * another type; the quoted field name goes into that error.
   */
  public GiftCardsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mLayoutRoot = finder.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", FrameLayout.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListGiftCards = finder.findRequiredViewAsType(source, R.id.list_gift_cards, "field 'mListGiftCards'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields can still be nulled
    // even if the superclass clears its own reference.
    T target = this.target;
    super.unbind();

    target.mLayoutRoot = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mListGiftCards = null;
    target.mSwipeRefreshLayout = null;
  }
}
