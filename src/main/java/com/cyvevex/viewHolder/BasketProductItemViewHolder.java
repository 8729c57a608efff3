/*
 * Renders one product line of the basket: image, name, quantity counter, name with size, price,
 * and the out-of-stock and discount states. bind stores the ProductItem and the LushProduct it
 * matches, which may be null. The counter listener and all click handlers later pass that same
 * pair to the adapter callback, so they act on whatever was bound last. The price text is first
 * set from the stock state and then, if a discount applies, overwritten with the discounted price.
 * Price adjustments are listed through a PriceAdjustmentsAdapter that is either filled or cleared
 * on each bind.
 */
package com.cyvevex.viewHolder;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.commit451.adapterlayout.AdapterLinearLayout;
import com.cyvevex.R;
import com.cyvevex.adapter.BasketAdapter;
import com.cyvevex.adapter.PriceAdjustmentsAdapter;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.PriceFormatProvider;
import com.cyvevex.util.LushProductUtil;
import com.cyvevex.util.OutOfStockLabelUtil;
import com.cyvevex.view.LoaderImageView;

import io.getpivot.demandware.model.ProductItem;
import io.getpivot.ui.ItemCounterView;

public class BasketProductItemViewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.image) LoaderImageView mImage;
	@BindView(R.id.title) TextView mTitle;
	@BindView(R.id.item_counter_view) ItemCounterView mItemCounterView;
	@BindView(R.id.description) TextView mDescription;
	@BindView(R.id.text_price_original) TextView mTextPriceOriginal;
	@BindView(R.id.list_price_adjustments) AdapterLinearLayout mListPriceAdjustments;
	@BindView(R.id.price) TextView mPrice;
	@BindView(R.id.root_out_of_stock) ViewGroup mOutOfStockRoot;

	private PriceAdjustmentsAdapter mPriceAdjustmentsAdapter;
	private BasketAdapter.Callback mCallback;

	private LushProduct mProduct;
	private ProductItem mProductItem;

	public static BasketProductItemViewHolder inflate(ViewGroup parent, BasketAdapter.Callback callback) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.view_basket_item, parent, false);
		return new BasketProductItemViewHolder(view, callback);
	}

	public BasketProductItemViewHolder(View itemView, BasketAdapter.Callback callback) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		// initialize the previous price view
		mTextPriceOriginal.setPaintFlags(mTextPriceOriginal.getPaintFlags()
				| Paint.STRIKE_THRU_TEXT_FLAG);

		mCallback = callback;
		// Registered once here; the listener reads mProduct and mProductItem when the event fires,
		// so it follows rebinds without being reset.
		mItemCounterView.setItemCountListener(mItemCounterListener);
		mPriceAdjustmentsAdapter = new PriceAdjustmentsAdapter();
		mListPriceAdjustments.setAdapter(mPriceAdjustmentsAdapter);
	}

	public void bind(ProductItem productItem, LushProduct product, int index) {
		mProductItem = productItem;
		mProduct = product;

		mImage.loadAppropriateImage(product, index);
		mTitle.setText(productItem.getProductName());
		// A null quantity shows as 0, and the value is cast to int for the counter.
		mItemCounterView.setCount((int) (productItem.getQuantity() == null ? 0 : productItem.getQuantity()));
		// With no matching product there is nothing to take a size from, so the description is
		// blanked; otherwise a recycled row would keep the old text.
		if(product != null) {
			mDescription.setText(LushProductUtil.getProductNameWithSize(mDescription.getContext(), product));
		} else
			mDescription.setText("");

		// Three stock states: no matching product shows the generic out-of-stock text; a product
		// with no inventory or one that is not orderable gets a label chosen from that product;
		// otherwise the item price shows, with null treated as 0.
		if (product == null) {
			mPrice.setText(R.string.detail_out_of_stock);
			mOutOfStockRoot.setVisibility(View.VISIBLE);
		}
		else if (product.getInventory() == null || !product.getInventory().isOrderable()) {
			mPrice.setText(OutOfStockLabelUtil.getOutOfStockLabelResourceId(product));
			mOutOfStockRoot.setVisibility(View.VISIBLE);
		}
		else {
			mPrice.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(product.getCurrency(), productItem.getPrice() == null ? 0 : productItem.getPrice()));
			mOutOfStockRoot.setVisibility(View.GONE);
		}

		// Runs only when there is a product and its post-discount price differs from the item
		// price; a null item price also counts as different. Example: price 10 and post-discount
		// price 8 shows 10 struck through and 8 in the accent colour.
		if (product != null && productItem.getPriceAfterOrderDiscount() != null && !productItem.getPriceAfterOrderDiscount().equals(productItem.getPrice())) {
			mPriceAdjustmentsAdapter.setCurrency(product.getCurrency());
			mTextPriceOriginal.setVisibility(View.VISIBLE);
			mTextPriceOriginal.setText(
					PriceFormatProvider.getTraditionalPriceFormatter().format(product.getCurrency(), productItem.getPrice() != null ? productItem.getPrice() : 0));

			if (productItem.getPriceAdjustments() != null && !productItem.getPriceAdjustments().isEmpty()) {
				mPriceAdjustmentsAdapter.clearAndFill(productItem.getPriceAdjustments());
			} else {
				// Cleared so adjustments from a previously bound item do not stay in a recycled
				// row.
				mPriceAdjustmentsAdapter.clear();
			}
			// Overwrites the stock-state text set above with the discounted price.
			mPrice.setText(PriceFormatProvider.getTraditionalPriceFormatterWithZeros().format(product.getCurrency(), productItem.getPriceAfterOrderDiscount()));
			// The text colour is set in both branches because a recycled row would otherwise keep
			// the previous item's colour.
			mPrice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent));
		} else {
			mPriceAdjustmentsAdapter.clear();
			mTextPriceOriginal.setVisibility(View.GONE);
			mPrice.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
		}
	}

	private final ItemCounterView.ItemCounterListener mItemCounterListener = new ItemCounterView.ItemCounterListener() {
		@Override
		public void onItemCountChanged(ItemCounterView itemCounterView, boolean fromProgrammatic, int newCount) {
			// Forwards every count change, whatever its source, together with the last-bound
			// product pair.
			mCallback.onQuantityChanged(mProduct, mProductItem, newCount);
		}
	};

	/**
	 * The text button and the image both route to this one handler.
	 */
	@OnClick({R.id.button_add_to_wishlist, R.id.add_to_wishlist_img})
	void onAddToWishlistClicked() {
		mCallback.onAddToWishlistClicked(mProduct, mProductItem);
	}

	@OnClick(R.id.button_remove_from_basket)
	void onRemoveBasketItemClicked() {
		mCallback.onRemoveBasketItemClicked(mProduct, mProductItem);
	}

	@OnClick(R.id.button_more)
	void onMoreClicked(View view) {
		mCallback.onBasketItemMoreClicked(mProduct, mProductItem, view);
	}
}
