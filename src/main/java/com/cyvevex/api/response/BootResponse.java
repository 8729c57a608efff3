/*
 * Holds the boot payload as parsed from JSON and answers the app's questions about it. Those
 * questions include whether an update is required, which payment options are off and what landing
 * and banner content to show. The LoganSquare annotations name each field's JSON key, and the
 * mappers in this package fill the protected fields directly through package access. Most helpers
 * read the nested Features or MinimumVersion object and fall back to a fixed answer when that
 * object is absent.
 */
package com.cyvevex.api.response;

import android.content.Context;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.cyvevex.R;
import com.cyvevex.model.SocialLabel;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

@JsonObject
public class BootResponse {
    /**
     * Maps a fault key to its message; an entry may be null when the JSON gave null, and the whole
     * map is null when the key was absent or not an object.
     */
    @JsonField(name = "fault_messages")
    protected HashMap<String, String> mFaultMessages;
    @JsonField(name = "default_fault_message")
    protected String mDefaultFaultMessage;
    @JsonField(name = "system_messages")
    protected ArrayList<SystemMessage> mSystemMessages;
    @JsonField(name = "external_links")
    protected ArrayList<ExternalLink> mExternalLinks;
    @JsonField(name = "social_feed")
    protected String mSocialFeed;
    @JsonField(name = "social_labels")
    protected ArrayList<SocialLabel> mSocialLabels;
    @JsonField(name = "minimum_version")
    protected MinimumVersion mMinimumVersion;
    @JsonField(name = "features")
    protected Features mFeatures;
    /**
     * Has no JSON annotation, so the mappers neither read nor write it; only setBannerMessages
     * changes it.
     */
    protected BannerMessages mBannerMessages;
    @JsonField(name = "landing_screen")
    protected LandingScreen mLandingScreen;
    @JsonField(name = "home_screen_banner")
    protected HomeScreenBanner mHomeScreenBanner;

    /**
     * Protected, so only code in this package, such as the mappers, and subclasses can create an
     * empty instance.
     */
    protected BootResponse() {}

    public HashMap<String, String> getFaultMessages() {
        return mFaultMessages;
    }

    public String getDefaultFaultMessage() {
        return mDefaultFaultMessage;
    }

    public ArrayList<SystemMessage> getSystemMessages() {
        return mSystemMessages;
    }

    public ArrayList<ExternalLink> getExternalLinks() {
        return mExternalLinks;
    }

    public String getSocialFeed() {
        return mSocialFeed;
    }

    public ArrayList<SocialLabel> getSocialLabels() {
        return mSocialLabels;
    }

    /**
     * Example: a minimum of 237 gives true, and 236 or lower gives false. A missing block or a
     * code of 0 also gives false, because the first two checks stop before the comparison.
     */
    public boolean isUpdateRequired() {
        // 236 is the version code of this build
        if (mMinimumVersion != null && mMinimumVersion.androidVersionCode > 0 &&
            236 < mMinimumVersion.androidVersionCode) {
            return true;
        }

        return false;
    }

    /**
     * Returns the server's store URL when it is present and non-empty. Otherwise it builds a store
     * details URL from this app's package name, so the result is never null.
     */
    public String getPlayStoreUrl(Context context) {
        if (mMinimumVersion != null && !TextUtils.isEmpty(mMinimumVersion.googlePlayUrl)) {
            return mMinimumVersion.googlePlayUrl;
        } else {
            String packageName = context.getPackageName();
            return "https://play.google.com/store/apps/details?id=" + packageName;
        }
    }

    /**
     * Prefers the server message; a null or empty message, or no minimum_version block, falls back
     * to the app's own string.
     */
    public String getUpdateMessage(Context context) {
        if (mMinimumVersion != null && !TextUtils.isEmpty(mMinimumVersion.message)) {
            return mMinimumVersion.message;
        } else {
            // default update-required message resource
            return context.getString(R.string.app_update_required_message);
        }
    }

    /**
     * With no features block, checkout counts as enabled. With one, it is off only when checkout
     * is false, and because the field starts true an omitted checkout key keeps it on.
     */
    public boolean isCheckoutDisabled() {
        return (mFeatures != null) && !mFeatures.checkout;
    }

    /**
     * This flag starts false, unlike checkout. So a features block that omits enableAfterpayApp
     * reports AfterPay as disabled, while having no features block reports it as not disabled.
     */
    public boolean isAfterPayDisabled(){
        return (mFeatures != null) && !mFeatures.enableAfterpayApp;
    }

