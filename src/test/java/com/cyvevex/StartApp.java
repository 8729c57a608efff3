/*
 * Each activity is built and set up, JobTestSupport.settle lets it finish its pending work and
 * hands back the intent it started, and that intent's class is built next, up to six screens. The
 * country screen is handled apart: a tap on a country row closes it, its result is fed back to
 * LaunchActivity, and LaunchActivity is shown again on the next pass. Native graphics mode lets
 * the decor view draw real pixels into the saved bitmap.
 */
package com.cyvevex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvevex.activity.CountrySelectionActivity;
import com.cyvevex.activity.LaunchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric (README): not part of the test run (no Test in its name).
 * LaunchActivity from the launcher, then each screen the app opens next; prints each screen's texts
 * and saves a PNG of it in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void startServer() {
        // Started once for the class, before the first activity is built.
        JobTestSupport.startServer();
    }

    @Test
    public void start() throws Exception {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Activity activity = launch;
        // Holds the last intent followed, so when the country result is delivered it is the intent
        // LaunchActivity used to open that screen.
        Intent started = null;
        for (int screen = 1; screen <= 6 && activity != null; screen++) {
            // Settling before show prints the screen after its pending work has run, and yields
            // the intent to follow next.
            Intent next = JobTestSupport.settle(activity);
            show(screen, activity);
            if (activity instanceof CountrySelectionActivity) {
                // the first run asks for the store: the user taps the first country
                final Activity country = activity;
                tap(country.getWindow().getDecorView(), "United States");
                JobTestSupport.waitFor(country::isFinishing);
                // Delivers the country screen's result code and data to LaunchActivity as if the
                // screen had been opened with started.
                shadowOf(launch).receiveResult(started, shadowOf(country).getResultCode(), shadowOf(country).getResultIntent());
                activity = launch;
                continue;
            }
            // A screen that started nothing, or an intent without a component, ends the walk.
            if (next == null || next.getComponent() == null) break;
            started = next;
            // The intent is passed to the builder so the new activity receives its extras.
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * Finds the first TextView, depth first, whose text equals the given text exactly, then clicks
     * the nearest view from it upwards that has a click listener, since a label can sit inside a
     * clickable row; a match without one lets the search go on.
     */
    private static boolean tap(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void show(int screen, Activity activity) {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        // Texts are printed before drawing, so they appear even when the picture fails.
        System.out.println("== screen " + screen + ": " + activity.getClass().getSimpleName() + "\n" + texts);
        try {
            // The decor view is measured and laid out at a fixed 1080 by 1920 so it has a size to
            // draw at.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + file);
        } catch (Throwable t) {
            System.out.println("   (no picture: " + t + ")");
        }
    }

    private static void collect(View view, StringBuilder texts) {
        // An invisible or fully transparent view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("   ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
