/*
 * A store locator screen that pairs a Google map with a bottom sheet list. A typed query is
 * normalised and sent to a subclass-supplied API as a distance search. If that returns no stores,
 * the same query is sent again through getStores. Each store in a non-empty result gets a map
 * marker and appears in the adapter-backed list. Subclasses supply the API, country code, adapter,
 * store views, marker styling, icons, fonts and accessibility strings. The latest result lives in
 * mStoreResult: it is saved in the instance state, restored in onViewCreated and bound again in
 * onMapReady, because the map and a result can become ready in either order. Two hash maps link
 * each store to its marker, so map taps and list selection can find each other.
 */
package io.getpivot.blocks;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.cardview.widget.CardView;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.commit451.teleprinter.Teleprinter;
import com.commit451.viewtiful.Viewtiful;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ovenbits.fontviews.FontTextView;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.DemandwareApi;
import io.getpivot.demandware.api.result.StoreResult;
import io.getpivot.demandware.model.Store;

import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * T is the search result type and E its store type. Stores taken from T's data list are cast to E
 * before reaching provideMarkerOptions, so a subclass's T must hold E instances.
 */
public abstract class StoreLocatorFragment<T extends StoreResult, E extends Store> extends Fragment {
    /**
     * Implemented by the host activity to learn that the Play Services check failed; errorCode is
     * the value GoogleApiAvailability returned.
     */
    public interface OnPlayServicesUnavailableCallback {
        void onPlayServicesUnavailable(int errorCode);
    }

    ViewGroup mRoot;
    RecyclerView mList;
    EditText mSearch;
    View mProgress;
    ViewGroup mRootMap;
    GoogleMap mMap;
    ImageView mToolbarIcon;
    ImageView searchBtn;
    FontTextView resultCountTextView;
    FontTextView resultHintTextView;
    ImageView expandCollapseImageView;
    private RecyclerView.Adapter mAdapter;
    BottomSheetBehavior<LinearLayout> mBottomSheetBehavior;
    LinearLayout bottomSheetView;
    CardView searchCardView;
    FrameLayout selectedStoreFrameLayout;

    /**
     * Last bound result, null until a result is bound or restored. onMapReady, the pre-draw setup
     * and the search field's click listener all branch on whether it is set.
     */
    T mStoreResult;

    /**
     * These two maps are filled together in bindResult: store to marker for lookups from a store,
     * marker to store for map taps. Lookups rely on Store's equals and hashCode and on Marker
     * identity.
     */
    private HashMap<Store, Marker> mStoreMarkerHashMap = new HashMap<>();
    private HashMap<Marker, Store> mMarkerStoreHashMap = new HashMap<>();

    private Teleprinter mTeleprinter;
    private GoogleApiClient mGoogleApiClient;
    private Location mLastUserLocation;

    /**
     * Camera target, used at zoom 3.2, when the map becomes ready before any result has been
     * bound.
     */
    private LatLng mDefaultLatLng = new LatLng(42.841772, -97.397663);

    /**
     * Checked after the query is uppercased and stripped of whitespace, so "a1a 1a1" is tested as
     * "A1A1A1" and matches.
     */
    private static final Pattern CANADIAN_POSTAL_CODE_PATTERN_NO_SPACES =
            Pattern.compile("[A-Za-z][0-9][A-Za-z][0-9][A-Za-z][0-9]");

    protected GoogleMap getMap() {
        return mMap;
    }

    /**
     * Returns null for a store that has no marker, for example when the map was not ready while
     * the result was bound.
     */
    protected Marker getStoreMarker(E store) {
        return mStoreMarkerHashMap.get(store);
    }

    protected ViewGroup getRoot() {
        return mRoot;
    }

    protected RecyclerView getList() {
        return mList;
    }

    protected BottomSheetBehavior getBottomSheetBehavior() {
        return mBottomSheetBehavior;
    }