    /**
     * Same rule as AfterPay: false without a features block, true when the block omits the flag or
     * sets it false.
     */
    public boolean isPayPalDisabled() {
        return (mFeatures != null) && !mFeatures.enablePayPalApp;
    }

    /**
     * Null means no lower limit was given, either because there is no features block or because
     * the amount was missing or null.
     */
    public Double getAfterPayMinThresholdAmount() {
        if (mFeatures == null) {
            return null;
        }

        return mFeatures.apMinThresholdAmount;
    }

    public Double getAfterPayMaxThresholdAmount() {
        if (mFeatures == null) {
            return null;
        }

        return mFeatures.apMaxThresholdAmount;
    }

    /**
     * Defaults to off: false without a features block and false when the block omits the flag;
     * isBasketClearingEnabled follows the same rule.
     */
    public boolean isInventoryReservationEnabled() {
        return (mFeatures != null) && mFeatures.enableReserveInventory;
    }

    public boolean isBasketClearingEnabled() {
        return (mFeatures != null) && mFeatures.enableBasketClearing;
    }

    /**
     * Null when there is no features block or no date was sent.
     */
    public Date getBasketClearTimestamp() {
        return (mFeatures != null) ? mFeatures.basketClearDatetime : null;
    }

    public BannerMessages getBannerMessages() {
        return mBannerMessages;
    }

    public void setBannerMessages(BannerMessages bannerMessages) {
        mBannerMessages = bannerMessages;
    }

    public LandingScreen getLandingScreen() {
        return mLandingScreen;
    }

    public HomeScreenBanner getHomeScreenBanner() {
        return mHomeScreenBanner;
    }

    public void setHomeScreenBanner(HomeScreenBanner homeScreenBanner) {
        mHomeScreenBanner = homeScreenBanner;
    }


    /**
     * One entry of external_links, a display label and a target; the public constructor lets other
     * code build a link without JSON.
     */
    @JsonObject
    public static final class ExternalLink {
        @JsonField(name = "label")
        protected String mLabel;
        @JsonField(name = "href")
        protected String mHref;

        protected ExternalLink() {}

        public ExternalLink(String label, String href) {
            mLabel = label;
            mHref = href;
        }

        public String getLabel() {
            return mLabel;
        }

        public String getHref() {
            return mHref;
        }
    }

    /**
     * One entry of system_messages; both strings are set only through package access, as this
     * class has no setters.
     */
    @JsonObject
    public static final class SystemMessage {
        @JsonField(name = "message")
        protected String mMessage;
        @JsonField(name = "type")
        protected String mType;

        protected SystemMessage() {}

        public String getType() {
            return mType;
        }

        public String getMessage() {
            return mMessage;
        }
    }

    /**
     * Its public fields are read by isUpdateRequired, getPlayStoreUrl and getUpdateMessage;
     * androidVersionCode stays 0 when the server sends none.
     */
    @JsonObject
    public static final class MinimumVersion {
        @JsonField(name = "android")
        public int androidVersionCode;
        @JsonField(name = "google_play_url")
        public String googlePlayUrl;
        @JsonField(name = "message")
        public String message;

        protected MinimumVersion() {}
    }

    /**
     * Switches read by the payment and basket helpers above; checkout alone starts true, so it
     * defaults to on while every other flag defaults to off.
     */
    @JsonObject
    public static final class Features {
        @JsonField(name = "apMaxThresholdAmount")
        protected Double apMaxThresholdAmount;

        @JsonField(name = "apMinThresholdAmount")
        protected Double apMinThresholdAmount;

        /**
         * The initial true survives when the key is absent, because the mapper assigns only fields
         * whose keys appear.
         */
        @JsonField(name = "checkout")
        public boolean checkout = true;

        @JsonField(name = "enableAfterpayApp")
        public boolean enableAfterpayApp;

        @JsonField(name = "enablePayPalApp")
        public boolean enablePayPalApp;

        @JsonField(name = "enableReserveInventory")
        public boolean enableReserveInventory;

        @JsonField(name = "enableBasketClearing")
        public boolean enableBasketClearing;

        @JsonField(name = "basketClearDatetime")
        public Date basketClearDatetime;

        @JsonField(name = "reserveInventoryCheckout")
        public int reserveInventoryCheckout;

        @JsonField(name = "reserveInventoryBasket")
        public int reserveInventoryBasket;

        @JsonField(name = "global")
        public boolean global;

        @JsonField(name = "apple_pay")
        public boolean applePay;

