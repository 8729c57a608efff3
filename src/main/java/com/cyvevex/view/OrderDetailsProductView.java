/*
 * Shows one order line item in a grid: name, item number, quantity and line price are set at once
 * from the ProductItem, then a product fetch by id fills in the size and the image. The size field
 * starts with an empty value and is rewritten when the response reaches the shared callback field.
 * A failed fetch only logs, leaving the empty size and no image.
 */
package com.cyvevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.provider.PriceFormatProvider;

import io.getpivot.api.Callback;
import io.getpivot.demandware.model.ImageGroup;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.util.ProductUtil;

import timber.log.Timber;

/**
 * View for viewing a product on the order details page
 */
public class OrderDetailsProductView extends GridLayout {

  public OrderDetailsProductView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public OrderDetailsProductView(Context context) {
    this(context, null);
  }

  public OrderDetailsProductView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @BindView(R.id.order_details_product_image) LoaderImageView mProductImage;
  @BindView(R.id.order_details_product_name) TextView mProductName;
  @BindView(R.id.order_details_product_item_number) TextView mItemNumber;
  @BindView(R.id.order_details_product_size) TextView mProductSize;
  @BindView(R.id.order_details_product_quantity) TextView mOrderQuantity;
  @BindView(R.id.order_details_product_line_price) TextView mLineItemPrice;

  public void setProductItem(final ProductItem productItem, final String currencyCode) {
    mItemNumber.setText(getContext().getString(R.string.order_details_product_item_number_format, productItem.getProductId()));
    mProductName.setText(productItem.getProductName());
    mProductSize.setText(getContext().getString(R.string.order_details_product_size_format, ""));
    mOrderQuantity.setText(getContext().getString(R.string.order_details_product_quantity_format, productItem.getQuantity()));
    // A missing price is shown as 0 in the given currency.
    mLineItemPrice.setText(PriceFormatProvider.getTraditionalPriceFormatter().format(currencyCode, productItem.getPrice() == null ? 0 : productItem.getPrice().doubleValue()));
    loadProduct(productItem.getProductId());
  }

  /**
   * One callback serves every fetch this view starts; it writes into the bound fields, so it
   * relies on init having bound them.
   */
  private final Callback<LushProduct> mLushProductCallback = new Callback<LushProduct>() {
    @Override
    public void onResponse(final LushProduct product) {
      mProductSize.setText(getContext().getString(R.string.order_details_product_size_format, product.getUsWeight()));
      // The first image of the smallest image group loads by its plain link, so no scaling or
      // fallback URL applies; with no group or no images the image view is left unchanged.
      final ImageGroup imageGroup = ProductUtil.getSmallestImageGroup(product);
      if (imageGroup != null && !imageGroup.getImages().isEmpty()) {
        final String imageUrl = imageGroup.getImages().get(0).getLink();
        mProductImage.loadImage(imageUrl);
      }
    }

    @Override
    public void onFailure(final Throwable error) {
      Timber.e(error, null);
    }
  };

  private void init() {
    inflate(getContext(), R.layout.item_order_details_product_view, this);
    ButterKnife.bind(this);
  }

  private void loadProduct(final String productId) {
    // Asks the app's API for the product with the expansions from ExpansionProvider; the result or
    // error arrives in mLushProductCallback.
    App.getInstance().getApi().getProduct(productId, ExpansionProvider.getFullExpansionBuilder(), mLushProductCallback);
  }
}
