/*
 * Binds the wishlist screen's container and RecyclerView onto the activity after the parent
 * ProgressActivity binding runs, and clears both fields on unbind. Both views are required, so a
 * missing id fails the binding.
 */
package com.cyvevex.activity;

import com.cyvevex.R;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

public class ChooseWishlistActivity_ViewBinding<T extends ChooseWishlistActivity> extends ProgressActivity_ViewBinding<T> {

  public ChooseWishlistActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRootChoose = finder.findRequiredViewAsType(source, R.id.root_choose, "field 'mRootChoose'", ViewGroup.class);
    target.mListWishlists = finder.findRequiredViewAsType(source, R.id.list_wishlists, "field 'mListWishlists'", RecyclerView.class);
  }

  @Override public void unbind() {
    // The local copy keeps the activity reachable so its fields can be cleared after super.unbind
    // runs.
    T target = this.target;

    super.unbind();

    target.mRootChoose = null;
    target.mListWishlists = null;
  }
}
