/*
 * Specialises a generic store-locator fragment for LushStore results. It supplies the API, country
 * code, strings, icons, marker options and list adapter the base class asks for, and reacts to its
 * result, error and empty callbacks. Results are filtered to open stores before binding, and
 * onStoreResult keeps the result and refills the adapter. Tapping a list item centres the map on
 * that store, opens its info window, expands the bottom sheet and scrolls the list to it, while
 * adapter callbacks launch the dialer or Google Maps navigation. The drawer icon press is
 * forwarded to a DrawerFragmentCallback found in onAttach.
 */
package com.cyvevex.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.StoreAdapter;
import com.cyvevex.model.overrides.LushStore;
import com.cyvevex.model.overrides.LushStoreResult;
import com.cyvevex.util.IntentUtil;
import com.cyvevex.viewHolder.StoreViewHolder;

import io.getpivot.blocks.StoreLocatorFragment;
import io.getpivot.demandware.api.DemandwareApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

import timber.log.Timber;

public class LushStoreLocatorFragment extends StoreLocatorFragment<LushStoreResult, LushStore> {

    public static LushStoreLocatorFragment newInstance() {
        return new LushStoreLocatorFragment();
    }

    DrawerFragmentCallback mCallback;
    /**
     * Null until the first onStoreResult; onStoreClicked skips the list scroll while it is null.
     */
    LushStoreResult mLushStoreResult;
    /**
     * Assigned only in provideAdapter and used by onStoreResult and provideStoreView, which
     * therefore need provideAdapter to have run first.
     */
    StoreAdapter mStoreAdapter;

    // Only stores with status "open" are displayed.
    @Override
    protected void bindResult(LushStoreResult result, boolean zooming) {
        // Filtering happens in place on the result's own list through Iterator.remove, which
        // avoids a ConcurrentModificationException; "open".equals(...) also drops stores whose
        // status is null. E.g. statuses open, closed, null leave only the first store for
        // super.bindResult.
        Iterator<LushStore> i = result.getData().iterator();
        while (i.hasNext()) {
            LushStore store = i.next();
            if (!"open".equals(store.getStatus())) {
                i.remove();
            }
        }
        super.bindResult(result, zooming);
    }

    @Override
    protected void onStoreResult(LushStoreResult result) {
        mLushStoreResult = result;
        mStoreAdapter.clearAndFill(mLushStoreResult.getData());
    }

    @Override
    protected void onError(Throwable e) {
        // Timber.e(e, null) logs the throwable with no message; the toast appears only while the
        // fragment still has a view and is attached, so a late failure after the view is gone is
        // just logged.
        Timber.e(e, null);
        if (getView() != null && !isDetached()) {
            Toast.makeText(getActivity(), R.string.error_store_locator_message,
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onEmpty() {
        // Same message as onError, with the same guard against showing it once the view is gone.
        if (getView() != null && !isDetached()) {
            Toast.makeText(getActivity(), R.string.error_store_locator_message,
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override protected DemandwareApi provideApi() {
        return App.getInstance().getApi();
    }

    @Override protected MarkerOptions provideMarkerOptions(LushStore store) {
        MarkerOptions options = new MarkerOptions();
        // Every store gets the same options; only flat is set, so the marker lies against the map
        // surface and rotates and tilts with it.
        options.flat(true);
        return options;
    }

    @Override
    protected String provideCountryCode() {
        return App.getInstance().getPrefs().getStoreCountryCode();
    }

    @Override
    protected String provideSearchHint() {
        return getString(R.string.store_locator_search_hint);
    }

    @Override
    protected String provideSearchAccessibilityHint(final String search) {
        return getString(R.string.store_locator_search_accessibility, search);
    }

    @Override
    protected String provideSearchResultAccessibilityHint(final Integer resultSize) {
        // resultSize both selects the plural form and fills the format argument, e.g. 3 gives the
        // plural text with 3 in it; unboxing means a null Integer throws here.
        return getResources()
                .getQuantityString(R.plurals.store_locator_search_results_accessibility,
                        resultSize, resultSize);
    }

    @Override
    protected String provideScreenDescription() {
        return getString(R.string.store_locator_screen_description);
    }

    @Override
    protected String provideSearchButtonDescription() {
        return getString(R.string.store_locator_search_button_description);
    }

    @Override
    protected Drawable provideSearchButtonIcon() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_search_black_24px);
    }

    @Override
    protected Drawable provideResultCountButtonIcon() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_location_on_black_24px);
    }

    @Override
    protected Drawable provideExpandCollapseButtonIcon() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_keyboard_arrow_up_black_24px);
    }

    @Override
    protected String searchResultHintStyle() {
        return getString(R.string.text_style_light_backgroundDark);
    }

    @Override
    protected String searchResultCountStyle() {
        return getString(R.string.text_style_regular_graphite);
    }

    @Override
    protected String provideSearchResultHint() {
        return getString(R.string.lush_store_locator_search_result_hint);
    }

    @Override
    protected String provideExpandContentDescription() {
        return getString(R.string.store_locator_expand_button_description);
    }

    @Override
    protected String provideCollapseContentDescription() {
        return getString(R.string.store_locator_collapse_button_description);
    }

