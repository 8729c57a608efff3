/*
 * Shows the subcategories of one category as a vertical list and reports the one the user taps to
 * the host. newInstance stores the category id in the arguments, and onViewCreated reads it back,
 * builds the adapter and calls load(). load() asks the app's API for the category and hands the
 * result to mLushCategoryCallback. That callback moves the ProgressFragment between states:
 * progress while loading, then the empty message, the filled list or the error message, whose
 * retry runs load() again. onAttach must have found a host, since item clicks go straight to
 * mCallback.
 */
package com.cyvevex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.ShopByAdapter;
import com.cyvevex.model.overrides.LushCategory;

import timber.log.Timber;

public class ShopByFragment extends ProgressFragment {

    /**
     * Read from the arguments in onViewCreated and sent with every load, including retries.
     */
    private String mCategoryId;

    private ShopByAdapter mShopByAdapter;

    /**
     * Set in onAttach, which throws instead of leaving it null, so item clicks can call it without
     * a check.
     */
    private Callback mCallback;

    @BindView(R.id.list)
    RecyclerView mList;

    public interface Callback {
        void onShopByCategoryClicked(LushCategory category);
    }

    public static ShopByFragment newInstance(String categoryId) {
        ShopByFragment fragment = new ShopByFragment();
        Bundle arguments = new Bundle();
        // The key must match the one read in onViewCreated; arguments are kept when the framework
        // recreates the fragment.
        arguments.putString("category_id", categoryId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEmptyMessage(R.string.empty_shop_by);
        setErrorMessage(R.string.error_generic);

        // Precondition: the fragment was created through newInstance, or there are no arguments to
        // read.
        mCategoryId = getArguments().getString("category_id");

        mShopByAdapter = new ShopByAdapter();
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList.setAdapter(mShopByAdapter);

        mShopByAdapter.setOnItemClickListener(new ClickableArrayAdapter.OnItemClickListener<LushCategory>() {
            @Override
            public void onItemClicked(ClickableArrayAdapter adapter, View view, int position) {
                // The listener is raw-typed, so the item is cast back to LushCategory.
                LushCategory category = (LushCategory)adapter.get(position);
                mCallback.onShopByCategoryClicked(category);

            }
        });

        load();
    }

    @Override
    public void onRetryClicked() {
        load();
    }

    private void load() {
        // Clears any earlier empty or error state so a retry starts from the progress view alone.
        hideEmpty();
        hideError();
        showProgress();
        App.getInstance().getApi().getCategory(mCategoryId, mLushCategoryCallback);
    }

    private final io.getpivot.api.Callback<LushCategory> mLushCategoryCallback = new io.getpivot.api.Callback<LushCategory>() {
        @Override
        public void onResponse(LushCategory category) {
            // The response can arrive after the view is destroyed, and the result is then dropped
            // instead of touching views that are gone.
            if (getView() == null) {
                return;
            }
            hideProgress();
            // A null list and an empty list both show the empty message; otherwise the items are
            // appended to the adapter.
            if (category.getCategories() == null || category.getCategories().isEmpty()) {
                showEmpty();
            } else {
                mShopByAdapter.addAll(category.getCategories());
            }
        }

        @Override
        public void onFailure(Throwable e) {
            Timber.e(e, null);
            ShopByFragment.this.hideProgress();
            showError();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the fragment is nested, only the parent fragment is checked and the activity is
        // ignored, even if it implements Callback.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof Callback) {
                mCallback = (Callback) getParentFragment();
                return;
            }
        } else if (context instanceof Callback) {
            mCallback = (Callback) context;
            return;
        }
        // Reached when the host that was checked does not implement Callback.
        throw new IllegalStateException(ShopByFragment.class.getSimpleName() + " must be attached to a parent that implements " + Callback.class.getSimpleName());
    }

}
