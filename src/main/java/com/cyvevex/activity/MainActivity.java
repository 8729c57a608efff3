/*
 * Runs the main screen: a navigation drawer whose menu either swaps a catalog, stories or
 * shop-locator fragment into rootFrameLayout or opens other screens through Navigator. The
 * newIntent factories pick the starting fragment with the "section" and "category_id" extras,
 * which are read only on a fresh start, and mCurrentFragment tracks what is shown. An
 * EventReceiver on the app bus, registered in onCreate and removed in onDestroy, rebinds the
 * drawer header when the user signs in or out. On create and resume, when App's
 * isShouldUpdateMarketingCloudAttributes flag is set, location permission and GPS are checked
 * through reusable dialogs before App is asked to send the location.
 */
package com.cyvevex.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.commit451.teleprinter.Teleprinter;
import com.commit451.viewtiful.Viewtiful;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.navigation.NavigationView;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.event.SignedInEvent;
import com.cyvevex.event.SignedOutEvent;
import com.cyvevex.fragment.CatalogFragment;
import com.cyvevex.fragment.LushStoreLocatorFragment;
import com.cyvevex.fragment.StoriesFragment;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.util.AnalyticsUtil;
import com.cyvevex.util.LushProductHelper;
import com.cyvevex.util.Navigator;

