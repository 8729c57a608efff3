/*
 * Shows the settings screen, with a notifications switch that is stored in the app preferences and
 * mirrored to push messaging. It also has a store country row that opens a selection screen, and a
 * location switch that reflects both the fine location grant and whether GPS is on. bindPrefs
 * fills the views from preferences when the view is created, and again when country selection
 * returns RESULT_OK for request code 1. The location switch is recomputed from
 * hasLocationPermission on resume and on each tap, never from the tap itself. A change of default
 * locale since creation recreates the screen.
 */
package com.cyvevex.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.data.Prefs;
import com.cyvevex.util.Navigator;
import com.mikepenz.aboutlibraries.Libs;
import com.mikepenz.aboutlibraries.LibsBuilder;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import java.util.Locale;

public class SettingsActivity extends ButterKnifeActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @BindView(R.id.toolbar_title) TextView mToolbarTitle;

    @BindView(R.id.toolbar) Toolbar mToolbar;

    @BindView(R.id.switch_notifications) SwitchCompat mSwitchNotifications;

    @BindView(R.id.text_country) TextView mTextCountry;

    @BindView(R.id.country_root) ViewGroup mCountryRoot;

    @BindView(R.id.switch_location_permission) SwitchCompat mSwitchLocationPermission;

    /**
     * Created lazily the first time a tap finds the permission missing, then reused; onDestroy
     * dismisses it if it exists.
     */
    private AlertDialog locationPermissionIsNeededAlertDialog = null;

    @OnClick(R.id.row_notifications)
    void onNotificationsClicked() {
        // Toggling the switch fires onNotificationsCheckChanged through its checked-change
        // listener, so the row and the switch share one save path.
        mSwitchNotifications.setChecked(!mSwitchNotifications.isChecked());
    }

    /**
     * The row and the switch both land here. Whatever state the tap leaves on the switch, it is
     * reset here from hasLocationPermission().
     */
    @OnClick({R.id.row_location_permission, R.id.switch_location_permission})
    void onLocationPermissionClicked() {
        mSwitchLocationPermission.setChecked(hasLocationPermission());

        // Without the fine location grant, the explanation dialog is shown and its request uses
        // code 99, the code onRequestPermissionsResult matches.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            buildLocationPermissionIsNeededAlertDialog(Manifest.permission.ACCESS_FINE_LOCATION,
                99);
        } else if (!hasLocationPermission()) {
            // Permission is granted but the GPS provider is off. Open the location settings.
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else {
            // The location services is enabled and granted. Open up the app settings.

            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);

            startActivity(intent);
        }
    }

    @OnCheckedChanged(R.id.switch_notifications)
    void onNotificationsCheckChanged(boolean checked) {
        // The preference is saved first, so it holds even when the push SDK is not ready and push
        // state is left unchanged.
        App.getInstance().getPrefs().setNotifications(checked);
        if (MarketingCloudSdk.isReady()) {
            MarketingCloudSdk sdk = MarketingCloudSdk.getInstance();
            if (sdk != null) {
                if (checked) {
                    sdk.getPushMessageManager().enablePush();
                }
                else {
                    sdk.getPushMessageManager().disablePush();
                }
            }
        }
    }

    @OnClick(R.id.country_root)
    void onCountryClicked() {
        // Request code 1 is the one onActivityResult checks before rebinding the preferences.
        Navigator.navigateToCountrySelection(this, 1);
    }

    /**
     * The default locale captured at the end of onViewCreated; onResume compares against it.
     */
    private Locale mLocaleAtStart;

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_settings);
    }

    @Override
    public void onViewCreated(final Bundle savedInstanceState) {
        mToolbarTitle.setText(R.string.settings_label);

        // Toolbar back navigation
        mToolbar.setNavigationIcon(R.drawable.ic_back_24dp);
        mToolbar.setNavigationContentDescription(R.string.back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Only the licenses item is handled, by opening the library list screen with icon, version
        // and version name shown; any other item returns false so default handling applies.
        mToolbar.inflateMenu(R.menu.settings);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final MenuItem item) {

                if (item.getItemId() == R.id.menu_licenses) {
                    new LibsBuilder().withActivityStyle(Libs.ActivityStyle.LIGHT).withAboutIconShown(
                        true).withAboutVersionShown(true).withAboutVersionShownName(
                        true).start(SettingsActivity.this);
                    return true;
                }

                return false;
            }
        });

        bindPrefs();

        // Taken after binding; if a later resume finds a different default locale, recreate runs
        // onViewCreated again and takes a fresh value here.
        mLocaleAtStart = Locale.getDefault();
    }

    @Override protected void onResume() {
        super.onResume();

        // Refreshed on every resume because the grant or GPS state can change in the system
        // settings screens this activity opens.
        mSwitchLocationPermission.setChecked(hasLocationPermission());

        // See if the locale changed since start. If so, let's
        // recreate the activity to use the selected locale.
        Locale current = Locale.getDefault();
        if (!current.equals(mLocaleAtStart)) recreate();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (locationPermissionIsNeededAlertDialog != null) locationPermissionIsNeededAlertDialog.dismiss();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from country selection (request code 1) rebinds; a cancel
        // leaves the views as they are.
        if (requestCode == 1
            && resultCode == RESULT_OK) {
            bindPrefs();
        }
    }

    private void bindPrefs() {
        Prefs prefs = App.getInstance().getPrefs();
        mSwitchNotifications.setChecked(prefs.areNotificationsEnabled());
        setCountrySelection(prefs);
        mSwitchLocationPermission.setChecked(hasLocationPermission());
    }

    /**
     * True only when the fine location permission is granted and the GPS provider is enabled;
     * network location alone counts as off.
     */
    private boolean hasLocationPermission() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        return
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED &&
                        lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Only the US, Canada and Canadian French locales map to a label; any other value, including
     * null, leaves the country text as it was.
     */
    private void setCountrySelection(Prefs prefs) {

        Locale locale = prefs.getStoreLocale();
        if (Locale.US.equals(locale)) {
            mTextCountry.setText(R.string.cyvevex);
        } else if (Locale.CANADA.equals(locale)) {
            mTextCountry.setText(R.string.lushca);
        } else if (Locale.CANADA_FRENCH.equals(locale)) {
            mTextCountry.setText(R.string.lushfrca);
        }
    }

    /**
     * The resultCode parameter is used as the permission request code. The positive button opens
     * the app details page when shouldShowRequestPermissionRationale is true, and otherwise asks
     * the system for the permission directly. The negative button only cancels.
     * setCancelable(false) keeps back presses and outside taps from dismissing it.
     */
    private void buildLocationPermissionIsNeededAlertDialog(final String permission, final int resultCode) {

        if (null == locationPermissionIsNeededAlertDialog) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.heads_up));
            builder.setMessage(getString(R.string.we_need_your_location));
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.enable, (dialog, why) -> {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {

                    /**
                     * Open up the app settings for the user to enable the location granting
                     */

                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);

                    startActivity(intent);

                } else {

                    ActivityCompat.requestPermissions(this, new String[] { permission },
                        resultCode);

                }
            });

            builder.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.cancel());

            locationPermissionIsNeededAlertDialog = builder.create();
        }

        // Keeps repeated taps from stacking the same dialog.
        if (!locationPermissionIsNeededAlertDialog.isShowing()) {
            locationPermissionIsNeededAlertDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {

        // Only request code 99 is handled; an empty grantResults array, as an interrupted request
        // gives, matches neither branch and changes nothing.
        switch (requestCode) {

            case 99:
                // When the grant succeeds, the switch follows the fine permission check alone; GPS
                // state is next taken into account on resume or tap.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        mSwitchLocationPermission.setChecked(true);
                    } else {
                        mSwitchLocationPermission.setChecked(false);
                    }
                } else if (grantResults.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(
                    this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Denied with no prompt left to show. Open the app settings instead.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }

                break;
        }
    }
}
