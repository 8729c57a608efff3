/*
 * Binds a ReviewsActivity's toolbar title, toolbar, review count text and review list onto its
 * fields after the ProgressActivity binding has bound its own views. On unbind it nulls those four
 * fields after the parent's unbind has run.
 */
package com.cyvevex.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import com.cyvevex.R;

public class ReviewsActivity_ViewBinding<T extends ReviewsActivity> extends ProgressActivity_ViewBinding<T> {
  public ReviewsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error.
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextCount = finder.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", TextView.class);
    target.mListReviews = finder.findRequiredViewAsType(source, R.id.list_reviews, "field 'mListReviews'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mTextCount = null;
    target.mListReviews = null;
  }
}
