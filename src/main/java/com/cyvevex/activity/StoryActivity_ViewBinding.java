package com.cyvevex.activity;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyvevex.view.LoaderImageView;

public class StoryActivity_ViewBinding<T extends StoryActivity> extends ProgressActivity_ViewBinding<T> {
  public StoryActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mCollapsingToolbarLayout = finder.findRequiredViewAsType(source, 2131296458, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, 2131297086, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, 2131297083, "field 'mToolbar'", Toolbar.class);
    target.mBackdrop = finder.findRequiredViewAsType(source, 2131296373, "field 'mBackdrop'", LoaderImageView.class);
    target.mWebView = finder.findRequiredViewAsType(source, 2131297118, "field 'mWebView'", WebView.class);
    target.mRootRelatedProducts = finder.findRequiredViewAsType(source, 2131296839, "field 'mRootRelatedProducts'", ViewGroup.class);
    target.mTextRelatedProductsCount = finder.findRequiredViewAsType(source, 2131297030, "field 'mTextRelatedProductsCount'", TextView.class);
    target.mListRelatedProducts = finder.findRequiredViewAsType(source, 2131296670, "field 'mListRelatedProducts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind(), which may clear this.target.
    T target = this.target;

    super.unbind();

    // Drops the view references so the activity holds no views after unbinding.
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
