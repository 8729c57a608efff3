/*
 * Fills a TileProductView's view fields by looking up each id in the source through the finder,
 * and unbind clears them again. Each lookup is a required one, so a missing id, or a view of the
 * wrong type where a type is given, fails at construction instead of leaving a null field. The
 * binding keeps a reference to the target until unbind, and a second unbind call throws.
 */
package com.cyvevex.view;

import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class TileProductView_ViewBinding<T extends TileProductView> implements Unbinder {
  protected T target;

  public TileProductView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The description string names the field being filled, so a lookup failure can point to the
    // field whose view was not found.
    target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
    target.mProductImage = finder.findRequiredViewAsType(source, R.id.product_image, "field 'mProductImage'", LoaderImageView.class);
    target.mProductTitle = finder.findRequiredViewAsType(source, R.id.product_title, "field 'mProductTitle'", TextView.class);
    target.mProductSubTitle = finder.findRequiredViewAsType(source, R.id.product_subtitle, "field 'mProductSubTitle'", TextView.class);
    target.mProductDescription = finder.findRequiredViewAsType(source, R.id.product_description, "field 'mProductDescription'", TextView.class);
    target.mOriginalPrice = finder.findRequiredViewAsType(source, R.id.original_price, "field 'mOriginalPrice'", TextView.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // The three icon fields are plain Views, so they are looked up without a type check.
    target.mIconVegan = finder.findRequiredView(source, R.id.icon_vegan, "field 'mIconVegan'");
    target.mIconMeltable = finder.findRequiredView(source, R.id.icon_meltable, "field 'mIconMeltable'");
    target.mIconSelfPreserving = finder.findRequiredView(source, R.id.icon_self_preserving, "field 'mIconSelfPreserving'");
    target.mRatingBar = finder.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mProductOverlayView = finder.findRequiredViewAsType(source, R.id.view_overlay, "field 'mProductOverlayView'", ProductOverlayView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here reports the repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRoot = null;
    target.mProductImage = null;
    target.mProductTitle = null;
    target.mProductSubTitle = null;
    target.mProductDescription = null;
    target.mOriginalPrice = null;
    target.mPrice = null;
    target.mIconVegan = null;
    target.mIconMeltable = null;
    target.mIconSelfPreserving = null;
    target.mRatingBar = null;
    target.mProductOverlayView = null;

    this.target = null;
  }
}
