/*
 * Fills BasketProductItemViewHolder's eight view fields from the row and wires four click targets
 * to its handlers; the wishlist button and the wishlist image both call onAddToWishlistClicked.
 * Every lookup is required, so a missing id fails when the binding is constructed, not at first
 * use. Each clickable view is kept in its own field so unbind can remove its listener. unbind then
 * nulls everything, so a second call throws.
 */
package com.cyvevex.viewHolder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.commit451.adapterlayout.AdapterLinearLayout;
import com.cyvevex.R;
import com.cyvevex.view.LoaderImageView;

import io.getpivot.ui.ItemCounterView;

public class BasketProductItemViewHolder_ViewBinding<T extends BasketProductItemViewHolder> implements Unbinder {
  protected T target;

  private View view2131296607;

  private View view2131296399;

  private View view2131296420;

  private View view2131296613;

  public BasketProductItemViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // view is reused for every click target, so each result is copied into its own field before
    // the next lookup replaces it.
    View view;
    target.mImage = finder.findRequiredViewAsType(source, R.id.image, "field 'mImage'", LoaderImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mItemCounterView = finder.findRequiredViewAsType(source, R.id.item_counter_view, "field 'mItemCounterView'", ItemCounterView.class);
    target.mDescription = finder.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", TextView.class);
    target.mTextPriceOriginal = finder.findRequiredViewAsType(source, R.id.text_price_original, "field 'mTextPriceOriginal'", TextView.class);
    target.mListPriceAdjustments = finder.findRequiredViewAsType(source, R.id.list_price_adjustments, "field 'mListPriceAdjustments'", AdapterLinearLayout.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    target.mOutOfStockRoot = finder.findRequiredViewAsType(source, R.id.root_out_of_stock, "field 'mOutOfStockRoot'", ViewGroup.class);
    // Found without a cast because only the click is needed and no holder field keeps this view.
    view = finder.findRequiredView(source, R.id.button_add_to_wishlist, "method 'onAddToWishlistClicked'");
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToWishlistClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.add_to_wishlist_img, "method 'onAddToWishlistClicked'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddToWishlistClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.button_remove_from_basket, "method 'onRemoveBasketItemClicked'");
    view2131296420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveBasketItemClicked();
      }
    });
    // onMoreClicked receives the clicked view, which the holder passes on to the callback.
    view = finder.findRequiredView(source, R.id.button_more, "method 'onMoreClicked'");
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImage = null;
    target.mTitle = null;
    target.mItemCounterView = null;
    target.mDescription = null;
    target.mTextPriceOriginal = null;
    target.mListPriceAdjustments = null;
    target.mPrice = null;
    target.mOutOfStockRoot = null;

    // Listeners are removed so these views no longer call into the holder after unbinding.
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296420.setOnClickListener(null);
    view2131296420 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;

    this.target = null;
  }
}
