/*
 * Binds the story screen's toolbar, banner, WebView and related-products views into the activity
 * fields, after the parent binding has bound its own views. It nulls those fields again on unbind.
 */
package com.cyvevex.activity;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyvevex.R;
import com.cyvevex.view.LoaderImageView;

public class StoryActivity_ViewBinding<T extends StoryActivity> extends ProgressActivity_ViewBinding<T> {
  public StoryActivity_ViewBinding(T target, Finder finder, Object source) {
    // The parent binding runs first, so its views are bound before these.
    super(target, finder, source);

    // Each lookup throws if the id is missing from the layout or the view is of another type. The
    // string only names the field in that error.
    target.mCollapsingToolbarLayout = finder.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBackdrop = finder.findRequiredViewAsType(source, R.id.backdrop, "field 'mBackdrop'", LoaderImageView.class);
    target.mWebView = finder.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mRootRelatedProducts = finder.findRequiredViewAsType(source, R.id.root_related_products, "field 'mRootRelatedProducts'", ViewGroup.class);
    target.mTextRelatedProductsCount = finder.findRequiredViewAsType(source, R.id.text_related_products_count, "field 'mTextRelatedProductsCount'", TextView.class);
    target.mListRelatedProducts = finder.findRequiredViewAsType(source, R.id.list_related_products, "field 'mListRelatedProducts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the parent unbind, so the fields below are cleared on
    // the same activity.
    T target = this.target;

    super.unbind();

    target.mCollapsingToolbarLayout = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mBackdrop = null;
    target.mWebView = null;
    target.mRootRelatedProducts = null;
    target.mTextRelatedProductsCount = null;
    target.mListRelatedProducts = null;
  }
}
