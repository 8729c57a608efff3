/*
 * Lets the user pick a wishlist, either to add a product or variant to it or to return the chosen
 * list's id to the caller. The intent decides where the lists come from: lists passed along with a
 * product or variant, a given list of links, or a fetch for the current customer. When the fetch
 * finds no lists it creates a default list and fetches again; with exactly one list it picks that
 * list automatically. Every choice goes through onLinkClicked, and any failure shows a generic
 * toast and finishes.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.ProductListAdapter;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.util.LushProductHelper;
import com.cyvevex.util.WishlistUtil;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.result.ProductListResult;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.ProductList;
import io.getpivot.demandware.model.ProductListLink;
import io.getpivot.demandware.model.Variant;
import io.getpivot.demandware.util.ProductActionHelper;

import java.util.ArrayList;

import timber.log.Timber;

public class ChooseWishlistActivity extends ProgressActivity {

	@BindView(R.id.root_choose) ViewGroup mRootChoose;
	@BindView(R.id.list_wishlists) RecyclerView mListWishlists;

	/**
	 * Mode for adding a variant; product_list_result supplies the lists to show without a fetch.
	 */
	public static Intent newIntent(Context context, Variant variant, ProductListResult productListResult) {
		Intent intent = newIntent(context);
		intent.putExtra("variant", variant);
		intent.putExtra("product_list_result", productListResult);
		return intent;
	}

	public static Intent newIntent(Context context, LushProduct product, ProductListResult productListResult) {
		Intent intent = newIntent(context);
		intent.putExtra("product", product);
		intent.putExtra("product_list_result", productListResult);
		return intent;
	}

	/**
	 * Mode with no product: the activity only returns the id of the chosen list as its result.
	 */
	public static Intent newIntent(Context context, ArrayList<ProductListLink> productLists) {
		Intent intent = newIntent(context);
		intent.putParcelableArrayListExtra("lists_to_choose_from", productLists);
		return intent;
	}

	public static Intent newIntent(Context context) {
		return new Intent(context, ChooseWishlistActivity.class);
	}

	/**
	 * Created in onViewCreated; its wishlist-added listener finishes the activity once an add
	 * succeeds.
	 */
	LushProductHelper mProductActionHelper;
	ProductListAdapter mProductListAdapter;

	/**
	 * Read from the intent extras. onLinkClicked checks mVariant first, so a variant wins if both
	 * are set; both null means pick-only mode.
	 */
	LushProduct mProduct;
	Variant mVariant;

	/**
	 * Handles the fetched lists: null or empty creates a default list, exactly one is chosen
	 * without showing the list, and two or more are shown.
	 */
	private Callback<ProductListResult> mListCallback = new Callback<ProductListResult>() {
		@Override
		public void onResponse(ProductListResult data) {
			if (data.getData() == null || data.getData().isEmpty()) {
				// No lists yet: create a default wishlist, then reload
				Customer currentCustomer = App.getInstance().getCurrentCustomer();
				if (currentCustomer == null) {
					onWhenThingsFail();
				} else {
					App.getInstance().getApi().createProductList(
							currentCustomer.getCustomerId(),
							WishlistUtil.generateDefaultWishlist(),
							mCreateProductListCallback);
				}
			} else if (data.getData().size() == 1) {
				// With a single list, progress stays visible while the add runs or the result is
				// set.
				onLinkClicked(data.getData().get(0));
			} else {
				hideProgress();
				mProductListAdapter.clearAndFill(data.getData());
				// loadWishlists set the alpha to 0, so this fades the list in once it is filled.
				mRootChoose.animate().alpha(1f);
			}
		}

		@Override
		public void onFailure(Throwable t) {
			Timber.e(t, null);
			onWhenThingsFail();
		}
	};

	private Callback<ProductList> mCreateProductListCallback = new Callback<ProductList>() {
		@Override
		public void onResponse(ProductList productList) {
			// Reloading sends the new response back through mListCallback, which now goes down the
			// one-list or many-list path if creation added a list.
			loadWishlists();
		}

		@Override
		public void onFailure(Throwable t) {
			onWhenThingsFail();
		}
	};

	private ClickableArrayAdapter.OnItemClickListener<ProductListLink> mOnItemClickListener = new ClickableArrayAdapter.OnItemClickListener<ProductListLink>() {
		@Override
		public void onItemClicked(ClickableArrayAdapter adapter, View view, int position) {
			ProductListLink productListLink = (ProductListLink) adapter.get(position);
			onLinkClicked(productListLink);
		}
	};

	@Override
	public void pleaseSetContentView() {
		setContentView(R.layout.activity_choose_wishlist);
	}

	@Override
	public void onViewCreated(Bundle savedInstanceState) {
		// Tapping outside closes the screen only when it was not started for a result.
		setFinishOnTouchOutside(getCallingActivity() == null);
		mProductActionHelper = new LushProductHelper(this);
		mProductActionHelper.addOnProductAddedToWishlistListener(new ProductActionHelper.OnProductAddedToWishlistListener() {
			@Override
			public void onAddToWishlistSuccess(String productId) {
				finish();
			}
		});
		mProductListAdapter = new ProductListAdapter();
		mListWishlists.setLayoutManager(new LinearLayoutManager(this));
		mListWishlists.setAdapter(mProductListAdapter);
		// Product or variant mode fills the list from product_list_result without calling the API.
		if (getIntent().hasExtra("variant") || getIntent().hasExtra("product")) {
			mProduct = getIntent().getParcelableExtra("product");
			mVariant = getIntent().getParcelableExtra("variant");
			ProductListResult productListResult = getIntent().getParcelableExtra("product_list_result");
			mProductListAdapter.clearAndFill(productListResult.getData());
		} else if (getIntent().hasExtra("lists_to_choose_from")) {
			mProductListAdapter.clearAndFill(getIntent().getParcelableArrayListExtra("lists_to_choose_from"));
			mRootChoose.setAlpha(1f);
		} else {
			loadWishlists();
		}
		// The listener is attached after filling, and every adapter click routes to onLinkClicked.
		mProductListAdapter.setOnItemClickListener(mOnItemClickListener);
	}

	private void loadWishlists() {
		// Hides the list and shows progress until mListCallback decides what to display.
		mRootChoose.setAlpha(0f);
		showProgress();
		Customer currentCustomer = App.getInstance().getCurrentCustomer();
		if (currentCustomer == null) {
			onWhenThingsFail();
		} else {
			App.getInstance().getApi().getProductLists(currentCustomer.getCustomerId(), mListCallback);
		}
	}

	/**
	 * Shared exit for a missing customer, a failed fetch and a failed list creation.
	 */
	private void onWhenThingsFail() {
		Toast.makeText(this, R.string.toast_error_generic, Toast.LENGTH_SHORT).show();
		finish();
	}

	private void onLinkClicked(ProductListLink productListLink) {
		if (mVariant != null) {
			mProductActionHelper.addToWishlist(mVariant, productListLink);
		} else if (mProduct != null) {
			mProductActionHelper.addToWishlist(mProduct, productListLink);
		} else {
			Intent result = new Intent();
			// The caller reads the chosen list id under the key product_list_is when the result is
			// RESULT_OK.
			result.putExtra("product_list_is", productListLink.getId());
			setResult(RESULT_OK, result);
			finish();
		}
	}

}
