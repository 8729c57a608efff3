/*
 * Looks up the ingredient detail screen's views by id and assigns them to the activity's fields
 * after the superclass binding has run, then sets every field back to null on unbind. The layout
 * must contain every id looked up here, including the message and related-products title that the
 * activity reads. The features and reasons-for-use sections are bound as separate title and body
 * views. The activity reveals each pair together, so both ids must exist even when that content is
 * absent.
 */
package com.cyvevex.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import com.cyvevex.R;
import com.cyvevex.view.LoaderImageView;

public class IngredientDetailActivity_ViewBinding<T extends IngredientDetailActivity> extends ProgressActivity_ViewBinding<T> {
  public IngredientDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    // The superclass binds its own views first, and the lookups below fill in this activity's
    // fields.
    super(target, finder, source);

    // Each lookup uses ButterKnife's Finder, which throws at bind time if a view is missing or of
    // the wrong type. The quoted field name appears in that error, which points to the layout id
    // to check.
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mBackdrop = finder.findRequiredViewAsType(source, R.id.backdrop, "field 'mBackdrop'", LoaderImageView.class);
    target.mTextDescription = finder.findRequiredViewAsType(source, R.id.text_description, "field 'mTextDescription'", TextView.class);
    target.mRootProducts = finder.findRequiredViewAsType(source, R.id.root_products, "field 'mRootProducts'", ViewGroup.class);
    target.mTextFoundInCount = finder.findRequiredViewAsType(source, R.id.text_found_in_count, "field 'mTextFoundInCount'", TextView.class);
    target.mListProducts = finder.findRequiredViewAsType(source, R.id.list_products, "field 'mListProducts'", RecyclerView.class);
    target.mMessage = finder.findRequiredViewAsType(source, R.id.message, "field 'mMessage'", TextView.class);
    target.mRelatedProductsTitle = finder.findRequiredViewAsType(source, R.id.related_products_title, "field 'mRelatedProductsTitle'", TextView.class);
    target.mTextTitleFeatures = finder.findRequiredViewAsType(source, R.id.text_title_features, "field 'mTextTitleFeatures'", TextView.class);
    target.mTextFeatures = finder.findRequiredViewAsType(source, R.id.text_features, "field 'mTextFeatures'", TextView.class);
    target.mTextTitleWhyWeUse = finder.findRequiredViewAsType(source, R.id.text_title_why_we_use, "field 'mTextTitleWhyWeUse'", TextView.class);
    target.mTextWhyWeUse = finder.findRequiredViewAsType(source, R.id.text_why_we_use, "field 'mTextWhyWeUse'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is kept in a local before super.unbind(), so the fields below can be nulled even
    // if the superclass drops its own reference. After unbind, these fields are null and must not
    // be touched by late callbacks.
    T target = this.target;
    super.unbind();

    target.mRoot = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mBackdrop = null;
    target.mTextDescription = null;
    target.mRootProducts = null;
    target.mTextFoundInCount = null;
    target.mListProducts = null;
    target.mMessage = null;
    target.mRelatedProductsTitle = null;
    target.mTextTitleFeatures = null;
    target.mTextFeatures = null;
    target.mTextTitleWhyWeUse = null;
    target.mTextWhyWeUse = null;
  }
}