    /**
     * Handles the getStores search that runs after a distance search finds nothing. Returns early
     * when the fragment's view is gone, because the views it touches no longer exist. A null or
     * empty data list goes to onEmpty; anything else is bound.
     */
    private final Callback<T> mStoreCallback = new Callback<T>() {
        @Override
        public void onResponse(T result) {
            if (getView() == null) return;
            mProgress.setVisibility(View.GONE);
            searchBtn.setVisibility(View.VISIBLE);
            if (result.getData() == null || result.getData().isEmpty()) {
                onEmpty();
            } else {
                bindResult(result);
            }
        }

        @Override
        public void onFailure(Throwable e) {
            if (getView() == null) return;
            searchBtn.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
            onError(e);
        }
    };
    /**
     * Handles the distance search. A null result or empty data does not stop the progress
     * indicator; it chains into searchStoresWithNoDistance, so the indicator stays visible and the
     * search button stays hidden until mStoreCallback finishes.
     */
    private final Callback<T> mDistanceStoreCallback = new Callback<T>() {
        @Override
        public void onResponse(T result) {
            if (getView() == null) return;
            if (result != null && result.getData() != null && !result.getData().isEmpty()) {
                searchBtn.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.GONE);
                bindResult(result);
            } else {
                searchStoresWithNoDistance();
            }
        }

