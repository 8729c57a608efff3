/*
 * App keeps the process-wide state: preferences, secure preferences, the stored guest basket, two
 * EventBus instances, the current customer, the last boot response, and API clients built for the
 * store country and locale held in Prefs. onCreate creates the buses and preferences, restores the
 * last boot response and starts the Marketing Cloud SDK. It then builds the clients and signs in,
 * in that order. Every client getter goes through checkStore, so a store change stored in Prefs
 * rebuilds all clients on the next access. Sign-in uses the last customer's saved credentials or
 * falls back to a guest token, and the authenticator and basket listener pass the customer id and
 * basket events on.
 */
package com.cyvevex;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.cyvevex.api.AfterpayLushApi;
import com.cyvevex.api.LushApi;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.data.Prefs;
import com.cyvevex.data.SecurePrefs;
import com.cyvevex.data.StorableBasket;
import com.cyvevex.event.BasketFetchedEvent;
import com.cyvevex.event.OrderSubmissionFailedEvent;
import com.cyvevex.event.OrderSubmissionSucceededEvent;
import com.cyvevex.event.SiteDownEvent;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.service.BasketHoldNotificationUpdateService;
import com.cyvevex.util.CrashlyticsTree;
import com.cyvevex.util.LoginUtil;
import com.cyvevex.util.LushBasketManager;
import com.cyvevex.util.MessageHelper;
import com.cyvevex.util.Notifier;
import com.cyvevex.util.PowerReviewsManager;
import com.cyvevex.util.Shhh;
import com.elravex.afterpay.api.BasicAuthInterceptor;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import io.getpivot.api.Callback;
import io.getpivot.api.TLSv12OkHttpClientFactory;
import io.getpivot.demandware.api.CredentialsAuthenticator;
import io.getpivot.demandware.api.LocaleInterceptor;
import io.getpivot.demandware.api.request.AuthRequest;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.util.BasketManager;
import io.getpivot.powerreviews.api.PowerReviewsApi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Application wiring: settings, API objects for the chosen store, buses, the signed-in customer and
 * the last boot response.
 */
public class App extends Application {

    /**
     * Passed to LushApi as its API version on every rebuild.
     */
    private static final String DEMANDWARE_VERSION = "v18_8";
    private static final String AFTERPAY_VERSION = "1";
    /**
     * Merchant id and secret key are handed to the BasicAuthInterceptor of the AfterpayLushApi
     * client.
     */
    private static final String AFTERPAY_MERCHANT_ID = "AFTERPAY_MERCHANT_ID";
    private static final String AFTERPAY_SECRET_KEY = "AFTERPAY_SECRET_KEY";

    /**
     * Set at the start of onCreate; getInstance returns null before then.
     */
    private static App sInstance;

    private Prefs mPrefs;
    private SecurePrefs mSecurePrefs;
    private StorableBasket mStorableBasket;
    private EventBus mBus;
    private EventBus mSiteDownEventBus;
    private BootResponse mBootResponse;
    private MessageHelper mMessageHelper;
    private Customer mCurrentCustomer;
    /**
     * Starts true, but shouldShowFeedBackButton also needs a chatter link in the boot response.
     */
    private boolean mShowFeedBackButton = true;

    // Built for mCountryCode/mLocale; rebuilt when the stored store changes.
    private String mCountryCode;
    private Locale mLocale;
    private LushApi mApi;
    private LushBasketManager mBasketManager;
    private AfterpayLushApi mAfterPayApi;
    private PowerReviewsApi mPowerReviewsApi;
    private PowerReviewsManager mPowerReviewsManager;

