/*
 * Looks up ApplyGiftCardsActivity's views with Butter Knife and assigns them to its fields, after
 * the ProgressActivity binding has done the same for the inherited fields; unbind() clears them in
 * turn.
 */
package com.cyvevex.activity;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Finder;

import com.cyvevex.R;

public class ApplyGiftCardsActivity_ViewBinding<T extends ApplyGiftCardsActivity> extends
    ProgressActivity_ViewBinding<T> {
  public ApplyGiftCardsActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has a different type.
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", FrameLayout.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mListGiftCards = finder.findRequiredViewAsType(source, R.id.listGiftCards, "field 'mListGiftCards'", RecyclerView.class);
    target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Nulling the fields drops the activity's references to its old views.
    target.mRoot = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mListGiftCards = null;
    target.mSwipeRefreshLayout = null;
}}
