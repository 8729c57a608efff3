/*
 * Fragment with no arguments and no bound fields; it only inflates the products search layout into
 * its container.
 */
package com.cyvevex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.cyvevex.R;

public class ProductsSearchFragment extends ButterKnifeFragment {

  /**
   * Takes no parameters and sets no arguments bundle.
   */
  public static ProductsSearchFragment newInstance() {
    ProductsSearchFragment fragment = new ProductsSearchFragment();
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_products_search, container, false);
    return rootView;
  }
}
