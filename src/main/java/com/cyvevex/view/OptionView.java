/*
 * Shows the variation options of a product as a linear list whose rows come from an OptionAdapter
 * created in the constructor. Every public method only forwards to that adapter: the options and
 * product to show, the click listener, and a variant-resolver result.
 */
package com.cyvevex.view;

import android.content.Context;
import android.util.AttributeSet;

import com.commit451.adapterlayout.AdapterLinearLayout;
import com.cyvevex.adapter.OptionAdapter;
import com.cyvevex.model.overrides.LushProduct;

import io.getpivot.demandware.model.VariationAttribute;
import io.getpivot.demandware.model.VariationAttributeValue;
import io.getpivot.demandware.util.ProductVariantResolver;

import java.util.Collection;

/**
 * View that allows for selecting of options on a item variation
 */
public class OptionView extends AdapterLinearLayout {

  private OptionAdapter mOptionAdapter;

  public interface Listener {
    /**
     * Invoked when a option is clicked
     * @param attribute the attribute
     * @param option the value
     */
    void onOptionValueClicked(VariationAttribute attribute, VariationAttributeValue option);
  }

  public OptionView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    mOptionAdapter = new OptionAdapter();
    setAdapter(mOptionAdapter);
  }

  public void setListener(final Listener optionListener) {
    mOptionAdapter.setListener(optionListener);
  }

  /**
   * The adapter takes the product first, so the argument order is reversed here.
   */
  public void setOptions(final Collection<VariationAttribute> options, final LushProduct product) {
    mOptionAdapter.setOptions(product, options);
  }

  public void updateResult(final ProductVariantResolver.VariantResolverResult result) {
    mOptionAdapter.setResult(result);
  }

}
