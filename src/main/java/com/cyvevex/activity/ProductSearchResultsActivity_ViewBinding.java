/*
 * Binds the search results activity's root, toolbar, title, list and count after the base
 * ProgressActivity binding, and each view is required and type-checked. No click listeners are
 * attached here, because the activity sets its toolbar listener itself. unbind clears these five
 * fields after the base unbind.
 */
package com.cyvevex.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import com.cyvevex.R;

public class ProductSearchResultsActivity_ViewBinding<T extends ProductSearchResultsActivity> extends ProgressActivity_ViewBinding<T> {
    public ProductSearchResultsActivity_ViewBinding(T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mRoot = finder.findRequiredViewAsType(source, R.id.activity_product_search_results_root, "field 'mRoot'", ViewGroup.class);
        target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.global_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.global_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mListResults = finder.findRequiredViewAsType(source, R.id.activity_product_search_results_list, "field 'mListResults'", RecyclerView.class);
        target.mResultsCount = finder.findRequiredViewAsType(source, R.id.activity_product_search_results_count, "field 'mResultsCount'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read before super.unbind(), so the fields stay reachable for clearing whatever the base
        // does with this.target.
        ProductSearchResultsActivity target = (ProductSearchResultsActivity) this.target;
        super.unbind();

        target.mRoot = null;
        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mListResults = null;
        target.mResultsCount = null;
    }
}