        protected Features() {}
    }

    /**
     * Three banner strings with public setters; no annotated field of BootResponse refers to this
     * type.
     */
    @JsonObject
    public static final class BannerMessages {
        @JsonField(name = "cart_banner")
        protected String mCartBanner;
        @JsonField(name = "home_banner")
        protected String mHomeBanner;
        @JsonField(name = "shipping_banner")
        protected String mShippingBanner;

        public String getCartBanner() {
            return mCartBanner;
        }

        public String getHomeBanner() {
            return mHomeBanner;
        }

        public String getShippingBanner() {
            return mShippingBanner;
        }

        public void setCartBanner(String cartBanner) {
            mCartBanner = cartBanner;
        }

        public void setHomeBanner(String homeBanner) {
            mHomeBanner = homeBanner;
        }

        public void setShippingBanner(String shippingBanner) {
            mShippingBanner = shippingBanner;
        }
    }

    /**
     * Landing-screen settings. The two button flags are Boolean so that null can mean not sent,
     * unlike mIsEnabled, which is simply false when not sent.
     */
    @JsonObject
    public static final class LandingScreen {
        @JsonField(name = "screen_version")
        protected int mScreenVersion;
        @JsonField(name = "screen_enabled")
        protected boolean mIsEnabled;
        @JsonField(name = "landing_page_url")
        protected String mLandingPageUrl;
        @JsonField(name = "button_one_enabled")
        protected Boolean mIsButtonOneEnabled;
        @JsonField(name = "button_one_message")
        protected String mButtonOneMessage;
        @JsonField(name = "button_one_url")
        protected String mButtonOneUrl;
        @JsonField(name = "button_two_enabled")
        protected Boolean mIsButtonTwoEnabled;
        @JsonField(name = "button_two_message")
        protected String mButtonTwoMessage;
        @JsonField(name = "button_two_url")
        protected String mButtonTwoUrl;

        protected LandingScreen() {}

        public int getScreenVersion() {
            return mScreenVersion;
        }
        public boolean isEnabled() {
            return mIsEnabled;
        }

        public String getLandingPageUrl() {
            return mLandingPageUrl;
        }

        /**
         * Can return null when the flag was absent or null in the JSON, and unboxing a null
         * Boolean throws, so check it first.
         */
        public Boolean getButtonOneEnabled() {
            return mIsButtonOneEnabled;
        }

        public String getButtonOneMessage() {
            return mButtonOneMessage;
        }

        public String getButtonOneUrl() {
            return mButtonOneUrl;
        }

        public Boolean getButtonTwoEnabled() {
            return mIsButtonTwoEnabled;
        }

        public String getButtonTwoMessage() {
            return mButtonTwoMessage;
        }

        public String getButtonTwoUrl() {
            return mButtonTwoUrl;
        }

        public void setScreenVersion(int version) {
            mScreenVersion = version;
        }
    }

    @JsonObject
    public static final class HomeScreenBanner {
        @JsonField(name = "background_image")
        protected String mBackgroundImage;
        @JsonField(name = "banner_text")
        protected String mBannerText;
        @JsonField(name = "banner_sub_text")
        protected String mBannerSubText;
        @JsonField(name = "call_to_action")
        protected String mCallToActionText;
        @JsonField(name = "call_to_action_link")
        protected String mCallToActionLink;

        protected HomeScreenBanner() {}

        public HomeScreenBanner(String backgroundImg, String message, String subMessage, String actionButton,
                String actionLink) {
            mBackgroundImage = backgroundImg;
            mBannerText = message;
            mBannerSubText = subMessage;
            mCallToActionText = actionButton;
            mCallToActionLink = actionLink;
        }

        public String getBackgroundImage() {
            return mBackgroundImage;
        }

        public String getBannerText() {
            return mBannerText;
        }

        public String getBannerSubText() {
            return mBannerSubText;
        }

        public String getCallToActionText() {
            return mCallToActionText;
        }

        public String getCallToActionLink() {
            return mCallToActionLink;
        }

        /**
         * True when at least one of the five strings is non-null and non-empty. For example, only
         * banner text "Sale" gives true, while all null or all "" gives false.
         */
        public boolean hasFields() {
            return !TextUtils.isEmpty(mBackgroundImage) || !TextUtils.isEmpty(mBannerText) ||
                !TextUtils.isEmpty(mBannerSubText) || !TextUtils.isEmpty(mCallToActionText) ||
                !TextUtils.isEmpty(mCallToActionLink);
        }
    }
}
