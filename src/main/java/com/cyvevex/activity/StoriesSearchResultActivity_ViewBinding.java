package com.cyvevex.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

public class StoriesSearchResultActivity_ViewBinding<T extends StoriesSearchResultActivity> extends ProgressActivity_ViewBinding<T> {
  public StoriesSearchResultActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // super binds the ProgressActivity fields first. Each findRequiredViewAsType throws if the
    // layout lacks that id or holds another view type.
    target.mRoot = finder.findRequiredViewAsType(source, 2131296811, "field 'mRoot'", ViewGroup.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, 2131297086, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, 2131297083, "field 'mToolbar'", Toolbar.class);
    target.mListResults = finder.findRequiredViewAsType(source, 2131296671, "field 'mListResults'", RecyclerView.class);
    target.mResultsCount = finder.findRequiredViewAsType(source, 2131296981, "field 'mResultsCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read target before super.unbind(), which may clear this.target. The fields are then nulled
    // through this local copy.
    T target = this.target;

    super.unbind();

    target.mRoot = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mListResults = null;
    target.mResultsCount = null;
  }
}
