/*
 * Base for the app's activities. On creation it applies the stored store locale to resources, and
 * while started it listens for site-down events. While resumed it runs a shared one-minute timer
 * for FetchBootConfigTimerTask and watches preferences. On resume, and whenever the saved boot
 * response changes, it may open the boot-configured landing screen, provided launching is enabled
 * and the current screen version was not dismissed. Back presses go to attached BaseFragments
 * first, then to onBackButtonPressed().
 */
package com.cyvevex.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.cyvevex.App;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.event.SiteDownEvent;
import com.cyvevex.fragment.BaseFragment;
import com.cyvevex.util.FetchBootConfigTimerTask;
import com.cyvevex.util.Navigator;

import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity
    implements SharedPreferences.OnSharedPreferenceChangeListener {

  /**
   * Both fields are static, so the landing-screen switch and the fetch timer are shared by every
   * BaseActivity instance.
   */
  private static boolean sIsLandingScreenLaunchEnabled;
  private static Timer sBootConfigFetchTimer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Locale storeLocale = App.getInstance().getPrefs().getStoreLocale();
    if (storeLocale != null) {
      Resources res = getResources();
      DisplayMetrics dm = res.getDisplayMetrics();
      Configuration conf = res.getConfiguration();
      // Updating the Configuration makes later lookups through these resources use the store
      // locale; with no stored locale the device locale stays.
      conf.locale = storeLocale;
      res.updateConfiguration(conf, dm);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    App.getInstance().getSiteDownEventBus().register(this);
  }

  @Override
  protected void onStop() {
    App.getInstance().getSiteDownEventBus().unregister(this);
    super.onStop();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Cancelling on pause and recreating on resume keeps at most one timer running, owned by the
    // foreground activity.
    cancelBootConfigFetchTimer();

    App.getInstance().getPrefs().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    App.getInstance().getPrefs().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

    setupBootConfigFetchTimer();
    startLandingScreenIfEnabled();
  }

  @Subscribe
  public void onEvent(SiteDownEvent event) {
    int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
    int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    // only shown on December 26th
    if (currentMonth == 11 && currentDay == 26) {
      Navigator.navigateToSiteDownScreen(this);
    }
  }

  private void setupBootConfigFetchTimer() {
    cancelBootConfigFetchTimer();

    sBootConfigFetchTimer = new Timer();
    // The first run waits for the rest of the minute since the last run. A run 20 s ago gives
    // 40000 ms; one 90 s ago gives -30000, clamped to 0 so it runs at once; no run yet gives a
    // full 60000 ms. The min caps the delay at 60000 ms.
    sBootConfigFetchTimer.scheduleAtFixedRate(
        new FetchBootConfigTimerTask(),
        FetchBootConfigTimerTask.getLastRunTime() == 0
            ? 60000L
            : Math.max(
                0,
                Math.min(
                    60000L -
                        (System.currentTimeMillis() - FetchBootConfigTimerTask.getLastRunTime()),
                    60000L
                )
            ),
        60000L
    );
  }

  private void cancelBootConfigFetchTimer() {
    if (sBootConfigFetchTimer != null) {
      sBootConfigFetchTimer.cancel();
      sBootConfigFetchTimer.purge();
    }
  }

  // signal to nested fragments that they can do work before this activity backs out
  @Override
  public final void onBackPressed() {
    if (getSupportFragmentManager().getFragments() != null) {
      for (Fragment fragment : getSupportFragmentManager().getFragments()) {
        // The first attached BaseFragment that returns true consumes the press; detached fragments
        // are skipped.
        if (fragment instanceof BaseFragment && !fragment.isDetached()) {
          if (((BaseFragment) fragment).onBackPressed()) {
            return;
          }
        }
      }
    }
    if (!onBackButtonPressed()) {
      super.onBackPressed();
    }
  }

  /**
   * Hook for subclasses because onBackPressed is final; returning true stops the default back
   * handling.
   */
  public boolean onBackButtonPressed() {
    return false;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    // Of all preference keys, only a change to the stored boot response can change the
    // landing-screen decision.
    if ("boot_response".equals(key)) {
      startLandingScreenIfEnabled();
    }
  }

  void setLandingScreenLaunchEnabled(boolean enabled) {
    sIsLandingScreenLaunchEnabled = enabled;
  }

  private void startLandingScreenIfEnabled() {
    if (!sIsLandingScreenLaunchEnabled) {
      return;
    }

    BootResponse bootResponse = App.getInstance().getBootResponse();
    if (bootResponse == null) {
      return;
    }

    BootResponse.LandingScreen landingScreen = bootResponse.getLandingScreen();
    if (landingScreen != null
        && landingScreen.isEnabled()
        && !isLandingScreenDismissed(landingScreen))
    {
      Navigator.navigateToBootConfiguredLandingScreen(this);
    }
  }

  private boolean isLandingScreenDismissed(BootResponse.LandingScreen landingScreen) {
    int landingScreenDismissedVersion = App.getInstance().getPrefs().getLandingScreenDismissedVersion();
    // Dismissal is tied to a screen version: a dismissed version 3 hides version 3, but a new
    // version 4 is shown again.
    return landingScreenDismissedVersion == landingScreen.getScreenVersion();
  }
}