    @Override
    protected RecyclerView.Adapter provideAdapter() {
        // Built fresh on each call and stored in mStoreAdapter, so onStoreResult and
        // provideStoreView use whichever adapter was returned last.
        mStoreAdapter = new StoreAdapter(mStoreAdapterCallback);
        mStoreAdapter.setOnItemClickListener(mStoreOnItemClickListener);
        return mStoreAdapter;
    }

    @Override
    protected void onDrawerIconPressed() {
        mCallback.onDrawerIconPressed(this);
    }

    /**
     * Handles a store row's dial and directions actions; as a field initializer it exists before
     * provideAdapter can hand it to the adapter.
     */
    private StoreAdapter.Callback mStoreAdapterCallback = new StoreAdapter.Callback() {
        @Override
        public void onDialClicked(LushStore store) {
            // The dial intent carries the store's phone; a false result from IntentUtil.dial is
            // reported with the dialer-not-found toast.
            IntentUtil.DialIntent.Builder dialIntentBuilder = new IntentUtil.DialIntent.Builder();
            dialIntentBuilder.setNumber(store.getPhone());

            if(!IntentUtil.dial(getActivity(), dialIntentBuilder)) {
                Toast.makeText(getActivity(), R.string.store_locator_dialer_not_found, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onDirectionsClicked(LushStore store) {
            // With address1 "A", address2 "B", city "C" and country code "D" the string is "A B, C
            // D"; an empty address2 gives "A, C D". URLEncoder then turns spaces into "+" and the
            // comma into "%2C" for the google.navigation query.
            String addressString = store.getAddress1();
            if (!TextUtils.isEmpty(store.getAddress2())) {
                addressString = addressString + " " + store.getAddress2();
            }
            addressString = addressString + ", " + store.getCity() + " "
                    + store.getCountryCode();
            try {
                Uri gmmIntentUri = Uri.parse("google.navigation:q=" +
                        URLEncoder.encode(addressString, "UTF-8"));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Restricting the intent to the Google Maps package makes startActivity throw
                // ActivityNotFoundException when that app is absent, and the catch turns this into
                // a toast; the encoding exception is required by the signature, but UTF-8 is a
                // standard charset on every Java platform.
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            } catch (UnsupportedEncodingException | ActivityNotFoundException e) {
                Toast.makeText(getActivity(), R.string.store_locator_google_maps_not_found,
                        Toast.LENGTH_SHORT).show();
            }
        }
    };

    private ClickableArrayAdapter.OnItemClickListener<LushStore> mStoreOnItemClickListener = new ClickableArrayAdapter.OnItemClickListener<LushStore>() {
        @Override
        public void onItemClicked(ClickableArrayAdapter adapter, View view, int position) {
            // The raw adapter's item at the tapped position is cast to LushStore.
            LushStore store = (LushStore) adapter.get(position);
            onStoreClicked(store);
        }
    };

    private void onStoreClicked(LushStore store) {
        GoogleMap map = getMap();
        if (map != null) {
            // Zoom level 14 centred on the store's coordinates; moveCamera applies it without
            // animation.
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(
                    new LatLng(store.getLatitude(), store.getLongitude()), 14);
            Marker marker = getStoreMarker(store);
            marker.showInfoWindow();
            map.moveCamera(update);
            // Scrolling by a fifth of the root height moves the camera down so the store sits
            // above the centre; a 1000 px root shifts 200 px, and integer division makes 1003 px
            // shift 200 too.
            map.moveCamera(CameraUpdateFactory.scrollBy(0, getRoot().getHeight()/5));

        }
        // The bottom sheet expands even when no map is available.
        setBottomSheetState(BottomSheetBehavior.STATE_EXPANDED);
        if (mLushStoreResult != null) {
            // indexOf finds the tapped store in the latest result by LushStore equality, and the
            // list scrolls to that position.
            int position = mLushStoreResult.getData().indexOf(store);
            getList().scrollToPosition(position);
        }
    }

    @Override
    protected View provideStoreView(final ViewGroup root, final Integer resourceId) {
        StoreViewHolder viewHolder = StoreViewHolder.inflate(root);
        // resourceId is used as an index into mStoreAdapter, while the holder is bound with
        // position 0.
        viewHolder.bind(0, mStoreAdapter.get(resourceId));
        return viewHolder.itemView;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Same attach rule as KitchenFragment: a parent fragment, when present, must implement
        // DrawerFragmentCallback and is preferred over the host context; otherwise
        // IllegalStateException is thrown.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof DrawerFragmentCallback) {
                mCallback = ((DrawerFragmentCallback) getParentFragment());
            } else {
                throw new IllegalStateException(LushStoreLocatorFragment.class.getSimpleName() + " must be attached to a parent that implements " + DrawerFragmentCallback.class.getSimpleName());
            }
        } else {
            if (context instanceof DrawerFragmentCallback) {
                mCallback = ((DrawerFragmentCallback) context);
            } else {
                throw new IllegalStateException(LushStoreLocatorFragment.class.getSimpleName() + " must be attached to a parent that implements " + DrawerFragmentCallback.class.getSimpleName());
            }
        }
    }
}
