/*
 * Checks a cold start the way the launcher does it. The package's launch intent must name
 * LaunchActivity, and the built activity must see the manifest's Application as App.getInstance().
 * Its message and progress views must be bound, and with no store chosen it must start
 * CountrySelectionActivity next.
 */
package com.cyvevex;

import android.content.Intent;

import com.cyvevex.activity.CountrySelectionActivity;
import com.cyvevex.activity.LaunchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The app starts as Android starts it: the manifest's App, then the launcher's LaunchActivity with its views bound. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        // Runs once, before any test in the class, so the server is up before the activity below
        // is built and set up.
        JobTestSupport.startServer();
    }

    @Test
    public void launcherStartsLaunchActivityOnTheManifestsApp() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cyvevex");
        assertEquals(LaunchActivity.class.getName(), launcher.getComponent().getClassName());

        // setup() drives create, start, post-create, resume and visible, so onCreate's views are
        // bound and the activity's first startActivity is already recorded by its shadow.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();

        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        assertNotNull(activity.findViewById(R.id.message));
        assertNotNull(activity.findViewById(R.id.progress));
        // the first run has no store yet: the country choice comes first
        assertEquals(CountrySelectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
