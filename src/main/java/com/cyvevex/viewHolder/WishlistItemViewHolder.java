/*
 * Shows one wishlist entry with an image, title, description, price, a quantity counter and an
 * add-to-basket button. bind stores the list item and the product in fields. The counter listener
 * and the add-to-basket click both read those fields later, so callbacks report the most recently
 * bound pair. The adapter's Callback is fixed at construction and may be null, in which case user
 * actions are ignored.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvevex.adapter.WishlistItemAdapter;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.PriceFormatProvider;
import com.cyvevex.util.LushProductUtil;
import com.cyvevex.util.OutOfStockLabelUtil;
import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

import io.getpivot.demandware.model.ProductListItem;
import io.getpivot.ui.ItemCounterView;

public class WishlistItemViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.image)
  LoaderImageView mImage;

  @BindView(R.id.text_title)
  TextView mTitle;

  @BindView(R.id.item_counter_view)
  ItemCounterView mItemCounterView;

  @BindView(R.id.description)
  TextView mDescription;

  @BindView(R.id.price)
  TextView mPrice;

  @BindView(R.id.loading)
  View mLoading;

  @BindView(R.id.add_to_basket)
  ImageView mAddToBasket;

  /**
   * The listener reads mProduct and mProductListItem when it fires, not when it is created. byUser
   * is not checked, so every count change the counter reports is passed to the callback.
   */
  private final ItemCounterView.ItemCounterListener mItemCounterListener = new ItemCounterView.ItemCounterListener() {
    @Override
    public void onItemCountChanged(ItemCounterView itemCounterView, boolean byUser, int newCount) {
      if (mCallback != null) {
        mCallback.onQuantityChanged(mProduct, mProductListItem, newCount);
      }
    }
  };

  private WishlistItemAdapter.Callback mCallback;

  private ProductListItem mProductListItem;

  private LushProduct mProduct;

  public static WishlistItemViewHolder newInstance(ViewGroup parent, WishlistItemAdapter.Callback callback) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.list_item_wishlist_item, parent, false);
    return new WishlistItemViewHolder(view, callback);
  }

  /**
   * The button is visible only after bind has seen a product whose inventory is orderable.
   */
  @OnClick(R.id.add_to_basket)
  void addToBasketClicked() {
    if (mCallback != null) {
      mCallback.onAddToBasketClicked(mProduct, mProductListItem);
    }
  }

  public WishlistItemViewHolder(View itemView, WishlistItemAdapter.Callback callback) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    mCallback = callback;

    // The counter listener is set once here, not in bind, so rebinding never replaces or adds
    // listeners.
    mItemCounterView.setItemCountListener(mItemCounterListener);
  }

  public void bind(ProductListItem item, LushProduct lushProduct, int position) {
    mProductListItem = item;
    mProduct = lushProduct;
    mImage.loadAppropriateImage(lushProduct, position);
    // Without a product details link the title is cleared, so a reused row does not keep the
    // previous entry's title.
    if (item.getProductDetailsLink() != null) {
      mTitle.setText(item.getProductDetailsLink().getProductTitle());
    } else {
      mTitle.setText("");
    }
    // getQuantity must be non-null. For example, a quantity of 2 sets the counter to 2.
    mItemCounterView.setCount(item.getQuantity().intValue());

    if (lushProduct != null) {
      mDescription.setText(LushProductUtil.getProductNameWithSize(mDescription.getContext(), lushProduct));
    } else {
      mDescription.setText("");
    }

    // There are three cases. With no product, the button is hidden and the price-unavailable text
    // is shown. With an orderable inventory, the button is shown along with a formatted price, or
    // an empty price when none is set. In every other case, including a null inventory, the button
    // is hidden and the price view shows the out-of-stock label chosen for that product.
    if (lushProduct == null) {
      mAddToBasket.setVisibility(View.GONE);
      mPrice.setText(R.string.product_price_unavailable);
    } else if (lushProduct.getInventory() != null && lushProduct.getInventory().isOrderable()) {
      mAddToBasket.setVisibility(View.VISIBLE);
      mAddToBasket.setContentDescription(mAddToBasket.getContext().getString(R.string.add_to_bag));

      if (lushProduct.getPrice() != null) {
        // The price is converted to a double and formatted together with the product's currency by
        // the traditional price formatter.
        mPrice.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(lushProduct.getCurrency(), lushProduct.getPrice().doubleValue()));
      } else {
        mPrice.setText("");
      }

    } else {
      mAddToBasket.setVisibility(View.GONE);
      // The price view is given a string resource id from the out-of-stock helper rather than a
      // literal text.
      mPrice.setText(OutOfStockLabelUtil.getOutOfStockLabelResourceId(lushProduct));
    }
  }
}
