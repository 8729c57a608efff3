/*
 * Adds the search results activity's root, toolbar title, toolbar, results list and count views on
 * top of the bindings set by the ProgressActivity binding. Each lookup is required, so a layout
 * lacking one of these ids fails here rather than later.
 */
package com.cyvevex.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import com.cyvevex.R;

public class AllSearchResultsActivity_ViewBinding<T extends AllSearchResultsActivity> extends ProgressActivity_ViewBinding<T> {
  public AllSearchResultsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListResults = finder.findRequiredViewAsType(source, R.id.list_results, "field 'mListResults'", RecyclerView.class);
    target.mResultsCount = finder.findRequiredViewAsType(source, R.id.results_count, "field 'mResultsCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind runs, so its fields can still be cleared afterwards.
    AllSearchResultsActivity target = (AllSearchResultsActivity) this.target;

    super.unbind();

    target.mRoot = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mListResults = null;
    target.mResultsCount = null;
  }
}
