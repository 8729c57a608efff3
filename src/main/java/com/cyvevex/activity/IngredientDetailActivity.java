/*
 * Shows one ingredient: a backdrop image, a description, optional features and reasons for use,
 * and a horizontal list of products that contain it. onViewCreated sets up the toolbar and the
 * product list, then binds any ingredient object passed in the intent and reloads the ingredient
 * from the API by its id. If no object was passed, it loads by the "ingredient_id" extra instead.
 * The ingredient callback rebinds the views and, when the ingredient lists product ids,
 * loadProducts requests them in batches. Every batch response appends to the one shared adapter,
 * and the products section stays hidden until a batch returns items.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.HorizontalProductAdapter;
import com.cyvevex.model.IngredientContent;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.util.LushProductHelper;
import com.cyvevex.util.Navigator;
import com.cyvevex.view.AbstractProductView;
import com.cyvevex.view.LoaderImageView;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.result.ProductResult;
import io.getpivot.ui.util.AnimUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class IngredientDetailActivity extends ProgressActivity {

    /**
     * The generated IngredientDetailActivity_ViewBinding assigns these fields directly, so they
     * must not be private.
     */
    @BindView(R.id.root) ViewGroup mRoot;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.backdrop) LoaderImageView mBackdrop;
    @BindView(R.id.text_description) TextView mTextDescription;
    @BindView(R.id.text_why_we_use) TextView mTextWhyWeUse;
    @BindView(R.id.text_title_why_we_use) TextView mTextTitleWhyWeUse;
    @BindView(R.id.text_features) TextView mTextFeatures;
    @BindView(R.id.text_title_features) TextView mTextTitleFeatures;
    @BindView(R.id.root_products) ViewGroup mRootProducts;
    @BindView(R.id.text_found_in_count) TextView mTextFoundInCount;
    @BindView(R.id.list_products) RecyclerView mListProducts;
    @BindView(R.id.related_products_title) TextView mRelatedProductsTitle;
    @BindView(R.id.message) TextView mMessage;

    /**
     * One adapter serves every product batch, so its items and item count build up across
     * responses.
     */
    HorizontalProductAdapter mProductAdapter;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of this screen in the task and removes
     * the activities above it. The ingredient goes under the "ingredient" key that onViewCreated
     * reads back.
     */
    public static Intent newIntent(Context context, IngredientContent ingredientContent) {
        Intent i = new Intent(context, IngredientDetailActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("ingredient", ingredientContent);
        return i;
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_ingredient_detail);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        // This is null when the screen was started with only an "ingredient_id" extra.
        IngredientContent ingredientContent = getIntent().getParcelableExtra("ingredient");

        mRelatedProductsTitle.setText(R.string.ingredient_found_in_products);

        new LushProductHelper(this, mRoot);

        // The title is blank until bindIngredient sets the ingredient name, so no stale text shows
        // while loading.
        mToolbarTitle.setText("");
        mToolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        mToolbar.setNavigationContentDescription(R.string.content_description_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The section is hidden until a product batch brings back at least one item.
        mRootProducts.setVisibility(View.GONE);
        mProductAdapter = new HorizontalProductAdapter(new AbstractProductView.Callback() {
        });

        mProductAdapter.setOnItemClickListener(new ClickableArrayAdapter.OnItemClickListener<LushProduct>() {
            @Override
            public void onItemClicked(ClickableArrayAdapter<LushProduct, ?> adapter, View view, int position) {
                Navigator.navigateToProductAndClearTop(IngredientDetailActivity.this,
                        adapter.get(position));
            }
        });
        mListProducts.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL,
                false));
        // Nested scrolling is turned off, so scrolls on this list are not passed to a
        // nested-scrolling parent.
        mListProducts.setNestedScrollingEnabled(false);

        mListProducts.setAdapter(mProductAdapter);

        // A passed-in object is shown at once and then refreshed from the API by its id. Without
        // one, only the id extra is available.
        if (ingredientContent != null) {
            bindIngredient(ingredientContent);
            loadIngredient(ingredientContent.getId());
        } else {
            loadIngredient(getIntent().getStringExtra("ingredient_id"));
        }
    }

    /**
     * This can run twice, once with the intent's object and once with the API result. The image
     * loads only while the backdrop is GONE, so a second bind does not reload it. Sections are
     * only ever revealed here, so an empty value leaves a section as it was.
     */
    private void bindIngredient(IngredientContent ingredientContent) {
        if (!TextUtils.isEmpty(ingredientContent.getImage())) {
            if (mBackdrop.getVisibility() == View.GONE) {
                mBackdrop.setVisibility(View.VISIBLE);
                mBackdrop.loadImage(ingredientContent.getImage(),
                        ContextCompat.getDrawable(this, R.drawable.placeholder_ingredient));
            }
        } else {
            mBackdrop.setVisibility(View.GONE);
        }

        mToolbarTitle.setText(ingredientContent.getName());

        // Only null falls back to the unavailable text. An empty string is rendered as empty HTML.
        if (ingredientContent.getWhatIsIt() != null) {
            mTextDescription.setText(Html.fromHtml(ingredientContent.getWhatIsIt()));
        } else {
            mTextDescription.setText(R.string.ingredient_description_unavailable);
        }

        AnimUtil.animateVisible(mTextDescription);

        if (!TextUtils.isEmpty(ingredientContent.getFeatures())) {
            mTextFeatures.setText(Html.fromHtml(ingredientContent.getFeatures()));
            AnimUtil.animateVisible(mTextFeatures);
            AnimUtil.animateVisible(mTextTitleFeatures);
        }

        if (!TextUtils.isEmpty(ingredientContent.getWhyUse())) {
            mTextWhyWeUse.setText(Html.fromHtml(ingredientContent.getWhyUse()));
            AnimUtil.animateVisible(mTextWhyWeUse);
            AnimUtil.animateVisible(mTextTitleWhyWeUse);
        }
    }

    /**
     * The progress shown here is hidden by mIngredientCallback on both success and failure.
     */
    private void loadIngredient(String id) {
        showProgress();
        App.getInstance().getApi().getIngredient(id, mIngredientCallback);
    }

    /**
     * The ids form a comma-separated string. For example, 120 ids give three requests: ids 0–49,
     * 50–99 and 100–119. Because the step is capped with Math.min, start ends exactly at the list
     * size. Each batch arrives on its own through mProductsCallback, in whatever order the
     * responses come.
     */
    private void loadProducts(IngredientContent ingredientContent) {
        String ids = ingredientContent.getProducts();
        if (ids != null) {
            // Request the products in groups of 50 ids
            List<String> idList = Arrays.asList(ids.split(","));
            for (int start = 0; start < idList.size(); start = Math.min(idList.size(), start + 50)) {
                List<String> subList = idList.subList(start, Math.min(idList.size(), start + 50));
                String productIds = TextUtils.join(",", subList);
                App.getInstance().getApi().getProducts(productIds, ExpansionProvider.getFullExpansionBuilder(), mProductsCallback);
            }
        }
    }

    /**
     * Rebinds with the fresh data, and requests products only when the product id string is
     * non-empty, so an empty string never produces a request.
     */
    private final Callback<IngredientContent> mIngredientCallback = new Callback<IngredientContent>() {
        @Override
        public void onResponse(IngredientContent data) {
            hideProgress();

            bindIngredient(data);

            if (!TextUtils.isEmpty(data.getProducts())) {
                loadProducts(data);
            }
        }

        @Override
        public void onFailure(Throwable error) {
            Timber.e(error, null);
            hideProgress();
        }
    };

    /**
     * The count shows the adapter's running total. For example, batches of 50 and then 20 items
     * show "50" and then "70". An empty batch hides the section only when no earlier batch added
     * items.
     */
    private final Callback<ProductResult> mProductsCallback = new Callback<ProductResult>() {
        @Override
        public void onResponse(ProductResult data) {
            // This cast assumes the result data is an ArrayList of LushProduct.
            ArrayList<LushProduct> results = (ArrayList<LushProduct>) data.getData();

            if (results != null && !results.isEmpty()) {
                mProductAdapter.addAll(results);

                mTextFoundInCount.setText(
                        String.valueOf(mProductAdapter.getItemCount()));

                AnimUtil.animateVisible(mRootProducts);
            } else if (mProductAdapter.getItemCount() == 0) {
                mRootProducts.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Throwable error) {
            Timber.e(error, null);
            // A failed batch leaves products from earlier successful batches on screen and hides
            // the section only when nothing has loaded.
            if (mProductAdapter.getItemCount() == 0) {
                mRootProducts.setVisibility(View.GONE);
            }
        }
    };
}
