/*
 * Butter Knife binding for StoriesFragment that builds on the ProgressFragment binding. The
 * constructor lets the parent bind first, then finds each required view of this screen. unbind
 * keeps the target in a local, lets the parent unbind, then nulls every field bound here.
 */
package com.cyvevex.fragment;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import com.cyvevex.R;
import com.cyvevex.view.LoaderImageView;

// Generated code from Butter Knife. Do not modify!
public class StoriesFragment_ViewBinding<T extends StoriesFragment> extends ProgressFragment_ViewBinding<T> {
  public StoriesFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout missing any of these views fails at bind time.
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mToolbarHolder = finder.findRequiredViewAsType(source, R.id.toolbar_holder, "field 'mToolbarHolder'", ViewGroup.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mListStories = finder.findRequiredViewAsType(source, R.id.list_stories, "field 'mListStories'", RecyclerView.class);
    target.mVideoPlaceholder = finder.findRequiredViewAsType(source, R.id.video_placeholder, "field 'mVideoPlaceholder'", LoaderImageView.class);
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swiperefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mRoot = null;
    target.mToolbar = null;
    target.mToolbarHolder = null;
    target.mToolbarTitle = null;
    target.mListStories = null;
    target.mVideoPlaceholder = null;
    target.mSwipeRefresh = null;
  }
}
