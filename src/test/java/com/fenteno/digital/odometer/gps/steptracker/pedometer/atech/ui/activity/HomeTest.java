/*
 * Drives the splash and home screens through Robolectric. It covers first and later launches, the
 * location permission paths from the speedometer view, and the drawer and toolbar entries. It also
 * covers language choice, share, settings and privacy, and the rating, exit and remove-ads
 * dialogs. Each test builds its activities afresh and reads what they started from the shadow's
 * queue of started intents. next() takes that queue one intent at a time, so checks must follow
 * the order of the clicks. Dialogs are found through the activity's exitDialog field or the latest
 * dialog shown.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.PictureInPictureActivity;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/** The home screen's jobs, each from the launcher or the screen's own activity. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return home;
    }

    private static Intent next(Activity activity) {
        // Takes the oldest started intent not yet read, or null when there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String component(Intent intent) {
        // Fails with a null component, so it is only used where an explicit activity is expected.
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstLaunchContinuesToHomeAndPrivacyLinkOpens() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With nothing stored yet, the splash shows the continue button.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_continue).getVisibility());
        splash.findViewById(R.id.privacy_policy).performClick();
        Intent privacy = next(splash);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The privacy link opens a view intent whose data is the privacy link text.
        assertEquals(splash.getString(R.string.privacy_policy_link_text), privacy.getDataString());

        splash.findViewById(R.id.btn_continue).performClick();
        // Continuing stores true under is_First_Launch, the same value the later-launch test sets
        // beforehand.
        assertTrue(splash.getSharedPreferences("pedo", Context.MODE_PRIVATE).getBoolean("is_First_Launch", false));
        assertEquals(MainActivity.class.getName(), component(next(splash)));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchWaitsOffTheMainThreadThenOpensHome() throws InterruptedException {
        // With this value stored, the splash hides the continue button and moves on by itself.
        app.getSharedPreferences("pedo", Context.MODE_PRIVATE).edit().putBoolean("is_First_Launch", true).commit();
        // A premium user waits 3 s.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.is_premium), true).commit();
        // Real time is measured, since the wait happens off the main thread and not on the looper
        // clock.
        long start = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.btn_continue).getVisibility());
        Intent started = null;
        // Polls up to 100 times at 100 ms, about ten seconds, idling so the posted start can run.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(100);
            idle();
            started = next(splash);
        }
        assertEquals(MainActivity.class.getName(), component(started));
        // At least 3000 ms of real time passed before home was started.
        assertTrue(System.currentTimeMillis() - start >= 3000);
    }

    @Test
    public void rippleTapOpensSpeedometerWhenLocationIsGranted() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity home = home();
        // Advances the looper clock 250 ms, so tasks the home screen posted with a delay have run
        // before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        home.findViewById(R.id.speedo_view_effect2).performClick();
        idle();
        // With both permissions granted, the tap goes straight to the speedometer.
        assertEquals(SpeedometerActivity.class.getName(), component(next(home)));
    }

    @Test
    public void rippleTapDeniedShowsInfoDialogWhoseButtonOpensAppSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity home = home();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        home.findViewById(R.id.speedo_view_effect2).performClick();
        idle();
        // No system prompt appears here, so the activity is handed a denied result for both
        // permissions under the request code it used.
        int requestCode = shadowOf(home).getLastRequestedPermission().requestCode;
        home.onRequestPermissionsResult(requestCode,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        // The settings screen is started for a result with request code 444, pointing at this
        // package's details.
        assertEquals(444, settings.requestCode);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals(Uri.fromParts("package", home.getPackageName(), null), settings.intent.getData());
        // Tapping the dialog's button also dismisses it.
        assertFalse(info.isShowing());
    }

    @Test
    public void pedometerEntryOpensPedometer() {
        MainActivity home = home();
        home.findViewById(R.id.pedometer_entry).performClick();
        // startActivity records the intent at once, so it can be read straight after the click.
        assertEquals(PedometerActivity.class.getName(), component(next(home)));
    }

    @Test
    public void tripRecorderEntryOpensTripRecorder() {
        MainActivity home = home();
        home.findViewById(R.id.trip_recorder_entry).performClick();
        assertEquals(MainSpeedometerActivity.class.getName(), component(next(home)));
    }

    @Test
    public void drawerPictureInPictureRowOpensPictureInPicture() {
        MainActivity home = home();
        home.findViewById(R.id.ly_nav_pip).performClick();
        assertEquals(PictureInPictureActivity.class.getName(), component(next(home)));
    }

    @Test
    public void languagePickSavesCodeAndBringsHomeBackInThatLanguage() {
        MainActivity home = home();
        home.findViewById(R.id.ly_nav_language).performClick();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        // The language list has 20 entries; the item at position 3 saves "fr".
        assertEquals(20, list.getListView().getAdapter().getCount());
        list.getListView().performItemClick(null, 3, 3);
        assertEquals("fr", android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("language_key", null));
        // Picking a language finishes home and leaves a restart intent queued.
        assertTrue(home.isFinishing());
        MainActivity back = Robolectric.buildActivity(MainActivity.class, next(home)).setup().get();
        // Home built from that intent runs in French and labels the current language Français.
        assertEquals("fr", back.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Français", ((TextView) back.findViewById(R.id.select_languague)).getText().toString());
    }

    @Test
    public void shareSettingsAndPrivacyFromDrawerAndToolbar() {
        MainActivity home = home();
        // The drawer and toolbar share entries must both open a chooser with the same share text:
        // share_desc first, the store link ending in this package last.
        for (int id : new int[]{R.id.ly_nav_share, R.id.action_share1}) {
            home.findViewById(id).performClick();
            Intent chooser = next(home);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(home.getString(R.string.share_desc)));
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
        }
        // Both settings entries open the settings screen.
        for (int id : new int[]{R.id.ly_nav_setting, R.id.action_settings1}) {
            home.findViewById(id).performClick();
            assertEquals(SettingsActivity.class.getName(), component(next(home)));
        }
        home.findViewById(R.id.ly_nav_privacy).performClick();
        Intent privacy = next(home);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(home.getString(R.string.privacy_policy_link_text), privacy.getDataString());
    }

    @Test
    public void rateFromDrawerAndToolbarMailsUnderFourAndSharesStoreLinkFromFour() {
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new android.content.pm.ActivityInfo();
        mail.activityInfo.packageName = "mail";
        mail.activityInfo.name = "Mail";
        // Registers an activity that answers ACTION_SENDTO with mailto:, so the package manager
        // reports a mail app to the rating flow.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")), mail);
        MainActivity home = home();
        for (int id : new int[]{R.id.ly_nav_rate, R.id.action_rate_us1}) {
            home.findViewById(id).performClick();
            // Rating reuses the exitDialog field, showing the rate views and hiding the exit
            // views.
            AlertDialog rate = home.exitDialog;
            assertTrue(rate.isShowing());
            assertEquals(View.VISIBLE, rate.findViewById(R.id.rate_views).getVisibility());
            assertEquals(View.GONE, rate.findViewById(R.id.exit_views).getVisibility());
            ((MaterialRatingBar) rate.findViewById(R.id.rating_bar_value)).setRating(3f);
            // With 3 stars the positive button opens a mail intent and closes the dialog, from
            // both entries.
            rate.findViewById(R.id.positive_text).performClick();
            assertEquals(Intent.ACTION_SENDTO, next(home).getAction());
            assertFalse(rate.isShowing());
        }
        home.findViewById(R.id.action_rate_us1).performClick();
        ((MaterialRatingBar) home.exitDialog.findViewById(R.id.rating_bar_value)).setRating(5f);
        // With 5 stars it opens a chooser sharing the app_link text instead.
        home.exitDialog.findViewById(R.id.positive_text).performClick();
        Intent chooser = next(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(home.getString(R.string.app_link),
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backShowsExitDialogWhoseExitFinishesAndCancelDismisses() {
        // With hide_rating stored, the exit dialog shows no rating bar.
        app.getSharedPreferences("pedo", Context.MODE_PRIVATE).edit().putBoolean("hide_rating", true).commit();
        MainActivity home = home();
        home.onBackPressed();
        AlertDialog exit = home.exitDialog;
        assertTrue(exit.isShowing());
        assertEquals(View.VISIBLE, exit.findViewById(R.id.exit_views).getVisibility());
        assertEquals(View.GONE, exit.findViewById(R.id.rating_bar_value).getVisibility());
        assertEquals(home.getString(R.string.butn_cancel), ((TextView) exit.findViewById(R.id.negative_text)).getText());
        // Cancel only dismisses; the activity keeps running and back shows the dialog again.
        exit.findViewById(R.id.negative_text).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(exit.isShowing());
        // The positive button finishes the activity.
        exit.findViewById(R.id.positive_text).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void removeAdsDialogOnSecondOpen() {
        home();
        // The first open of home shows no remove-ads dialog; the count of opens carries over to
        // the second activity.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        MainActivity home = home();
        android.app.AlertDialog removeAds = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(removeAds.isShowing());
        TextView privacy = removeAds.findViewById(R.id.privacytext);
        assertEquals(home.getString(R.string.terms_of_service_amp_privacy_policy), privacy.getText().toString());
        privacy.performClick();
        assertEquals(home.getString(R.string.privacy_policy_link_text), next(home).getDataString());
        removeAds.findViewById(R.id.btn_remove).performClick();
        // The remove button logs under the Billing tag a purchase of remove_ads.
        assertTrue(ShadowLog.getLogsForTag("Billing").get(0).msg.startsWith("purchase of remove_ads"));
        // The close icon dismisses the dialog.
        removeAds.findViewById(R.id.iv_close_remove_ads).performClick();
        assertFalse(removeAds.isShowing());
    }

    @Test
    public void removeAdsDialogShowsOnEverySecondOpenForNonPremiumOnly() {
        int[] shown = new int[4];
        for (int open = 0; open < 4; open++) {
            home();
            // Shown dialogs add up across opens, so the counts run cumulatively.
            shown[open] = ShadowDialog.getShownDialogs().size();
        }
        // Opens one to four give 0, 1, 1, 2: the dialog appears on the second and fourth opens.
        assertEquals("[0, 1, 1, 2]", java.util.Arrays.toString(shown));
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putBoolean(app.getString(R.string.is_premium), true).commit();
        home();
        home();
        // Once premium, two more opens show no new dialog; the count stays at 2.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