    /**
     * One authenticator lives across rebuilds, and buildApis points it at each new LushApi. On
     * sign-in it records the customer and gives their id to whichever basket manager is current at
     * that moment. Credentials are looked up per customer id in SecurePrefs.
     */
    private final CredentialsAuthenticator mAuthenticator = new CredentialsAuthenticator() {
        @Override
        protected void onUserSignedIn(Customer customer) {
            mCurrentCustomer = customer;
            mBasketManager.setCustomer(customer.getCustomerId());
        }

        @Override
        protected String getUsername(String customerId) {
            return mSecurePrefs.getCustomerLogin(customerId);
        }

        @Override
        protected String getPassword(String customerId) {
            return mSecurePrefs.getCustomerPassword(customerId);
        }
    };

    /**
     * Every fetched basket, even null, is posted on mBus. Only guest baskets are written to
     * mStorableBasket, and a deleted guest basket clears it. Baskets of registered customers are
     * not stored.
     */
    private final BasketManager.BasketListener<LushBasket> mBasketListener = new BasketManager.BasketListener<LushBasket>() {
        @Override
        public void onBasketFetched(LushBasket basket) {
            mBus.post(new BasketFetchedEvent(basket));
            if (isGuest()) {
                mStorableBasket.setStoredResult(basket);
            }
            // The hold notification work is queued only when the basket carries a reservation
            // timestamp and the boot response has inventory reservation enabled; without a boot
            // response, nothing is queued.
            if (basket != null && basket.getInventoryReservationTimestamp() != null
                    && mBootResponse != null && mBootResponse.isInventoryReservationEnabled()) {
                BasketHoldNotificationUpdateService.enqueueWork(App.this);
            }
        }

        @Override
        public void onBasketDeleted() {
            if (isGuest()) {
                mStorableBasket.clearResult();
            }
        }
    };

