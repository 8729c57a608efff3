/*
 * Shows a dialog with a single OK button that lists product items in a recycler view, each paired
 * with its matching product object. Both lists come in the arguments bundle. onCreateDialog reads
 * them, builds the pairs, hands them to the adapter and lays the list out vertically. A layout
 * listener stretches each visible row to the recycler's width, and dismissing the dialog releases
 * the bound view.
 */
package com.cyvevex.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvevex.R;
import com.cyvevex.adapter.RestrictedProductItemAdapter;
import com.cyvevex.model.overrides.LushProduct;

import io.getpivot.demandware.model.ProductItem;

import java.util.ArrayList;

public class RestrictedProductsDialogFragment extends AppCompatDialogFragment {

  @BindView(R.id.recycler)
  RecyclerView mRecyclerView;
  private Unbinder mUnbinder;
  private RestrictedProductItemAdapter mAdapter;

  public static RestrictedProductsDialogFragment newInstance(ArrayList<ProductItem> productItems, ArrayList<LushProduct> products) {
    RestrictedProductsDialogFragment fragment = new RestrictedProductsDialogFragment();
    Bundle args = new Bundle();
    args.putParcelableArrayList("product_items", productItems);
    args.putParcelableArrayList("products", products);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View v = View.inflate(getContext(), R.layout.fragment_restricted_products, null);
    mUnbinder = ButterKnife.bind(this, v);
    mAdapter = new RestrictedProductItemAdapter(getContext());

    // Match up the ProductItems with their LushProducts
    ArrayList<Pair<ProductItem, LushProduct>> productPairs = new ArrayList<>();
    // Each item gets the first product whose id equals the item's product id; with no match the
    // pair holds null, so every item still appears, in its original order. For example, items with
    // product ids A and B and products [B, C] give the pairs (item A, null) and (item B, product
    // B).
    for (ProductItem productItem : getProductItemsArg()) {
      LushProduct correspondingProduct = null;
      for (LushProduct product : getProductsArg()) {
        if (product.getId().equals(productItem.getProductId())) {
          correspondingProduct = product;
          break;
        }
      }
      productPairs.add(new Pair<ProductItem, LushProduct>(productItem, correspondingProduct));
    }

    final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    mAdapter.setItems(productPairs);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(mAdapter);
    // Row widths follow the recycler's bounds: a recycler from left 0 to right 1080, with margins
    // of 16 on each side, gives rows 1048 wide.
    mRecyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Resize each laid-out child to the recycler view's new width minus its margins.
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
          View child = layoutManager.getChildAt(i);
          ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
          int updatedWidth = right - left - params.leftMargin - params.rightMargin;
          // Skips setLayoutParams, which requests a new layout, when the width already matches.
          if (params.width != updatedWidth) {
            params.width = updatedWidth;
            child.setLayoutParams(params);
          }
        }
      }
    });
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(R.string.dialog_title_invalid_products);
    builder.setView(v);
    // A null listener keeps the default behaviour, so OK just dismisses the dialog.
    builder.setPositiveButton(R.string.btn_ok, null);

    final AlertDialog dialog = builder.create();

    return dialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Releases the recycler view bound in onCreateDialog.
    mUnbinder.unbind();
  }

  private ArrayList<ProductItem> getProductItemsArg() {
    return getArguments().getParcelableArrayList("product_items");
  }

  private ArrayList<LushProduct> getProductsArg() {
    return getArguments().getParcelableArrayList("products");
  }
}
