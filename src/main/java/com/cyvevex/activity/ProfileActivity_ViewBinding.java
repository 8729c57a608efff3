/*
 * Connects ProfileActivity to its layout. The constructor finds each required view by id in the
 * source, stores it in the activity's field, and attaches click listeners that call the activity's
 * six click handlers. Each clicked view is also kept in a field here so unbind can detach its
 * listener. unbind clears every view field and listener and then the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.cyvevex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class ProfileActivity_ViewBinding<T extends ProfileActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null marks the binding as already cleared.
   */
  protected T target;

  /**
   * Clicked views are kept only so unbind can remove their listeners later.
   */
  private View view2131296833;

  private View view2131296825;

  private View view2131296853;

  private View view2131296846;

  private View view2131296415;

  private View view2131296425;

  public ProfileActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextName = finder.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextEmail = finder.findRequiredViewAsType(source, R.id.text_email, "field 'mTextEmail'", TextView.class);
    target.mRootSignedIn = finder.findRequiredViewAsType(source, R.id.root_signed_in, "field 'mRootSignedIn'", ViewGroup.class);
    target.mRootSignedOut = finder.findRequiredViewAsType(source, R.id.root_signed_out, "field 'mRootSignedOut'", ViewGroup.class);
    target.mListLinks = finder.findRequiredViewAsType(source, R.id.list_links, "field 'mListLinks'", RecyclerView.class);
    // mProgress is stored as a plain View, so no type check is applied to it.
    target.mProgress = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mScrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mWishlistCountBadge = finder.findRequiredViewAsType(source, R.id.wishlist_count_badge, "field 'mWishlistCountBadge'", TextView.class);
    // The text passed with each required lookup names the field or method the view is for and
    // appears in the error raised when the id cannot be found.
    view = finder.findRequiredView(source, R.id.root_orders, "method 'onOrdersClicked'");
    view2131296833 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a quick double
    // tap triggers one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrdersClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.root_gift_cards_row, "method 'onGiftCardsClicked'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGiftCardsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.root_wishlist, "method 'onWishlistClicked'");
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWishlistClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.root_signout, "method 'onSignOutClicked'");
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOutClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_login, "method 'onLoginClicked'");
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_create_account, "method 'onCreateAccountClicked'");
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccountClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null on its last line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mTextName = null;
    target.mTextEmail = null;
    target.mRootSignedIn = null;
    target.mRootSignedOut = null;
    target.mListLinks = null;
    target.mProgress = null;
    target.mScrollView = null;
    target.mWishlistCountBadge = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // into the activity.
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;

    this.target = null;
  }
}