    // A 503 from the shop server means the site is down.
    private final Interceptor mSiteDownInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The response goes back to OkHttp unchanged; a 503 only adds a side event.
            Response response = chain.proceed(chain.request());
            if (response.code() == 503) {
                // Interceptors run on OkHttp threads, and EventBus delivers to subscribers on the
                // posting thread by default, so posting through a main-looper Handler gives
                // site-down subscribers the event on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mSiteDownEventBus.post(new SiteDownEvent());
                    }
                });
            }
            return response;
        }
    };

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        // A FirebaseApp is created from fixed options only when none exists yet. A
        // RuntimeException from setup or the Crashlytics lookup only turns crash logging off, and
        // startup continues.
        try {
            if (FirebaseApp.getApps(this).isEmpty()) {
                FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                        .setApplicationId("1:0:android:0").setApiKey("placeholder").setProjectId("placeholder").build());
            }
            // Crashlytics is only there when its component is registered (the manifest declares it).
            if (FirebaseApp.getInstance().get(FirebaseCrashlytics.class) != null) {
                Timber.plant(new CrashlyticsTree());
            }
        } catch (RuntimeException e) {
            Timber.d(e, "Crash reports off");
        }

        // The App registers itself so its @Subscribe methods receive order results; site-down
        // events travel on a separate bus.
        mBus = new EventBus();
        mBus.register(this);
        mSiteDownEventBus = new EventBus();
        // mPrefs must exist before setBootResponse, which writes back to it. mSecurePrefs must
        // exist before signInLastCustomer reads credentials.
        mPrefs = new Prefs(this);
        mSecurePrefs = new SecurePrefs(this, new String(Shhh.SECURE_SECRET));
        mStorableBasket = new StorableBasket(this);
        // A process restart starts from the last stored boot response.
        setBootResponse(mPrefs.getLastBootResponse());
        MarketingCloudSdk.init(this);

        // The clients must exist before sign-in. getApi inside signInLastCustomer then finds the
        // country and locale unchanged and reuses them.
        buildApis();
        signInLastCustomer();
    }

    /**
     * Records the country and locale first, because checkStore compares against them. It rebuilds
     * all five clients and re-applies the current customer's auth, so a store change keeps the
     * sign-in. It is synchronized with checkStore, so concurrent getters cannot rebuild twice.
     */
    private synchronized void buildApis() {
        mCountryCode = getCountryCode();
        mLocale = getAcceptedLocale();
        // The store's locale becomes the default one, which the screens check to recreate themselves.
        if (mPrefs.getStoreLocale() != null) {
            Locale.setDefault(mLocale);
        }
        String baseUrl = getString(R.string.server_base_url);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TLSv12OkHttpClientFactory.setTLS12OkHttpClientSocketFactory(builder);
        LocaleInterceptor localeInterceptor = new LocaleInterceptor();
        localeInterceptor.setAcceptedLocales(Collections.singleton(mLocale));
        // Every LushApi request carries the store locale, and every response passes the 503 check.
        builder.addInterceptor(localeInterceptor).addInterceptor(mSiteDownInterceptor);
        mApi = new LushApi(baseUrl, new String(Shhh.DEMANDWARE_CLIENT_ID), mCountryCode, DEMANDWARE_VERSION,
                builder, mAuthenticator, mLocale);
        mAuthenticator.setDemandwareApi(mApi);

        // Each rebuild makes a new basket manager with the listener attached. Callers should fetch
        // it again through getBasketManager rather than keep the old one.
        mBasketManager = new LushBasketManager(mApi);
        mBasketManager.addBasketListener(mBasketListener);
        // On the first build at startup no customer is set yet. On later rebuilds the new client
        // and basket manager receive the existing token and id.
        if (mCurrentCustomer != null) {
            mApi.setAuthorization(mCurrentCustomer.getCustomerAuth());
            mBasketManager.setCustomer(mCurrentCustomer.getCustomerId());
        }

        mAfterPayApi = new AfterpayLushApi(baseUrl, AFTERPAY_VERSION,
                new BasicAuthInterceptor(AFTERPAY_MERCHANT_ID, AFTERPAY_SECRET_KEY));

        // The reviews base URL is fixed in PowerReviewsApi; requests are sent to the server's host.
        final HttpUrl server = HttpUrl.get(baseUrl);
        OkHttpClient.Builder reviewsBuilder = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Only the scheme, host and port are swapped for those of the server base URL. The
                // path and query that PowerReviewsApi built are kept.
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            }
        });
        // The reviews locale is mLocale.toString(); for example, Locale.CANADA_FRENCH gives
        // "fr_CA".
        mPowerReviewsApi = new PowerReviewsApi(new String(Shhh.POWER_REVIEWS_API_KEY),
                new String(Shhh.POWER_REVIEWS_MERCHANT_GROUP_ID), new String(Shhh.POWER_REVIEWS_MERCHANT_ID),
                mLocale.toString(), reviewsBuilder);
        mPowerReviewsManager = new PowerReviewsManager(mPowerReviewsApi);
    }

    // The API objects follow the store country and locale stored in Prefs.
    private synchronized void checkStore() {
        // For example, switching the stored country from US to CA makes getCountryCode return
        // "CA", which differs from the recorded "US", so all clients are rebuilt. Equal values
        // leave them untouched.
        if (!getCountryCode().equals(mCountryCode) || !getAcceptedLocale().equals(mLocale)) {
            buildApis();
        }
    }

    /**
     * Reads the last signed-in id from Prefs and that customer's login and password from
     * SecurePrefs. If the id, login or password is missing, it signs in as a guest. On success the
     * password and customer go to LoginUtil.onLogin; on failure the error is logged and guest
     * sign-in follows.
     */
    private void signInLastCustomer() {
        String customerId = mPrefs.getLastSignedInCustomerId();
        final String login = customerId == null ? null : mSecurePrefs.getCustomerLogin(customerId);
        final String password = customerId == null ? null : mSecurePrefs.getCustomerPassword(customerId);
        if (login == null || password == null) {
            authGuestUser();
            return;
        }
        getApi().auth(login, password, AuthRequest.create("credentials"), new Callback<Customer>() {
            @Override
            public void onResponse(Customer customer) {
                LoginUtil.onLogin(password, customer, true);
            }

            @Override
            public void onFailure(Throwable t) {
                Timber.e(t, null);
                authGuestUser();
            }
        });
    }

    // An order result no open checkout screen took (they cancel its delivery) becomes a notification.
    @Subscribe
    public void onOrderSubmissionSucceeded(OrderSubmissionSucceededEvent event) {
        Notifier.postOrderSucceededNotification(this, event.order);
    }

    /**
     * A failed order result is handled the same way, with the throwable passed to the
     * notification.
     */
    @Subscribe
    public void onOrderSubmissionFailed(OrderSubmissionFailedEvent event) {
        Notifier.postOrderFailedNotification(this, event.throwable);
    }

    /**
     * On success it sets the current customer, which also hands it to the authenticator, installs
     * its token on the API and gives its id to the basket manager. On failure it only logs,
     * leaving the current customer as it was.
     */
    public void authGuestUser() {
        getApi().auth(AuthRequest.create("guest"), new Callback<Customer>() {
            @Override
            public void onResponse(Customer customer) {
                setCurrentCustomer(customer);
                getApi().setAuthorization(customer.getCustomerAuth());
                getBasketManager().setCustomer(customer.getCustomerId());
            }

            @Override
            public void onFailure(Throwable t) {
                Timber.e(t, null);
            }
        });
    }

    private boolean isGuest() {
        // A null customer counts as not a guest, so baskets fetched before any sign-in completes
        // are not stored.
        return mCurrentCustomer != null && "guest".equals(mCurrentCustomer.getAuthType());
    }

    /**
     * The getters below each run checkStore first, so the returned client always matches the store
     * currently held in Prefs.
     */
    public LushApi getApi() {
        checkStore();
        return mApi;
    }

    public AfterpayLushApi getAfterPayApi() {
        checkStore();
        return mAfterPayApi;
    }

    public BasketManager<LushBasket> getBasketManager() {
        checkStore();
        return mBasketManager;
    }

    public PowerReviewsApi getPowerReviewsApi() {
        checkStore();
        return mPowerReviewsApi;
    }

    public PowerReviewsManager getPowerReviewsManager() {
        checkStore();
        return mPowerReviewsManager;
    }

    public String getCountryCode() {
        String countryCode = mPrefs.getStoreCountryCode();
        // With no stored store, the country defaults to "US" and the locale to Locale.US.
        return countryCode == null ? "US" : countryCode;
    }

    public Locale getAcceptedLocale() {
        Locale locale = mPrefs.getStoreLocale();
        return locale == null ? Locale.US : locale;
    }

    public String getDemandwareUrlForCurrentCountry() {
        // Returns the same base URL whatever the country.
        return getString(R.string.server_base_url);
    }

    public BootResponse getBootResponse() {
        return mBootResponse;
    }

    public void setBootResponse(BootResponse bootResponse) {
        mBootResponse = bootResponse;
        // A null boot response keeps the previous MessageHelper but still stores null in Prefs.
        if (bootResponse != null) {
            mMessageHelper = new MessageHelper(this, bootResponse);
        }
        mPrefs.setLastBootResponse(bootResponse);
    }

    public MessageHelper getMessageHelper() {
        return mMessageHelper;
    }

    public EventBus getBus() {
        return mBus;
    }

    public EventBus getSiteDownEventBus() {
        return mSiteDownEventBus;
    }

    public Customer getCurrentCustomer() {
        return mCurrentCustomer;
    }

    public void setCurrentCustomer(Customer customer) {
        mCurrentCustomer = customer;
        mAuthenticator.setCustomer(customer);
    }

    public Prefs getPrefs() {
        return mPrefs;
    }

    public SecurePrefs getSecurePrefs() {
        return mSecurePrefs;
    }

    public StorableBasket getStorableBasket() {
        return mStorableBasket;
    }

    private BootResponse.ExternalLink getChatterLink() {
        if (mBootResponse == null || mBootResponse.getExternalLinks() == null) {
            return null;
        }
        // Returns the first matching link, or null when there is no boot response or no links.
        for (BootResponse.ExternalLink link : mBootResponse.getExternalLinks()) {
            if (isChatter(link)) {
                return link;
            }
        }
        return null;
    }

    private static boolean isChatter(BootResponse.ExternalLink link) {
        // Label and href are joined and lowercased with Locale.US, so "chatter" matches anywhere
        // in either one; for example, a label "Chatter Forum" matches whatever its href is.
        return (link.getLabel() + " " + link.getHref()).toLowerCase(Locale.US).contains("chatter");
    }

    public String getChatterUrl() {
        BootResponse.ExternalLink link = getChatterLink();
        return link == null ? null : link.getHref();
    }

    public List<BootResponse.ExternalLink> getExternalLinksWithoutChatter() {
        // Returns a new list, never null; it is empty when there is no boot response or no links.
        List<BootResponse.ExternalLink> links = new ArrayList<>();
        if (mBootResponse != null && mBootResponse.getExternalLinks() != null) {
            for (BootResponse.ExternalLink link : mBootResponse.getExternalLinks()) {
                if (!isChatter(link)) {
                    links.add(link);
                }
            }
        }
        return links;
    }

    // The store's own website, named as in the country choice.
    public BootResponse.ExternalLink getCustomLastExternalLink() {
        Locale locale = getAcceptedLocale();
        // The label is chosen by exact locale: fr_CA gives lushfrca, en_CA gives lushca, and
        // anything else gives cyvevex. The href is always the server base URL.
        int label = Locale.CANADA_FRENCH.equals(locale) ? R.string.lushfrca
                : Locale.CANADA.equals(locale) ? R.string.lushca : R.string.cyvevex;
        return new BootResponse.ExternalLink(getString(label), getDemandwareUrlForCurrentCountry());
    }

    public boolean isAfterpayEnabled() {
        // Needs a minimum threshold from the boot response and no disable flag; with no boot
        // response it returns false.
        return mBootResponse != null && mBootResponse.getAfterPayMinThresholdAmount() != null
                && !mBootResponse.isAfterPayDisabled();
    }

    public Double getAfterPayMinThresholdAmount() {
        return mBootResponse == null ? null : mBootResponse.getAfterPayMinThresholdAmount();
    }

    public Double getAfterPayMaxThresholdAmount() {
        return mBootResponse == null ? null : mBootResponse.getAfterPayMaxThresholdAmount();
    }

    public String getAfterPayMerchantRef() {
        // For example, "android-US" when no store is stored.
        return "android-" + getCountryCode();
    }

    public boolean isPayPalEnabled() {
        // PayPal counts as off while no boot response is loaded.
        return mBootResponse != null && !mBootResponse.isPayPalDisabled();
    }

    public boolean shouldShowFeedBackButton() {
        return mShowFeedBackButton && getChatterUrl() != null;
    }

    public void setShowFeedBackButton(boolean showFeedBackButton) {
        mShowFeedBackButton = showFeedBackButton;
    }

    public boolean shouldShowLocationPermissionPrompt() {
        return mPrefs.shouldShowLocationPermissionPrompt();
    }

    public boolean isShouldUpdateMarketingCloudAttributes() {
        // True only when the Marketing Cloud SDK reports ready and notifications are enabled in
        // Prefs.
        return MarketingCloudSdk.isReady() && mPrefs.areNotificationsEnabled();
    }

    public void sendLocationToMobilePush() {
        // Nothing is sent without the fine location permission, or when the GPS provider has no
        // last known fix.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            Location location = ((LocationManager) getSystemService(LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location != null) {
                MarketingCloudSdk.getInstance().setLocation(location);
            }
        }
    }
}
