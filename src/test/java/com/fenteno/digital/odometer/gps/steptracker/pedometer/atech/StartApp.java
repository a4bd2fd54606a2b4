/*
 * Walks through the app's screens in a Robolectric run with native graphics. It starts from the
 * launch intent, builds and sets up each activity, runs its pending main-thread work, then records
 * the screen. The next screen is the activity the current one starts on its own within about ten
 * seconds. Failing that, it is the activity started after a tap on the first enabled visible
 * button. The walk stops when nothing follows or after MAX_SCREENS.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start command (README): launches the manifest's launcher activity with the real App,
 * follows the activities the app starts, and for each screen prints its visible texts and writes
 * a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Bounds the walk, so screens that lead back to each other cannot loop forever.
     */
    private static final int MAX_SCREENS = 6;

    @Test
    public void start() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Null when the package has no launcher activity, in which case the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            // Loads the started component's class by name; asSubclass throws if it is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // File names are numbered by screen, for example 1-SplashActivity.png.
            show(activity, new File(dir, screen + "-" + type.getSimpleName() + ".png"));
            intent = awaitNextActivity(activity);
            if (intent == null) {
                // Only tried when nothing started on its own; if the tap starts nothing either,
                // intent stays null and the walk ends.
                Button button = firstVisibleButton(activity.getWindow().getDecorView());
                if (button != null) {
                    System.out.println("  tap: " + button.getText());
                    button.performClick();
                    intent = awaitNextActivity(activity);
                }
            }
        }
    }

    private static Intent awaitNextActivity(Activity activity) throws InterruptedException {
        // Up to 100 rounds with 100 ms sleeps, about ten seconds of real time; the sleeps give
        // other threads time to post back to the looper.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Intents without a component cannot be built as activities here, so they are passed
            // over; each one read is taken off the shadow's queue.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Exact specs fix the layout at 1080×1920, matching the bitmap drawn below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  wrote " + png.getPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // GONE or INVISIBLE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; buttons are TextViews, so their labels are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Depth-first in child order, skipping hidden subtrees and disabled buttons.
     */
    private static Button firstVisibleButton(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof Button && view.isEnabled()) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = firstVisibleButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
