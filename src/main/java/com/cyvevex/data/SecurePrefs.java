package com.cyvevex.data;

import android.content.Context;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bottlerocketstudios.vault.SharedPreferenceVault;
import com.bottlerocketstudios.vault.SharedPreferenceVaultFactory;

import io.getpivot.demandware.model.OrderAddress;

import java.io.IOException;
import java.security.GeneralSecurityException;

import timber.log.Timber;

/**
 * This class is responsible for managing all user preferences that needs to be encrypted.
 * Any preferences that do not need uses {@link Prefs}.
 */
public class SecurePrefs {

    private SharedPreferenceVault mVault;

    /**
     * Values are encrypted through the vault; only the application key and the fixed names below
     * identify where they live.
     */
    public SecurePrefs(Context context, String appKey) {
        try {
            // Changing either preference file name points the vault at different files, so earlier
            // values are not found.
            mVault = SharedPreferenceVaultFactory.getAppKeyedCompatAes256Vault(
                    context,
                    "secure_prefs",           // SharedPreferences name
                    "secure_key_prefs",       // SharedPreferences name for secure key storage
                    "secure_key_alias",       // Alias for secure key in KeyStore
                    1382729691,               // Vault identifier
                    appKey);                  // Base APP ID.
        } catch (GeneralSecurityException e) {
            // The failure is only logged, and mVault stays null.
            Timber.e(e, null);
        }
    }

    /**
     * Sets the customer's login id
     */
    public void setCustomerLogin(String customerId, String login) {
        // Keys are the prefix plus the customer id; a null id becomes the text "null", so all
        // null-id calls share one entry.
        if (mVault == null) {
            return;
        }
        mVault.edit().putString("demandware_customer_login_" + customerId, login).apply();
    }

    /**
     * Returns the login for the specified customer id
     */
    public String getCustomerLogin(String customerId) {
        // Returns null when nothing has been stored for this customer.
        if (mVault == null) {
            return null;
        }
        return mVault.getString("demandware_customer_login_" + customerId, null);
    }

    /**
     * Call to clear the login for the specified customer id
     */
    public void clearCustomerLogin(String customerId) {
        if (mVault == null) {
            return;
        }
        mVault.edit().remove("demandware_customer_login_" + customerId).apply();
    }

    /**
     * Sets the customer's password
     */
    public void setCustomerPassword(String customerId, String password) {
        if (mVault == null) {
            return;
        }
        mVault.edit().putString("demandware_customer_password_" + customerId, password).apply();
    }

    /**
     * Returns the password for the specified customer id
     */
    public String getCustomerPassword(String customerId) {
        if (mVault == null) {
            return null;
        }
        return mVault.getString("demandware_customer_password_" + customerId, null);
    }

    /**
     * Call to clear the password for the specified customer id
     */
    public void clearCustomerPassword(String customerId) {
        if (mVault == null) {
            return;
        }
        mVault.edit().remove("demandware_customer_password_" + customerId).apply();
    }

    /**
     * Sets the customer's shipping address
     */
    public void setCustomerShippingAddress(String customerId, OrderAddress orderAddress) {
        // Shipping and billing use separate keys per customer, so the two addresses never
        // overwrite each other.
        setOrderAddress("demandware_customer_shipping_address_" + customerId, orderAddress);
    }

    /**
     * Returns the customer's shipping address
     */
    public OrderAddress getCustomerShippingAddress(String customerId) {
        return getOrderAddress("demandware_customer_shipping_address_" + customerId);
    }

    /**
     * Sets the customer's billing address
     */
    public void setCustomerBillingAddress(String customerId, OrderAddress orderAddress) {
        setOrderAddress("demandware_customer_billing_address_" + customerId, orderAddress);
    }

    /**
     * Returns the customer's billing address
     */
    public OrderAddress getCustomerBillingAddress(String customerId) {
        return getOrderAddress("demandware_customer_billing_address_" + customerId);
    }

    /**
     * Parses order address from secure prefs
     */
    private OrderAddress getOrderAddress(String key) {
        if (mVault == null) {
            return null;
        }
        String orderAddressStr = mVault.getString(key, null);
        if (orderAddressStr == null) {
            return null;
        }
        try {
            // Unparseable stored JSON yields null, the same as a missing address.
            return LoganSquare.parse(orderAddressStr, OrderAddress.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Persists order address into the secure prefs
     */
    private void setOrderAddress(String key, OrderAddress orderAddress) {
        if (mVault == null) {
            return;
        }
        try {
            // A null address stores null instead of JSON.
            String orderAddressStr = orderAddress == null ? null : LoganSquare.serialize(orderAddress);
            // A serialization failure is only printed, and the previous value stays.
            mVault.edit().putString(key, orderAddressStr).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
