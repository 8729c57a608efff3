/*
 * Binds the story search results screen's root, toolbar, title, results list and count label into
 * the activity fields, after the parent binding has bound its own views. It clears those fields
 * again on unbind.
 */
package com.cyvevex.activity;

import com.cyvevex.R;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

public class StoriesSearchResultActivity_ViewBinding<T extends StoriesSearchResultActivity> extends ProgressActivity_ViewBinding<T> {
  public StoriesSearchResultActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws if the id is missing or the view is of another type. The string only
    // names the field in that error.
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListResults = finder.findRequiredViewAsType(source, R.id.list_results, "field 'mListResults'", RecyclerView.class);
    target.mResultsCount = finder.findRequiredViewAsType(source, R.id.text_count, "field 'mResultsCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the parent unbind runs, so the fields below are
    // cleared whatever the parent does with its own reference.
    T target = this.target;

    super.unbind();

    target.mRoot = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mListResults = null;
    target.mResultsCount = null;
  }
}
