/*
 * Finds the seven views of a wishlist row and stores them in the holder. It attaches a click
 * listener on the add-to-basket view that calls addToBasketClicked. unbind nulls every field and
 * removes that listener.
 */
package com.cyvevex.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

import io.getpivot.ui.ItemCounterView;

public class WishlistItemViewHolder_ViewBinding<T extends WishlistItemViewHolder> implements Unbinder {
  protected T target;

  private View view2131296606;

  public WishlistItemViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mImage = finder.findRequiredViewAsType(source, R.id.image, "field 'mImage'", LoaderImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'mTitle'", TextView.class);
    target.mItemCounterView = finder.findRequiredViewAsType(source, R.id.item_counter_view, "field 'mItemCounterView'", ItemCounterView.class);
    target.mDescription = finder.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // mLoading is stored as a plain View, so no cast is applied.
    target.mLoading = finder.findRequiredView(source, R.id.loading, "field 'mLoading'");
    // The add-to-basket view is looked up once and used for two things: as the field, cast to
    // ImageView, and as the click target. That is why its description names both the field and the
    // method.
    view = finder.findRequiredView(source, R.id.add_to_basket, "field 'mAddToBasket' and method 'addToBasketClicked'");
    target.mAddToBasket = finder.castView(view, R.id.add_to_basket, "field 'mAddToBasket'", ImageView.class);
    view2131296606 = view;
    // The debouncing listener drops rapid repeat taps before it calls addToBasketClicked on the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addToBasketClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mTitle = null;
    target.mItemCounterView = null;
    target.mDescription = null;
    target.mPrice = null;
    target.mLoading = null;
    target.mAddToBasket = null;

    // The click listener is removed so that the button no longer calls into the holder after
    // unbind.
    view2131296606.setOnClickListener(null);
    view2131296606 = null;

    this.target = null;
  }
}
