/*
 * Lets the user pick a sort order and refinements for a product search result, then reports the
 * selection as a map to a Callback. The search result comes from the arguments, is read in
 * onCreate, and is the shared state. The spinner listener and the refinement adapter write
 * selections into it, and applyCurrentSelections pushes its state back into the views. Apply and
 * clear both convert it with FilterUtil.searchResultToHashMap and call the callback. onAttach
 * takes that callback from the parent fragment if there is one, otherwise from the context.
 */
package com.cyvevex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.commit451.adapterlayout.AdapterLinearLayout;
import com.cyvevex.R;
import com.cyvevex.adapter.ProductRefinementAdapter;
import com.cyvevex.adapter.SortingOptionSpinnerAdapter;
import com.cyvevex.util.AnalyticsUtil;
import com.cyvevex.util.FilterUtil;
import com.ovenbits.fontviews.FontButton;

import io.getpivot.demandware.api.result.ProductSearchResult;
import io.getpivot.demandware.model.ProductSearchRefinement;
import io.getpivot.demandware.model.ProductSearchSortingOption;

import java.util.ArrayList;
import java.util.HashMap;

public class ProductFilterFragment extends ButterKnifeFragment {

  @BindView(R.id.spinner_sort)
  Spinner mSpinnerSort;
  @BindView(R.id.list_filters)
  AdapterLinearLayout mListFilters;
  @BindView(R.id.root_layout)
  ViewGroup mRootLayout;
  @BindView(R.id.button_apply)
  FontButton applyButton;

  private ProductSearchResult mProductSearchResult;
  private SortingOptionSpinnerAdapter mSortingAdapter;
  private ProductRefinementAdapter mRefinementsAdapter;
  private Callback mCallback;

  /**
   * Maps spinner positions onto the search result's selected sort option.
   */
  private final AdapterView.OnItemSelectedListener mSpinnerItemSelectedListener = new AdapterView.OnItemSelectedListener() {
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
      // Position 0 stands for no sort option, so choosing it clears the selection. Any other
      // position, such as 2, stores the id of the adapter's item at that position.
      if (i == 0) {
        mProductSearchResult.setSelectedSortingOption(null);
      } else {
        ProductSearchSortingOption sortingOption = (ProductSearchSortingOption) mSortingAdapter.getItem(i);
        mProductSearchResult.setSelectedSortingOption(sortingOption.getId());
      }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
  };

  /**
   * refinementsToExclude may be null, in which case no extra refinements are removed when the view
   * is built.
   */
  public static ProductFilterFragment newInstance(ProductSearchResult productResult,
                                                  ArrayList<String> refinementsToExclude) {
    ProductFilterFragment fragment = new ProductFilterFragment();
    Bundle args = new Bundle();
    args.putStringArrayList("refinements_to_exclude", refinementsToExclude);
    args.putParcelable("search_result", productResult);
    fragment.setArguments(args);
    return fragment;
  }

  @OnClick(R.id.button_clear)
  void onClearClicked() {
    // Remove any sort option
    mProductSearchResult.setSelectedSortingOption(null);
    // Empty out any refinements
    mProductSearchResult.getSelectedRefinements().clear();
    // Resets the spinner and redraws the refinement list, so the views match the cleared state
    // before that state is reported.
    applyCurrentSelections();
    // Act like we are applying
    HashMap<String, String> refinements = FilterUtil.searchResultToHashMap(mProductSearchResult);
    mCallback.onFiltersApplied(refinements);
  }

  @OnClick(R.id.button_apply)
  void onApplyClicked() {
    HashMap<String, String> refinements = FilterUtil.searchResultToHashMap(mProductSearchResult);
    mCallback.onFiltersApplied(refinements);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Selections made in this fragment are written into this object, so it must be set before any
    // view callback runs.
    mProductSearchResult = getArguments().getParcelable("search_result");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_product_filter, container, false);
    rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mSpinnerSort.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

    mSpinnerSort.setOnItemSelectedListener(mSpinnerItemSelectedListener);

    mSortingAdapter = new SortingOptionSpinnerAdapter(getActivity(), mProductSearchResult.getProductSearchSortingOptions());
    mSpinnerSort.setAdapter(mSortingAdapter);
    mRefinementsAdapter = new ProductRefinementAdapter(mProductSearchResult);
    // Both filters below act on this list before the list view gets its adapter, so removed
    // refinements are never shown. Nothing is filtered when the result has no refinements.
    ArrayList<ProductSearchRefinement> refinements = mProductSearchResult.getRefinements();
    if (refinements != null) {
      FilterUtil.filterOutTheBadStuff(refinements);
      ArrayList<String> refinementsToExclude = getArguments().getStringArrayList("refinements_to_exclude");
      if (refinementsToExclude != null) {
        FilterUtil.filterOutRefinements(refinements, refinementsToExclude);
      }
    }
    mListFilters.setAdapter(mRefinementsAdapter);

    // Runs after both adapters exist, because it uses the sorting adapter to find the spinner
    // position and then refreshes the refinement adapter.
    applyCurrentSelections();

    // Track this as a screen view.
    AnalyticsUtil.INSTANCE.trackScreenView(getActivity(), this);
    AnalyticsUtil.INSTANCE.trackEventRefinementsOpen(mProductSearchResult.getSelectedRefinements());
  }

  private void applyCurrentSelections() {
    // Initialize the current selections
    if (mProductSearchResult.getSelectedSortingOption() != null) {
      // If the adapter cannot find the stored sort id it returns -1, and the spinner keeps its
      // current position.
      int selection = mSortingAdapter.getSelectedItemPosition(mProductSearchResult.getSelectedSortingOption());
      if (selection != -1) {
        mSpinnerSort.setSelection(selection);
      }
    } else {
      // With no stored sort option the spinner shows position 0, the entry that stands for none.
      mSpinnerSort.setSelection(0);
    }
    // Notify the refinements adapter that it needs to refresh, since the ProductSearchResult has
    // been updated
    mRefinementsAdapter.notifyDataSetChanged();
  }

  /**
   * Receives the selected sort and refinements in the form produced by
   * FilterUtil.searchResultToHashMap.
   */
  public interface Callback {
    void onFiltersApplied(HashMap<String, String> filters);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A parent fragment takes priority: if one exists but does not implement Callback, attaching
    // fails even when the activity does implement it.
    if (getParentFragment() != null) {
      if (getParentFragment() instanceof Callback) {
        mCallback = (Callback) getParentFragment();
      } else {
        throw new IllegalStateException(ProductFilterFragment.class.getSimpleName() + " must be attached to a parent that implements " + Callback.class.getSimpleName());
      }
    } else {
      if (context instanceof Callback) {
        mCallback = (Callback) context;
      } else {
        throw new IllegalStateException(ProductFilterFragment.class.getSimpleName() + " must be attached to a parent that implements " + Callback.class.getSimpleName());
      }
    }
  }
}
