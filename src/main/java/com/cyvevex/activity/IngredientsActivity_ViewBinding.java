/*
 * Assigns the ingredients screen's four views to the activity's fields and clears them on unbind.
 * This binding has no superclass binding, so it holds the target reference itself.
 */
package com.cyvevex.activity;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class IngredientsActivity_ViewBinding<T extends IngredientsActivity> implements Unbinder {
  protected T target;

  public IngredientsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextCount = finder.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", TextView.class);
    target.mListIngredients = finder.findRequiredViewAsType(source, R.id.list_ingredients, "field 'mListIngredients'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mTextCount = null;
    target.mListIngredients = null;

    this.target = null;
  }
}