import io.getpivot.blocks.StoreLocatorFragment;
import io.getpivot.demandware.model.Customer;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class MainActivity extends ButterKnifeActivity
    implements CatalogFragment.Callback, StoreLocatorFragment.OnPlayServicesUnavailableCallback {
  @BindView(R.id.rootFrameLayout) ViewGroup mRootFragment;
  @BindView(R.id.drawerLayout) DrawerLayout mDrawerLayout;
  @BindView(R.id.navigation) NavigationView mNavigationView;
  /**
   * Header name and email views, found inside the navigation header in onViewCreated; only
   * bindCustomer writes to them.
   */
  TextView mUserName;
  TextView mUserEmail;
  /**
   * The fragment last placed in rootFrameLayout, refreshed from the fragment manager after
   * recreation; the drawer and back handling compare its type so a fragment is never replaced by
   * another of the same kind.
   */
  Fragment mCurrentFragment;
  Teleprinter mTeleprinter;
  EventReceiver mEventReceiver;
  /**
   * Default locale captured in onCreate; onResume restarts the activity if it differs, so a
   * language change made while paused takes effect.
   */
  Locale mLocaleAtStart;
  /**
   * Hides the soft keyboard as soon as the drawer starts opening or is dragged, so the keyboard
   * does not stay over the drawer; closing needs no action.
   */
  private DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.DrawerListener() {
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
      mTeleprinter.hideKeyboard();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
      mTeleprinter.hideKeyboard();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
      if (newState == DrawerLayout.STATE_DRAGGING) {
        mTeleprinter.hideKeyboard();
      }
    }
  };
    /**
     * Built lazily and then reused, so repeated checks from onCreate and onResume show one dialog
     * instead of stacking copies; onDestroy dismisses both.
     */
    private AlertDialog gpsShouldBeEnabledAlertDialog = null;
    private AlertDialog locationPermissionIsNeededAlertDialog = null;


  /**
   * Make an intent for the main activity
   * @param context a context
   * @return that intent
   */
  public static Intent newIntent(Context context) {
    Intent intent = new Intent(context, MainActivity.class);
    // CLEAR_TOP removes activities above an existing MainActivity in the task, so navigating here
    // lands back on the main screen instead of piling another copy on top.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    return intent;
  }

  /**
   * Make an intent for the main activity with the stories tab focused
   * @param context a context
   * @return that intent
   */
  public static Intent newIntentForStories(Context context) {
    Intent intent = newIntent(context);
    // Read in onViewCreated, where "stories" selects StoriesFragment and checks its drawer item.
    intent.putExtra("section", "stories");
    return intent;
  }

  /**
   * Make an intent for the main activity with the shops tab focused
   * @param context a context
   * @return that intent
   */
  public static Intent newIntentForShops(Context context) {
    Intent intent = newIntent(context);
    // Read in onViewCreated, where "shopLocator" selects LushStoreLocatorFragment and checks its
    // drawer item.
    intent.putExtra("section", "shopLocator");
    return intent;
  }

  /**
   * Make an intent for the main activity with the catalog tab focused and
   * with the specified category id chosen
   * @param context a context
   * @param categoryId a category id
   * @return that intent
   */
  public static Intent newIntentForCategory(Context context, String categoryId) {
    Intent intent = newIntent(context);
    // No section is set, so onViewCreated takes the catalog case and hands this id to
    // CatalogFragment.newInstance.
    intent.putExtra("category_id", categoryId);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mEventReceiver = new EventReceiver();
    // Registered first so sign-in and sign-out events reach the header; the matching unregister is
    // in onDestroy.
    App.getInstance().getBus().register(mEventReceiver);

    if (savedInstanceState == null) {
      // Just launched the app directly from an icon.  Tell analytics that
      AnalyticsUtil.INSTANCE.trackEventAppLaunch("Direct");
    } else {
      // Compares the locale string saved by onSaveInstanceState with the current one, e.g. "en_US"
      // against "fr_FR"; a mismatch means the system language changed while the activity was gone,
      // so it restarts with the same intent.
      String oldLanguage = savedInstanceState.getString("locale");
      String newLanguage = Locale.getDefault().toString();
      if (!newLanguage.equals(oldLanguage)) {
        recreateWithNewLocale();
      }
    }

    // Captured after the check so onResume compares against the locale this instance was built
    // for.
    mLocaleAtStart = Locale.getDefault();

      // --- Prompt Location Permission
      if (App.getInstance().isShouldUpdateMarketingCloudAttributes() &&
              checkLocationPermission(Manifest.permission.ACCESS_FINE_LOCATION, 99)) {
          // Reached only when the App flag is set and fine location is already granted; when it is
          // missing, checkLocationPermission may instead have shown the explanation dialog.
          sendLocationToMobilePush();   // => Register location to MobilePush and Marketing Cloud
      }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // --- Prompt Location Permission
    if (App.getInstance().isShouldUpdateMarketingCloudAttributes() &&
            checkLocationPermission(Manifest.permission.ACCESS_FINE_LOCATION, 99)) {
        // Repeated on every resume, so a permission granted in system settings or a GPS switched
        // on is picked up when the user returns.
        sendLocationToMobilePush();   // => Register location to MobilePush and Marketing Cloud
    }

    // A locale change while paused, e.g. from system settings, restarts the activity so resources
    // reload in the new language.
    if (!Locale.getDefault().equals(mLocaleAtStart)) {
      recreateWithNewLocale();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Saved under "locale" so onCreate can detect a language change across recreation.
    outState.putString("locale", Locale.getDefault().toString());
    super.onSaveInstanceState(outState);
  }

  @Override
  public void pleaseSetContentView() {
    // The layout must supply the rootFrameLayout, drawerLayout and navigation views that
    // MainActivity_ViewBinding looks up as required.
    setContentView(R.layout.activity_main);
  }

  @Override
  public void onViewCreated(Bundle savedInstanceState) {

    // Created before the drawer listener is added below, because that listener calls hideKeyboard
    // on it.
    mTeleprinter = new Teleprinter(this);
    
    // These views live inside the navigation header rather than the activity layout, so they are
    // looked up by id here instead of through @BindView.
    ViewGroup header = (ViewGroup)mNavigationView.getHeaderView(0);
    mUserName = (TextView)header.findViewById(R.id.text_user_name);
    mUserEmail = (TextView)header.findViewById(R.id.text_email);
    // Tapping the header only closes the drawer, which is why its content description is the back
    // string.
    mNavigationView.getHeaderView(0).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        mDrawerLayout.closeDrawers();
      }
      
    });
    mNavigationView.getHeaderView(0).setContentDescription(getString(R.string.cd_back));

    // Set up the navigation view menu item watcher
    mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
      @Override
      public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Each known item closes the drawer and returns true to mark the selection handled; any
        // other id returns false.
        switch (menuItem.getItemId()) {
          case R.id.navigation_catalog:
            // Skipped when a CatalogFragment is already shown, so reselecting the current section
            // keeps its state.
            if (!(mCurrentFragment instanceof CatalogFragment)) {
              createAndShowCatalogFragment();
            }
            mDrawerLayout.closeDrawers();
            return true;

          case R.id.navigation_stories:
            if (!(mCurrentFragment instanceof StoriesFragment)) {
              createAndShowStoriesFragment();
            }
            mDrawerLayout.closeDrawers();
            return true;

          case R.id.navigation_shop_locator:
            if (!(mCurrentFragment instanceof LushStoreLocatorFragment)) {
              createAndShowShopLocatorFragment();
            }
            mDrawerLayout.closeDrawers();
            return true;

          case R.id.navigation_wishlist:
            Customer customer = App.getInstance().getCurrentCustomer();
            // A null customer or one whose auth type is "guest" counts as signed out, the same
            // rule bindCustomer uses.
            if (customer == null || "guest".equals(customer.getAuthType())) {
              // Guests have to log in before they can see the wishlist
              Navigator.navigateToLoginToGoToWishlist(MainActivity.this);
            } else {
              // Already logged in, go to the wishlist
              Navigator.navigateToWishlist(MainActivity.this);
            }
            mDrawerLayout.closeDrawers();
            return true;

          case R.id.navigation_profile:
            Navigator.navigateToProfile(MainActivity.this);
            mDrawerLayout.closeDrawers();
            return true;

          case R.id.navigation_settings:
            Navigator.navigateToSettings(MainActivity.this);
            mDrawerLayout.closeDrawers();
            return true;
        }
        return false;
      }
    });

    // Did the previous configuration create a fragment?
    mCurrentFragment = getSupportFragmentManager().findFragmentById(R.id.rootFrameLayout);

    if (savedInstanceState == null) {
      // Figure out which fragment to show initially
      String section = getIntent().getStringExtra("section");
      // A missing section defaults to catalog; an unrecognised value also reaches the catalog case
      // through default.
      if (section == null) {
        section = "catalog";
      }
      switch(section) {
        case "stories":
          createAndShowStoriesFragment();
          mNavigationView.setCheckedItem(R.id.navigation_stories);
          break;

        case "shopLocator":
          createAndShowShopLocatorFragment();
          mNavigationView.setCheckedItem(R.id.navigation_shop_locator);
          break;

        case "catalog":
        default:
          // category_id is null unless the intent came from newIntentForCategory; CatalogFragment
          // receives it as is.
          createAndShowCatalogFragment(getIntent().getStringExtra("category_id"));
          mNavigationView.setCheckedItem(R.id.navigation_catalog);
          break;
      }
    }


    mDrawerLayout.addDrawerListener(mDrawerListener);
    // Sets the header's initial state; later changes arrive through EventReceiver.
    bindCustomer(App.getInstance().getCurrentCustomer());

    new LushProductHelper(this, mRootFragment);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    App.getInstance().getBus().unregister(mEventReceiver);
    // Dismissing dialogs still attached to the finishing activity avoids leaking their windows.
    if (gpsShouldBeEnabledAlertDialog != null) gpsShouldBeEnabledAlertDialog.dismiss();
    if (locationPermissionIsNeededAlertDialog != null) locationPermissionIsNeededAlertDialog.dismiss();
  }

  /**
   * Relaunches with the original intent, so the same section extras apply, and finishes this
   * instance so only one remains.
   */
  private void recreateWithNewLocale() {
    startActivity(getIntent());
    finish();
  }

  private void createAndShowCatalogFragment() {
    createAndShowCatalogFragment(null);
  }

  /**
   * Replaces whatever fills rootFrameLayout, tagged with the section name; mCurrentFragment is
   * assigned before the commit, which runs asynchronously, so drawer checks already see the new
   * fragment.
   */
  private void createAndShowCatalogFragment(String selectedCategoryId) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    mCurrentFragment = CatalogFragment.newInstance(selectedCategoryId);
    transaction.replace(R.id.rootFrameLayout, mCurrentFragment, "catalog");
    transaction.commit();
    // After the next layout pass, window insets are requested again so the new fragment receives
    // them; requestApplyInsets exists only from API 20.
    Viewtiful.onGlobalLayout(mRootFragment, new Runnable() {
      @Override
      public void run() {
        if (Build.VERSION.SDK_INT >= 20) {
          mRootFragment.requestApplyInsets();
        }
      }
    });
  }

  /**
   * Same steps as the catalog version, tagged "stories".
   */
  private void createAndShowStoriesFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    mCurrentFragment = StoriesFragment.newInstance();
    transaction.replace(R.id.rootFrameLayout, mCurrentFragment, "stories");
    transaction.commit();
    Viewtiful.onGlobalLayout(mRootFragment, new Runnable() {
      @Override
      public void run() {
        if (Build.VERSION.SDK_INT >= 20) {
          mRootFragment.requestApplyInsets();
        }
      }
    });
  }

  /**
   * Same steps as the catalog version, tagged "shopLocator".
   */
  private void createAndShowShopLocatorFragment() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    mCurrentFragment = LushStoreLocatorFragment.newInstance();
    transaction.replace(R.id.rootFrameLayout, mCurrentFragment, "shopLocator");
    transaction.commit();
    Viewtiful.onGlobalLayout(mRootFragment, new Runnable() {
      @Override
      public void run() {
        if (Build.VERSION.SDK_INT >= 20) {
          mRootFragment.requestApplyInsets();
        }
      }
    });
  }

  @Override
  public void onBannerClicked(BootResponse.HomeScreenBanner banner) {
    Navigator.navigateToUrl(this, banner.getCallToActionLink());
  }

  @Override
  public void onProductClicked(LushProduct product) {
    Navigator.navigateToProduct(this, product);
  }

  @Override
  public void onDrawerIconPressed(Fragment fragment) {
    // Records in prefs that the drawer has been opened before opening it from the start edge.
    App.getInstance().getPrefs().setDrawerOpened(true);
    mDrawerLayout.openDrawer(Gravity.START);
  }

  private void bindCustomer(Customer customer) {
    // Signed-out state: a blank name and the login prompt in the email slot.
    if (customer == null || "guest".equals(customer.getAuthType())) {
      mUserName.setText("");
      mUserEmail.setText(R.string.login_prompt);
    } else {
      // First and last name joined by one space.
      String userName = customer.getFirstName() + " " + customer.getLastName();
      mUserName.setText(userName);
      mUserEmail.setText(customer.getEmail());
    }
  }

  @Override
  public boolean onBackButtonPressed() {
    // The base class gets the first chance; when it does not consume back, a non-catalog section
    // returns to the catalog before the activity may close.
    if (super.onBackButtonPressed()) {
      return true;
    }
    // Applies only when this is the task's root: back from stories or the shop locator shows the
    // catalog, while back from the catalog returns false, leaving it unhandled here.
    if (isTaskRoot() && !(mCurrentFragment instanceof CatalogFragment)) {
      mNavigationView.setCheckedItem(R.id.navigation_catalog);
      createAndShowCatalogFragment();
      return true;
    }
    return false;
  }

  @Override
  public void onPlayServicesUnavailable(int result) {
    Timber.e("Play Services Unavailable");
    GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
    // User-resolvable errors get the Play Services error dialog with request code 42; other
    // results get a plain message with an OK button.
    if (googleApiAvailability.isUserResolvableError(result)) {
      Dialog dialog = googleApiAvailability.getErrorDialog(this, result, 42);
      dialog.show();
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(R.string.play_services_not_found_message);
      builder.setPositiveButton(R.string.ok, null);
      builder.show();
    }
  }

    /*
     * START - Location / MobilePush
     * */
    public boolean checkLocationPermission( String locationManifestPermissionString, int customCode) {
        // Check if we already have location permission
        if (ContextCompat.checkSelfPermission(this,locationManifestPermissionString) != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission yet.

            // show explanation why this app need permission
            if( App.getInstance().shouldShowLocationPermissionPrompt() )
                this.buildLocationPermissionIsNeededAlertDialog(locationManifestPermissionString, customCode);
            // A missing permission always yields false; the dialog, shown when App allows it,
            // leads to the real request made with customCode.
            return false;

        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 99, used by the checks in onCreate and onResume, is handled; other
        // codes are ignored.
        switch (requestCode) {
            // --- Location Permission ---
            case 99: {
                // empty results mean the request did not go through
                if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ) {
                    // check if we already have location permission
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        // Even with permission, sending still depends on GPS through statusCheck.
                        sendLocationToMobilePush();   // => Register location to MobilePush and Marketing Cloud
                    } else {
                        sendLocationToMobilePush();   // => Register location to MobilePush and Marketing Cloud
                    }
                } else if( grantResults.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]) ) {
                    // Denied without a rationale means the system no longer prompts, so open this app's details settings page.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package URI points the settings screen at this app's own details page.
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
                break;
            }
        }
    }

    /**
     * Sends only when statusCheck passes; otherwise statusCheck has already shown the GPS dialog.
     */
    private void sendLocationToMobilePush(){
        if( this.statusCheck() ) {  // check if GPS is ON
            App.getInstance().sendLocationToMobilePush();
        }
    }

    /**
     * Manually check if GPS is ON
     * */
    public boolean statusCheck() {
        if( !App.getInstance().isShouldUpdateMarketingCloudAttributes() ) return false;  // nothing to do unless the Marketing Cloud attributes should be updated

        // Only the GPS provider is checked, so a device with network location alone counts as off.
        final LocationManager manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE );
        if ( !manager.isProviderEnabled( LocationManager.GPS_PROVIDER ) ) {
            // GPS is OFF
            this.buildGpsShouldBeEnabledAlertMessage();
            return false;

        }   // else GPS is ALREADY enabled
        return true;
    }

    private void buildLocationPermissionIsNeededAlertDialog(final String locationManifestPermissionString, final int customCode) {
        // The dialog is built once with the first permission and code passed in; later calls reuse
        // it, so those captured arguments stay fixed.
        if( locationPermissionIsNeededAlertDialog == null ) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.location_permission_necessary_title));
            builder.setMessage(getString(R.string.location_permission_necessary));
            // Back and outside touches cannot close it; only the buttons can.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                    // A rationale is offered only after an earlier denial, and in that case OK
                    // opens app settings; otherwise it asks the system for the permission, and the
                    // answer arrives in onRequestPermissionsResult with customCode.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{locationManifestPermissionString}, customCode);
                    }
                }
            });
            builder.setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.cancel());
            locationPermissionIsNeededAlertDialog = builder.create();
        }
        // The isShowing guard stops a second show when both onCreate and onResume reach here.
        if(!locationPermissionIsNeededAlertDialog.isShowing()) locationPermissionIsNeededAlertDialog.show();
    }

    /** if GPS is OFF show an alert that GPS needs to be turned ON */
    private void buildGpsShouldBeEnabledAlertMessage() {
        if(gpsShouldBeEnabledAlertDialog == null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.location_title));
            builder.setMessage(getString(R.string.location_gps_permission_necessary));
            builder.setCancelable(false);
            // OK opens the system location source settings; the next onResume runs the check
            // again.
            builder.setPositiveButton(getString(R.string.ok), (dialog, id) -> startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
            builder.setNegativeButton(getString(R.string.cancel), (dialog, id) -> dialog.cancel());
            gpsShouldBeEnabledAlertDialog = builder.create();
        }
        if(!gpsShouldBeEnabledAlertDialog.isShowing()) gpsShouldBeEnabledAlertDialog.show();
    }

    /*
     * END - Location / MobilePush
     * */

  public class EventReceiver {
    @Subscribe
    public void onSignedIn(SignedInEvent event) {
      Timber.d("Got a signed in user");
      // Called through the bus registered in onCreate; the event's customer replaces the header
      // contents.
      bindCustomer(event.customer);
    }

    @Subscribe
    public void onSignedOut(SignedOutEvent event) {
      Timber.d("Got a signed out event");
      // Rebinding with null gives the same header as a guest.
      bindCustomer(null);
    }
  }

}
