package com.cyvevex.data;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvevex.api.response.BootResponse;

import java.io.IOException;
import java.util.Locale;

/**
 * This class is responsible for managing all user preferences that do not need to be encrypted.
 * Any preferences that do need to be encrypted, please see {@link SecurePrefs}.
 */
public class Prefs {

    private SharedPreferences mSharedPreferences;

    /**
     * Rejects any context that is not the Application object itself, so even a wrapper around the
     * application context throws.
     */
    public Prefs(Context context) {
        if (!(context instanceof Application)) {
            throw new IllegalArgumentException("This should be the application context. Not the activity context");
        }
        // Everything here goes to the single private "prefs" file; renaming it or any key below
        // leaves earlier values unread.
        mSharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
    }

    /**
     * Set if the user has dismissed the landing screen, defined using its version
     */
    public void setLandingScreenDismissedVersion(int version) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        mSharedPreferences.edit().putInt("landing_screen_dismissed_version", version).apply();
    }

    /**
     * Returns the version of the landing screen that the user has dismissed
     */
    public int getLandingScreenDismissedVersion() {
        // -1 means no landing screen version has been dismissed yet.
        return mSharedPreferences.getInt("landing_screen_dismissed_version", -1);
    }

    /**
     * Sets the last signed in customer id
     */
    public void setLastSignedInCustomerId(String customerId) {
        // The customer id is stored under the key "accounts"; get and clear rely on that same key.
        mSharedPreferences.edit().putString("accounts", customerId).apply();
    }

    /**
     * Returns the last signed in customer i.e. the value of setLastSignedInCustomerId()
     */
    public String getLastSignedInCustomerId() {
        return mSharedPreferences.getString("accounts", null);
    }

    /**
     * Call to clear the last signed in customer id
     */
    public void clearLastSignedInCustomer() {
        mSharedPreferences.edit().remove("accounts").apply();
    }

    /**
     * Sets the last boot responses that was received
     */
    public void setLastBootResponse(BootResponse response) {
        // A serialization failure is only printed, so the previously stored response stays in
        // place.
        try {
            if (response != null) {
                String jsonStr = LoganSquare.serialize(response);
                mSharedPreferences.edit().putString("boot_response", jsonStr).apply();
            } else {
                // Storing null removes the key, so getLastBootResponse then returns null.
                mSharedPreferences.edit().putString("boot_response", null).apply();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets if the feedback button should be shown or not
     */
    public void setShowFeedBackButton(boolean showFeedBackButton) {
        mSharedPreferences.edit().putBoolean("show_feedback_button", showFeedBackButton).apply();
    }

    /**
     * Returns if the feedback button should be shown or not
     */
    public boolean shouldShowFeedBackButton() {
        return mSharedPreferences.getBoolean("show_feedback_button", false);
    }

    /**
     * Sets if the location permissions prompt should be shown
     */
    public void setShowLocationPermissionPrompt(boolean showLocationPermissionPrompt) {
        mSharedPreferences.edit().putBoolean("show_location_permission_prompt", showLocationPermissionPrompt).apply();
    }

    /**
     * Returns true if the location permissions prompt should be shown
     */
    public boolean shouldShowLocationPermissionPrompt() {
        // Defaults to true, so the prompt shows until it is explicitly turned off.
        return mSharedPreferences.getBoolean("show_location_permission_prompt", true);
    }

    /**
     * Returns the last boot response that was received, null if there wasn't any response
     */
    public BootResponse getLastBootResponse() {
        String jsonStr = mSharedPreferences.getString("boot_response", null);
        if (jsonStr == null) {
            return null;
        }
        try {
            // Stored JSON that no longer parses into BootResponse gives null, the same result as
            // nothing stored.
            return LoganSquare.parse(jsonStr, BootResponse.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Sets if the drawer has been opened or not
     */
    public void setDrawerOpened(boolean drawerOpened) {
        mSharedPreferences.edit().putBoolean("drawer_opened", drawerOpened).apply();
    }

    /**
     * Returns true if the drawer has been opened
     */
    public boolean wasDrawerOpened() {
        return mSharedPreferences.getBoolean("drawer_opened", false);
    }

    /**
     * Sets the user's last known store country code
     */
    public void setStoreCountryCode(String storeCountryCode) {
        mSharedPreferences.edit().putString("store_country", storeCountryCode).apply();
    }

    /**
     * Returns the user's last known store country code
     */
    public String getStoreCountryCode() {
        return mSharedPreferences.getString("store_country", null);
    }

    /**
     * Returns the after pay info url. If the country code isn't available then returns the url for the US
     */
    public String getAfterPayInfoUrl() {
        // https://static-us.afterpay.com/javascript/modal/de_rebrand_modal.html
        String countryCode = getStoreCountryCode();
        // With no stored store country, the US page is used.
        if (countryCode == null) {
            countryCode = "us";
        }
        // The code is lowercased before being inserted, e.g. "DE" becomes "de_rebrand_modal.html".
        return "https://static-us.afterpay.com/javascript/modal/" + countryCode.toLowerCase() + "_rebrand_modal.html";
    }

    /**
     * Sets the store locale
     */
    public void setStoreLocale(Locale locale) {
        // Stored via Locale.toString(), e.g. "en_US"; null removes the key.
        mSharedPreferences.edit().putString("store_locale", locale == null ? null : locale.toString()).apply();
    }

    /**
     * Returns the locale e.g. en_US, de_DE, en_IN etc.
     */
    public Locale getStoreLocale() {
        String localeStr = mSharedPreferences.getString("store_locale", null);
        if (localeStr == null) {
            return null;
        }
        // Only language and country are rebuilt: "en_US" gives Locale("en", "US"), and a third
        // piece such as a variant is dropped.
        String[] pieces = localeStr.split("_");
        if (pieces.length >= 2) {
            return new Locale(pieces[0], pieces[1]);
        } else if (pieces.length == 1) {
            return new Locale(pieces[0]);
        }
        return null;
    }

    /**
     * Set if the user has enabled notifications or not
     */
    public void setNotifications(boolean notificationEnabled) {
        mSharedPreferences.edit().putBoolean("notifications", notificationEnabled).apply();
    }

    /**
     * Returns true if notifications are enabled or not
     */
    public boolean areNotificationsEnabled() {
        // Notifications count as enabled until the user turns them off.
        return mSharedPreferences.getBoolean("notifications", true);
    }

    /**
     * Set if the 'your basket has expired' has been shown to the user
     */
    public void setBasketExpiredNotificationShown(boolean shown) {
        mSharedPreferences.edit().putBoolean("basket_expired_notification_shown", shown).apply();
    }

    /**
     * Returns if the 'your basket has expired' has been shown to the user
     */
    public boolean isBasketExpiredNotificationShown() {
        // Defaults to true, so the expired-basket message is not shown unless the flag was set to
        // false.
        return mSharedPreferences.getBoolean("basket_expired_notification_shown", true);
    }

    /**
     * Exposes the raw preferences, so callers can bypass the typed accessors and key names above.
     */
    public SharedPreferences getSharedPreferences() {
        return mSharedPreferences;
    }
}