        @Override
        public void onFailure(Throwable e) {
            if (getView() == null) return;
            searchBtn.setVisibility(View.VISIBLE);
            mProgress.setVisibility(View.GONE);
            onError(e);
        }
    };

    /**
     * Every editor action, including a hardware Enter key event, starts a search. Returning false
     * leaves the action unconsumed, so the EditText's default handling still runs.
     */
    private final TextView.OnEditorActionListener mOnSearchEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            onSearchClicked();
            return false;
        }
    };

    /**
     * Hides the search button for the length of the request; both callbacks show it again. An
     * empty field is filled with a fixed query string so a search always has input.
     */
    private void onSearchClicked() {
        searchBtn.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mSearch.getText())){
            mSearch.setText("12345");
        }

        searchStoresWithDistance();
        mTeleprinter.hideKeyboard();
    }

    /**
     * Collapsing always re-measures the list through layoutSheet. Expanding swaps the
     * selected-store panel back to the full list and resets the peek height to 68dp, undoing the
     * 218dp set by onStoreSelected. The arrow icon turns 180 degrees on expand and back to 0 on
     * collapse, and its description is swapped to match.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                layoutSheet();
            }

            switch (newState) {
                case (BottomSheetBehavior.STATE_EXPANDED):
                    mList.setVisibility(View.VISIBLE);
                    selectedStoreFrameLayout.setVisibility(View.GONE);
                    mBottomSheetBehavior.setPeekHeight(Viewtiful.dpToPx(getActivity(), 68));
                    expandCollapseImageView.setContentDescription(provideCollapseContentDescription());
                    expandCollapseImageView.animate().rotation(180f).setDuration(300).start();
                    break;

                case (BottomSheetBehavior.STATE_COLLAPSED):
                    expandCollapseImageView.setContentDescription(provideExpandContentDescription());
                    expandCollapseImageView.animate().rotation(0f).setDuration(300).start();
                    break;
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    /**
     * Returns true to consume the tap, so the map's default marker handling does not run;
     * onStoreSelected moves the camera and opens the info window itself.
     */
    private GoogleMap.OnMarkerClickListener mOnMarkerClickListener = new GoogleMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Store store = mMarkerStoreHashMap.get(marker);
            onStoreSelected(store);
            return true;
        }
    };

    /**
     * Keeps the map and either shows the default view or binds a result that arrived, or was
     * restored, before the map was ready. The map fragment's view is then found by the same tag
     * used when it was added, its zoom controls are moved and it is excluded from accessibility.
     */
    private final OnMapReadyCallback mOnMapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(final GoogleMap googleMap) {
            mMap = googleMap;
            mMap.setOnMarkerClickListener(mOnMarkerClickListener);

            if (mStoreResult == null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mDefaultLatLng, 3.2f));
            } else {
                bindResult(mStoreResult);
            }

            View mapView = getChildFragmentManager().findFragmentByTag("map_fragment").getView();
            if (mapView != null) {
                moveZoomControls(mapView);
                mapView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must provide every id looked up in onViewCreated, including map_holder as the
        // container for the map fragment.
        return inflater.inflate(R.layout.blocks_fragment_shop_locator, container, false);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.setContentDescription(provideScreenDescription());

        mTeleprinter = new Teleprinter(getActivity());

        mRoot = (ViewGroup) view.findViewById(R.id.root);
        mToolbarIcon = (ImageView) view.findViewById(R.id.toolbar_icon);
        mSearch = (EditText) view.findViewById(R.id.edit_search);
        mProgress = view.findViewById(R.id.progress);
        mList = (RecyclerView) view.findViewById(R.id.list_shops);
        mRootMap = (ViewGroup) view.findViewById(R.id.map_holder);
        searchBtn = (ImageView) view.findViewById(R.id.button_search);
        searchCardView = (CardView) view.findViewById(R.id.search_card_view);
        bottomSheetView = (LinearLayout) view.findViewById(R.id.bottom_sheet_view);
        resultHintTextView = (FontTextView) view.findViewById(R.id.text_results_hint);
        resultCountTextView = (FontTextView) view.findViewById(R.id.text_results_count);
        expandCollapseImageView = (ImageView) view.findViewById(R.id.image_expand_bottomsheet);
        selectedStoreFrameLayout = (FrameLayout) view.findViewById(R.id.store_view_holder);

        // Subclass-supplied strings, font names and drawables style the sheet header and buttons.
        expandCollapseImageView.setContentDescription(provideExpandContentDescription());
        resultHintTextView.setCustomFont(searchResultHintStyle());
        resultCountTextView.setCustomFont(searchResultCountStyle());
        resultCountTextView.setBackground(provideResultCountButtonIcon());
        resultHintTextView.setText(provideSearchResultHint());

        view.findViewById(R.id.toolbar_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDrawerIconPressed();
            }
        });
        // Toggles only between collapsed and expanded. Taps while the sheet is hidden, dragging or
        // settling do nothing.
        expandCollapseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (getBottomSheetBehavior().getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        searchBtn.setContentDescription(provideSearchButtonDescription());
        searchBtn.setImageDrawable(provideSearchButtonIcon());
        expandCollapseImageView.setImageDrawable(provideExpandCollapseButtonIcon());

        // Skips populating accessibility events of the text-selection-changed type, such as the
        // one from the setSelection call after each search. Every other event type is populated
        // normally.
        ViewCompat.setAccessibilityDelegate(mSearch, new AccessibilityDelegateCompat() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                if (event.getEventType() != AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
                    super.onPopulateAccessibilityEvent(host, event);
                }
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSearchClicked();
            }
        });
        // Once a result is shown, tapping the field collapses the sheet. Before the first result
        // the sheet is left hidden.
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mStoreResult != null) {
                    setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });

        // A black drawer-arrow drawable serves as the toolbar icon; clicks on it go to
        // onDrawerIconPressed.
        DrawerArrowDrawable arrow = new DrawerArrowDrawable(getActivity());
        arrow.setColor(Color.BLACK);
        mToolbarIcon.setImageDrawable(arrow);
        mToolbarIcon.setContentDescription(getString(R.string.content_description_main_menu));

        mSearch.setOnEditorActionListener(mOnSearchEditorActionListener);
        mSearch.setHint(provideSearchHint());

        // The runnable runs before the sheet's first draw, when mRoot has a measured height, so
        // getMaxBottomSheetHeight gives a real value. With no result yet the sheet is made
        // hideable and hidden. The state callback is attached only after that initial state is
        // set.
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        Viewtiful.onPreDraw(bottomSheetView, new Runnable() {
            @Override
            public void run() {
                if (mStoreResult == null) {
                    mBottomSheetBehavior.setHideable(true);
                    setBottomSheetState(BottomSheetBehavior.STATE_HIDDEN);
                }
                mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);

                bottomSheetView.getLayoutParams().height = getMaxBottomSheetHeight();
                bottomSheetView.requestLayout();
            }
        });

        mAdapter = provideAdapter();
        mList.setAdapter(mAdapter);
        mList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // After a configuration change the existing map fragment is found by tag and reused; a new
        // one is created with the map toolbar off and zoom controls on. Without Play Services mMap
        // stays null, and bindResult skips the marker and camera work.
        if (ensurePlayServicesAvailable()) {
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentByTag("map_fragment");
            if (mapFragment == null) {
                GoogleMapOptions options = new GoogleMapOptions();
                options.mapToolbarEnabled(false);
                options.zoomControlsEnabled(true);
                mapFragment = SupportMapFragment.newInstance(options);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.map_holder, mapFragment, "map_fragment");
                transaction.commit();
            }
            mapFragment.getMapAsync(mOnMapReadyCallback);
        }

        // Restores the result saved by onSaveInstanceState. The map is not ready at this point, so
        // this bind fills only the list and sheet; onMapReady binds mStoreResult again to draw its
        // markers.
        if (savedInstanceState != null) {
            T storeResult = (T) savedInstanceState.get("storeResult");

            if (storeResult != null) {
                bindResult(storeResult);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * Connects the API client only if one exists; onStop disconnects it, keeping the two calls
     * paired with the visible lifecycle.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putParcelable requires StoreResult to be Parcelable. Null is stored when no search has
        // run, and the restore path checks for null.
        outState.putParcelable("storeResult", mStoreResult);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Shows progress, normalises the query, writes it back with the cursor at the end and
     * announces the search. Example: "k1a 0b1" becomes "K1A0B1", matches the postal pattern and
     * becomes "K1A 0B1". The value 25 is passed as the distance argument of
     * getStoresWithinDistance.
     */
    private void searchStoresWithDistance() {
        mProgress.setVisibility(View.VISIBLE);

        String query = mSearch.getText().toString().toUpperCase().replaceAll("\\s", "");

        //format Canadian postal codes, search terms like A1A1A1 become A1A 1A1.
        if (CANADIAN_POSTAL_CODE_PATTERN_NO_SPACES.matcher(query).matches()) {
            query = query.substring(0, 3) + " " + query.substring(3, 6);
        }
        mSearch.setText(query);
        mSearch.setSelection(query.length());
        mSearch.announceForAccessibility(provideSearchAccessibilityHint(query));

        String countryCode = provideCountryCode();
        int distanceUnit = 25;
        provideApi().getStoresWithinDistance(countryCode, query, distanceUnit, mDistanceStoreCallback);
    }

    /**
     * Reads the field as left by searchStoresWithDistance, which already holds the normalised
     * query, and reports through mStoreCallback.
     */
    private void searchStoresWithNoDistance() {
        String query = mSearch.getText().toString();
        String countryCode = provideCountryCode();
        provideApi().getStores(countryCode, query, 5, mStoreCallback);
    }

    protected void bindResult(final T result) {
        // Binds without including the user's last location in the camera bounds.
        bindResult(result, false);
    }

    /**
     * The result is recorded even when there is no view, so onMapReady or a saved state can bind
     * it later. With a view and a map, the old markers are cleared, a marker is added per store,
     * and the camera is fitted to all stores plus the user location when requested. Then the
     * subclass hook runs and the sheet becomes non-hideable and collapsed.
     */
    protected void bindResult(final T result, boolean userSelectedCurrentLocation) {

        mStoreResult = result;

        if (getView() != null) {
            if (mMap != null) {
                mMap.clear();

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                if (userSelectedCurrentLocation && mLastUserLocation != null) {
                    builder.include(new LatLng(mLastUserLocation.getLatitude(), mLastUserLocation.getLongitude()));
                }

                // Each store widens the bounds and gets a marker styled by the subclass; position
                // and title are always overwritten from the store.
                for (int i = 0; i < result.getData().size(); i++) {
                    Store store = result.getData().get(i);
                    LatLng latLng = new LatLng(store.getLatitude(), store.getLongitude());

                    builder.include(latLng);

                    MarkerOptions markerOptions = provideMarkerOptions((E) store);
                    markerOptions.position(latLng);
                    markerOptions.title(store.getName());

                    Marker newMarker = mMap.addMarker(markerOptions);
                    mStoreMarkerHashMap.put(store, newMarker);
                    mMarkerStoreHashMap.put(newMarker, store);
                }

                // Keeps markers 64dp inside the map edges when fitting the bounds.
                int padding = Viewtiful.dpToPx(getActivity(), 64);
                try {
                    // LatLngBounds.Builder.build throws IllegalStateException when no point was
                    // included, which is what the catch below handles.
                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding);

                    // A bounds update without an explicit size needs the map view to have been
                    // laid out, so the camera move is skipped until the holder has a width and
                    // height.
                    if (mRootMap.getWidth() > 0 && mRootMap.getHeight() > 0) {
                        mMap.animateCamera(cu);
                    }
                } catch (IllegalStateException ex) {
                    //the bounds could not be built, leave the camera where it is
                }
            }

            // Runs after the markers are placed and before the sheet is laid out; it is reached
            // only while the view exists.
            onStoreResult(result);

            // The list starts at the maximum height; layoutSheet later shrinks it to the measured
            // item heights when it can.
            mList.getLayoutParams().height = getMaxBottomSheetHeight();
            mList.requestLayout();
            // After the first result the sheet can no longer be hidden by dragging.
            mBottomSheetBehavior.setHideable(false);
            layoutSheet();
            setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    protected abstract void onStoreResult(T result);

    private int getMaxBottomSheetHeight() {
        // 60% of the root's measured height, for example 960px for a 1600px root; it is 0 before
        // the root has been measured.
        return (int) ((mRoot.getMeasuredHeight()) * .60f);
    }

    protected void setBottomSheetState(int state) {
        // setState is called only when the state actually changes.
        if (mBottomSheetBehavior.getState() != state) {
            mBottomSheetBehavior.setState(state);
        }
    }

    /**
     * With a map, the camera centres on the store at zoom 14, the info window opens, and the
     * camera scrolls down by a fifth of the root height. For a 1500px root this is scrollBy(0,
     * 300), which raises the marker on screen above the sheet. If the store is in the current
     * result, the sheet swaps its list for that store's view and collapses with a taller peek
     * height.
     */
    private void onStoreSelected(final Store store) {
        if (mMap != null) {
            CameraUpdate center = CameraUpdateFactory.newLatLngZoom(
                    new LatLng(store.getLatitude(), store.getLongitude()), 14);

            mStoreMarkerHashMap.get(store).showInfoWindow();
            mMap.moveCamera(center);
            //shift the camera by a fifth of the root height to leave room for the bottom sheet
            mMap.moveCamera(CameraUpdateFactory.scrollBy(0, mRoot.getHeight() / 5));
        }

        // indexOf relies on Store equality; -1, for a store outside the current result, leaves the
        // list and sheet unchanged.
        int index = mStoreResult.getData().indexOf(store);
        if (index >= 0) {
            mList.scrollToPosition(index);
            // The panel shows one store view at a time: the previous one is removed before the
            // subclass view for this position is added.
            selectedStoreFrameLayout.removeAllViewsInLayout();
            View view = provideStoreView(selectedStoreFrameLayout, index);
            selectedStoreFrameLayout.addView(view);
            mList.setVisibility(View.GONE);
            selectedStoreFrameLayout.setVisibility(View.VISIBLE);
            //Peek height will be the height of the store view and search button
            this.mBottomSheetBehavior.setPeekHeight(
                    Viewtiful.dpToPx(getActivity(), 68) + Viewtiful.dpToPx(getActivity(), 150)
            );
            setBottomSheetState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Update the result count and size the store list in the bottom sheet. The list is never taller than 60% of the root view.
     */
    private void layoutSheet() {
        // The adapter is refreshed first so that its item count, read in the pre-draw step below,
        // matches the current data.
        mAdapter.notifyDataSetChanged();
        if (mList == null) {
            return;
        }
        // Deferred until just before the next draw so the list's children have measured heights.
        // Example: 3 items of 200px with a 960px maximum gives a 600px list. If 10 items exist but
        // only 6 children are laid out, the counts differ and the maximum is used.
        Viewtiful.onPreDraw(mList, new Runnable() {
            @Override
            public void run() {

                resultCountTextView.setText(String.valueOf(mAdapter.getItemCount()));
                resultCountTextView.announceForAccessibility(provideSearchResultAccessibilityHint(mAdapter.getItemCount()));
                resultCountTextView.setContentDescription(provideSearchResultAccessibilityHint(mAdapter.getItemCount()));


                //Only measure when every item has a laid out child
                if (mList.getChildCount() == mAdapter.getItemCount()) {
                    //calculate height of all the children combined
                    int totalHeightOfAllChildren = 0;
                    for (int i = 0; i < mList.getChildCount(); i++) {
                        totalHeightOfAllChildren += mList.getChildAt(i).getMeasuredHeight();
                    }

                    //If it is valid, double check that it is greater than zero.
                    if (totalHeightOfAllChildren > 0) {
                        //never set the height of the list larger than the max bottom sheet height
                        mList.getLayoutParams().height = Math.min(
                                totalHeightOfAllChildren,
                                getMaxBottomSheetHeight()
                        );
                    } else {
                        //Height of 0 is always invalid. Just let it show the whole list
                        mList.getLayoutParams().height = getMaxBottomSheetHeight();
                    }
                } else {
                    //not valid, just set it to the max bottom sheet height.
                    mList.getLayoutParams().height = getMaxBottomSheetHeight();
                }
                mList.requestLayout();
            }
        });
    }

    /**
     * Check if Play Services is available, necessary for Maps, Location, etc
     *
     * @return true if Play Services is available
     */
    private boolean ensurePlayServicesAvailable() {
        // On failure the host activity, if it implements OnPlayServicesUnavailableCallback, is
        // told the error code, and false is returned so no map fragment is set up.
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int result = googleApiAvailability.isGooglePlayServicesAvailable(getActivity());
        if (result != ConnectionResult.SUCCESS) {
            FragmentActivity activity = getActivity();
            if (activity instanceof OnPlayServicesUnavailableCallback) {
                ((OnPlayServicesUnavailableCallback) activity).onPlayServicesUnavailable(result);
            }
            return false;
        }
        return true;
    }

    /**
     * Finds the map's zoom-in button by its tag and moves its parent container. The container's
     * right edge lines up with the search card's right edge, 32dp further left in landscape, and
     * its top sits 120dp down.
     */
    private void moveZoomControls(View mapRootView) {
        View zoomControlView = mapRootView.findViewWithTag("GoogleMapZoomInButton").getParent() != null ?
                (View) mapRootView.findViewWithTag("GoogleMapZoomInButton").getParent() : null;

        if (zoomControlView != null) {

            int[] location = new int[2];
            searchCardView.getLocationOnScreen(location);
            Rect rect = new Rect(location[0], location[1], location[0] + searchCardView.getWidth(),
                    location[1] + searchCardView.getHeight());


            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                zoomControlView.setX(rect.right - zoomControlView.getWidth() - Viewtiful.dpToPx(getActivity(), 32));
            } else {
                zoomControlView.setX(rect.right - zoomControlView.getWidth());
            }

            zoomControlView.setY(Viewtiful.dpToPx(getActivity(), 120));
        }
    }

    ///////////// Methods that are to be overridden //////

    /**
     * Icon to be used as the background to the stores quantity in the bottom sheet
     *
     * @return resource drawable
     */
    protected abstract Drawable provideResultCountButtonIcon();

    /**
     * Icon for the button that expands and collapses the bottom sheet
     *
     * @return drawable for button
     */
    protected abstract Drawable provideExpandCollapseButtonIcon();

    /**
     * Icon for the search button
     *
     * @return drawable for button
     */
    protected abstract Drawable provideSearchButtonIcon();

    /**
     * To be used to describe the screen for accessibility
     *
     * @return screen description
     */
    protected abstract String provideScreenDescription();

    /**
     * To be used to show a hint to the user of what this screen is for
     *
     * @return string used to hint
     */
    protected abstract String provideSearchHint();

    /**
     * To be used as hint/description of search button for accessibility
     *
     * @return description of search button
     */
    protected abstract String provideSearchButtonDescription();

    /**
     * Announced by screen readers and used as the description of the result count in the bottom sheet
     *
     * @param size how large is the list of stores returned from the query
     * @return accessibility text for the result count
     */
    protected abstract String provideSearchResultAccessibilityHint(Integer size);

    /**
     * To be used as the text field placeholder after a search in the bottom sheet
     *
     * @return text for the hint in the store result bottom sheet
     */
    protected abstract String provideSearchResultHint();

    /**
     * Announced by screen readers when a search is started
     *
     * @param query Overall search query
     */
    protected abstract String provideSearchAccessibilityHint(String query);

    /**
     * Description of the expand button while the bottom sheet is collapsed
     *
     * @return a description of the expandable content
     */
    protected abstract String provideExpandContentDescription();

    /**
     * Description of the collapse button while the bottom sheet is expanded
     *
     * @return a close description of the expandable content
     */
    protected abstract String provideCollapseContentDescription();

    /**
     * Provides the Api used to search for stores
     */
    protected abstract DemandwareApi provideApi();

    /**
     * Should return the appropriate country code for the current region
     *
     * @return the country code
     */
    protected abstract String provideCountryCode();

    ////// Method Providers for Each Cell //////////
    protected abstract View provideStoreView(ViewGroup container, Integer position);

    /**
     * Set on the list in onViewCreated. Its item count drives the result count text, the
     * accessibility hint and the list height in layoutSheet.
     */
    protected abstract RecyclerView.Adapter provideAdapter();

    /**
     * Font name passed to setCustomFont on the result hint text; searchResultCountStyle does the
     * same for the count text.
     */
    protected abstract String searchResultHintStyle();

    protected abstract String searchResultCountStyle();

    /**
     * Called once per store on every bind; the position and title set on the returned options are
     * overwritten afterwards.
     */
    protected abstract MarkerOptions provideMarkerOptions(E store);

    /**
     * Called after the progress indicator is hidden and the search button shown again, from either
     * search callback.
     */
    protected abstract void onError(Throwable throwable);

    /**
     * Called when the toolbar drawer-arrow icon is clicked.
     */
    protected abstract void onDrawerIconPressed();

    /**
     * Called only when the getStores search returns no stores. An empty distance search triggers
     * that search instead of calling this directly.
     */
    protected abstract void onEmpty();
}
