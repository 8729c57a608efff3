/*
 * Saves an order's shipping and billing addresses in secure prefs keyed by customer id, and later
 * puts them back into a basket that lacks them. Saving takes the shipping address from the first
 * shipment and the billing address from the order, and skips either one when the customer info or
 * the address is missing. Loading reads prefs only for addresses whose address1 is blank. A saved
 * shipping address goes to BasketManager first, and CreateOrUpdateShippingCallback sends any saved
 * billing address only after that shipping call succeeds.
 */
package com.cyvevex.util;

import android.text.TextUtils;

import com.cyvevex.App;
import com.cyvevex.model.LushShipment;
import com.cyvevex.model.overrides.LushBasket;

import io.getpivot.api.Callback;
import io.getpivot.demandware.model.Order;
import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.demandware.model.Shipment;

import java.util.ArrayList;

import timber.log.Timber;

public class SavedAddressUtil {
    public static void saveOrderAddressInfoToPrefs(Order order) {
        saveShippingAddressInfoToPrefs(order);
        saveBillingAddressInfoToPrefs(order);
    }

    public static void saveBillingAddressInfoToPrefs(Order order) {
        OrderAddress demandwareBillingAddress = order.getBillingAddress();

        if (order.getCustomerInfo() != null) {
            String profileId = order.getCustomerInfo().getCustomerId();
            if (demandwareBillingAddress != null) {
                App.getInstance().getSecurePrefs().setCustomerBillingAddress(profileId, demandwareBillingAddress);
            }
        }
    }

    public static void saveShippingAddressInfoToPrefs(Order order) {
        ArrayList<Shipment> demandwareShipments = order.getShipments();
        OrderAddress demandwareShippingAddress = null;

        if (demandwareShipments != null && !demandwareShipments.isEmpty()) {
            // Only the first shipment's address is saved; any later shipments are ignored.
            demandwareShippingAddress = demandwareShipments.get(0).getShippingAddress();
        }

        if (order.getCustomerInfo() != null) {
            String profileId = order.getCustomerInfo().getCustomerId();
            if (demandwareShippingAddress != null) {
                App.getInstance().getSecurePrefs().setCustomerShippingAddress(profileId, demandwareShippingAddress);
            }
        }
    }

    public static void loadAddressInfoIntoBasketFromPrefs(LushBasket basket, final Callback<LushBasket> callback) {
        ArrayList<LushShipment> demandwareShipments = basket.getShipments();
        OrderAddress demandwareShippingAddress = null;

        if (demandwareShipments != null && !demandwareShipments.isEmpty()) {
            demandwareShippingAddress = demandwareShipments.get(0).getShippingAddress();
        }

        OrderAddress demandwareBillingAddress = basket.getBillingAddress();

        OrderAddress savedShippingAddress = null;
        OrderAddress savedBillingAddress = null;

        if (basket.getCustomerInfo() != null) {
            String profileId = basket.getCustomerInfo().getCustomerId();
            // Without a customer id nothing is read from prefs, so both saved addresses stay null.
            if (profileId != null) {
                // TextUtils.isEmpty counts both null and "" as blank. A basket address with a name
                // but an empty address1 is therefore still replaced by the saved one.
                if (demandwareShippingAddress == null || TextUtils.isEmpty(demandwareShippingAddress.getAddress1())) {
                    savedShippingAddress = App.getInstance().getSecurePrefs().getCustomerShippingAddress(profileId);
                }

                if (demandwareBillingAddress == null || TextUtils.isEmpty(demandwareBillingAddress.getAddress1())) {
                    savedBillingAddress = App.getInstance().getSecurePrefs().getCustomerBillingAddress(profileId);
                }
            }
        }

        boolean hasShippingAddress = savedShippingAddress != null;
        boolean hasBillingAddress = savedBillingAddress != null;

        if (hasShippingAddress) {
            // Billing address is only updated after the shipment when one was saved
            OrderAddress billingAddress = hasBillingAddress ? savedBillingAddress : null;
            // When the basket already has a shipment, its id is reused so the address is set on
            // that shipment rather than a second one being added.
            if (basket.getShipments() != null && !basket.getShipments().isEmpty()) {
                Shipment oldShipping = basket.getShipments().get(0);
                App.getInstance().getBasketManager().createShipmentShippingAddress(oldShipping.getShipmentId(), savedShippingAddress, new CreateOrUpdateShippingCallback(billingAddress, callback));
            }
            else {
                Shipment demandwareShipment = Shipment.create();
                demandwareShipment.setShippingAddress(savedShippingAddress);

                App.getInstance().getBasketManager().createShipment(demandwareShipment, new CreateOrUpdateShippingCallback(billingAddress, callback));
            }
        }
        else if (hasBillingAddress) {
            // With no shipping address to send, the billing address goes straight to BasketManager
            // with the caller's own callback.
            App.getInstance().getBasketManager().createBillingAddress(savedBillingAddress, callback);
        }

        callback.onResponse(basket);
    }

    /**
     * Chains the billing update behind a shipping call. On success it either sends the stored
     * billing address or passes the basket through unchanged. On failure it logs the error and
     * forwards it without trying the billing update.
     */
    private static class CreateOrUpdateShippingCallback implements Callback<LushBasket> {
        private OrderAddress mUpdatedBillingAddress;
        private Callback<LushBasket> mCallback;

        public CreateOrUpdateShippingCallback(OrderAddress updatedBillingAddress, Callback<LushBasket> callback) {
            mUpdatedBillingAddress = updatedBillingAddress;
            mCallback = callback;
        }

        private boolean shouldUpdateBillingAddress() {
            return mUpdatedBillingAddress != null;
        }

        @Override
        public void onResponse(LushBasket demandwareBasket) {
            // When billing is sent, the caller receives the basket returned by
            // createBillingAddress, not the one from the shipping response.
            if (shouldUpdateBillingAddress()) {
                App.getInstance().getBasketManager().createBillingAddress(mUpdatedBillingAddress, mCallback);
            }
            else {
                mCallback.onResponse(demandwareBasket);
            }
        }

        @Override
        public void onFailure(Throwable error) {
            Timber.e(error, null);
            mCallback.onFailure(error);
        }
    }
}
