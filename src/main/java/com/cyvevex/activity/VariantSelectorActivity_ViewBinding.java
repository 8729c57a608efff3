/*
 * Looks up the variant selector's views in a source, stores them in the target's fields, and
 * connects two of them to the target's click handlers through debouncing listeners. The
 * constructor does all of the binding. unbind reverses it once: it clears the fields, removes both
 * listeners and drops the target.
 */
package com.cyvevex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.view.LoaderImageView;
import com.cyvevex.view.OptionView;
import com.cyvevex.R;

public class VariantSelectorActivity_ViewBinding<T extends VariantSelectorActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener set on the root view.
   */
  private View view2131296811;

  /**
   * Held only so that unbind can remove the click listener set on the add-to-basket button.
   */
  private View view2131296398;

  public VariantSelectorActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Found untyped first because this same view is both cast for the field and given a listener.
    view = finder.findRequiredView(source, R.id.root, "field 'mLayoutRoot' and method 'onOutsideClicked'");
    target.mLayoutRoot = finder.castView(view, R.id.root, "field 'mLayoutRoot'", ViewGroup.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOutsideClicked(v);
      }
    });
    target.mImage = finder.findRequiredViewAsType(source, R.id.image, "field 'mImage'", LoaderImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
    // Same pattern as the root view: one lookup feeds both the button field and its click handler.
    view = finder.findRequiredView(source, R.id.button_add_to_basket, "field 'mAddToBasketButton' and method 'onAddToBasketClicked'");
    target.mAddToBasketButton = finder.castView(view, R.id.button_add_to_basket, "field 'mAddToBasketButton'", Button.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddToBasketClicked();
      }
    });
    target.mOptionView = finder.findRequiredViewAsType(source, R.id.option_view, "field 'mOptionView'", OptionView.class);
    target.mIconVegan = finder.findRequiredView(source, R.id.icon_vegan, "field 'mIconVegan'");
    target.mIconMeltable = finder.findRequiredView(source, R.id.icon_meltable, "field 'mIconMeltable'");
    target.mIconSelfPreserving = finder.findRequiredView(source, R.id.icon_self_preserving, "field 'mIconSelfPreserving'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears the target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutRoot = null;
    target.mImage = null;
    target.mTitle = null;
    target.mPrice = null;
    target.mAddToBasketButton = null;
    target.mOptionView = null;
    target.mIconVegan = null;
    target.mIconMeltable = null;
    target.mIconSelfPreserving = null;

    // The listeners are detached through the held views, which are still reachable after the
    // target's fields have been nulled.
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;

    this.target = null;
  }
}
