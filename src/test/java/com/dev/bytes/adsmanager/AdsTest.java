/*
 * Tests the app's ad flow under Robolectric. It covers the interstitial and native ads kept on
 * App's companion, native ads placed on the home screen and in its exit dialog, and the app-open
 * ad shown when the process returns to the foreground. It also covers the interstitial delay timer
 * and turning ads off for premium users. Tests run the work queued on the main looper with idle()
 * before asserting. They reach App's registered AppOpenAdX and its process lifecycle observer
 * through reflection. They share process-wide state: App's companion fields, the timer, the
 * showing flag and the default SharedPreferences.
 */
package com.dev.bytes.adsmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.ads.AppOpenCallback;
import app.ads.NativeAdsKt;
import app.utils.AppUtilsKt;

/** The ad jobs through App and the home screen, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Remote Config key read by InterDelayTimer; the delay test expects its default to be 30 and
     * moves the clock in seconds against it.
     */
    private static final String DELAY_KEY = "pm_sm_interstitial_delay_time";
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * The app's default preferences file, named after the package plus "_preferences"; the
     * showOpenAd, isInterAdShow and premium flags checked below live here.
     */
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);

    /** InterDelayTimer and the app-open flag live for the whole process: each test starts and leaves them unset. */
    @Before
    @After
    public void resetProcessWideState() {
        // With lastSpentAt cleared, the first isDelaySpent check answers true, which the delay
        // tests assert before anything is shown.
        ReflectionHelpers.setStaticField(InterDelayTimer.class, "lastSpentAt", null);
        // The companion flag outlives each test's App, so a true value left by one show would
        // carry into the next test.
        AppOpenAdX.Companion.setAdShowing(false);
    }

    private static void idle() {
        // Runs every main-looper task due now without moving the clock; ad loads and their
        // callbacks posted there only finish after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity home() {
        // setup() takes the activity through create, start, resume and visible; idling then lets
        // the ad loads and dialogs it posted finish before views are read.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return home;
    }

    private static CharSequence headline(View container) {
        // Reads the headline view that the native ad layout filled in the given container.
        return ((TextView) container.findViewById(R.id.ad_headline)).getText();
    }

    /** The app-open ad manager App.onCreate registered. */
    private AppOpenAdX appOpenAdX() {
        // Application keeps its registered lifecycle callbacks in this private list, so the
        // manager App.onCreate added is found by its type.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenAdX) {
                return (AppOpenAdX) callback;
            }
        }
        // Fails loudly instead of returning null when App registered no manager.
        throw new AssertionError("no AppOpenAdX registered");
    }

    /**
     * The app comes back to the foreground: the process lifecycle's ON_START reaches this App's
     * AppOpenAdX observer (driven directly, since earlier tests' App instances left theirs on the
     * process-wide ProcessLifecycleOwner).
     */
    private static void returnToForeground(AppOpenAdX openAd) {
        LifecycleOwner process = ProcessLifecycleOwner.get();
        // Each key of the lifecycle's observer map is a registered observer; all earlier Apps'
        // observers are in it too.
        Iterable<Map.Entry<Object, Object>> observers = ReflectionHelpers.getField(process.getLifecycle(), "mObserverMap");
        for (Map.Entry<Object, Object> observer : observers) {
            // Matching the enclosing class and the this$0 outer-instance field picks only the
            // observer belonging to the given manager, so stale managers from earlier tests are
            // not started.
            if (observer.getKey().getClass().getEnclosingClass() == AppOpenAdX.class
                    && ReflectionHelpers.getField(observer.getKey(), "this$0") == openAd) {
                ((DefaultLifecycleObserver) observer.getKey()).onStart(process);
            }
        }
        // Moves the looper clock 10 ms and runs what falls due, so short delayed posts made by
        // onStart also run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private void setPremium() {
        // commit() writes at once, so the premium flag is already stored when the screens and
        // loads that follow read it.
        prefs.edit().putBoolean(app.getString(R.string.is_premium), true).commit();
    }

    @Test
    public void startUpPreloadsInterstitialAndNativeAd() {
        // Both fields are cleared; the test expects the loads queued at App start-up to fill them
        // again once the looper is idled.
        App.Companion.setInterstitialAdPair(null);
        App.Companion.setNativeAd(null);
        idle();
        // The interstitial must come from the start-stop unit, and the native headline must end
        // with the common native unit's id.
        assertEquals(app.getString(R.string.admob_inter_start_stop), App.Companion.getInterstitialAdPair().getInterAM().getAdUnitId());
        assertTrue(App.Companion.getNativeAd().getHeadline().endsWith(app.getString(R.string.admob_native_common)));
    }

    @Test
    public void nativeAdShownOnHomeAndInExitDialogAndLoadedFreshWithoutPreload() {
        // Lets the start-up native load finish so that preloaded is not null.
        idle();
        NativeAd preloaded = App.Companion.getNativeAd();
        MainActivity home = home();
        View container = home.findViewById(R.id.ad_container_main);
        assertEquals(View.VISIBLE, container.getVisibility());
        // The home container shows the preloaded ad's own headline, body and call to action rather
        // than loading another.
        assertEquals(preloaded.getHeadline(), headline(container));
        assertEquals("Open", ((TextView) container.findViewById(R.id.ad_call_to_action)).getText());
        assertEquals(preloaded.getBody(), ((TextView) container.findViewById(R.id.ad_body)).getText());
        // Back opens the exit dialog, whose container is expected to show the same preloaded ad.
        home.onBackPressed();
        assertEquals(preloaded.getHeadline(), headline(home.exitDialog.findViewById(R.id.ad_container_exit)));

        // With no preloaded ad, opening home must load one itself: the container gets exactly one
        // child, and the new ad also ends up in the companion field.
        App.Companion.setNativeAd(null);
        ViewGroup fresh = home().findViewById(R.id.ad_container_main);
        assertEquals(1, fresh.getChildCount());
        assertNotSame(preloaded, App.Companion.getNativeAd());
        assertEquals(App.Companion.getNativeAd().getHeadline(), headline(fresh));
    }

    @Test
    public void appOpenAdShownOnReturnOnlyWhenAllowedAndNoInterstitialShows() {
        idle();
        AppOpenAdX openAd = appOpenAdX();
        MainActivity home = home();
        AppOpenAd first = openAd.getAppOpenAd();
        // The share button is expected to store showOpenAd false, so the return right after it
        // shows nothing.
        home.findViewById(R.id.action_share1).performClick();
        assertFalse(prefs.getBoolean("showOpenAd", true));
        returnToForeground(openAd);
        AppUtilsKt.setShowOpenAd(app, true);
        // Even with showOpenAd true, a true isInterAdShow blocks the app-open ad: the same ad
        // stays held and no full-screen callback is set on it.
        AppUtilsKt.setInterAdShow(app, true);
        returnToForeground(openAd);
        assertSame(first, openAd.getAppOpenAd());
        assertNull(first.getFullScreenContentCallback());

        // With the interstitial flag cleared the ad is shown: it gets an AppOpenCallback,
        // isAdShowing is false again after the idle, and a different ad replaces it.
        AppUtilsKt.setInterAdShow(app, false);
        returnToForeground(openAd);
        assertTrue(first.getFullScreenContentCallback() instanceof AppOpenCallback);
        assertFalse(AppOpenAdX.Companion.isAdShowing());
        assertNotNull(openAd.getAppOpenAd());
        assertNotSame(first, openAd.getAppOpenAd());
    }

    @Test
    public void appOpenAdOlderThanFourHoursIsReplacedNotShown() {
        idle();
        AppOpenAdX openAd = appOpenAdX();
        home();
        AppUtilsKt.setShowOpenAd(app, true);
        AppOpenAd stale = openAd.getAppOpenAd();
        // An age of four hours counts as expired: the old ad gets no callback and a new one is
        // loaded in its place.
        ReflectionHelpers.setField(openAd, "loadTime", new Date().getTime() - Duration.ofHours(4).toMillis());
        returnToForeground(openAd);
        assertNull(stale.getFullScreenContentCallback());
        AppOpenAd fresh = openAd.getAppOpenAd();
        assertNotSame(stale, fresh);
        // Three hours fifty-nine minutes is still fresh, so the replacement ad is shown on the
        // next return.
        ReflectionHelpers.setField(openAd, "loadTime", new Date().getTime() - Duration.ofHours(4).minusMinutes(1).toMillis());
        returnToForeground(openAd);
        assertTrue(fresh.getFullScreenContentCallback() instanceof AppOpenCallback);
    }

    @Test
    public void interstitialShowSetsAndClearsFlagAndLoadsTheNext() {
        idle();
        MainActivity home = home();
        InterAdPair pair = App.Companion.getInterstitialAdPair();
        // true means the show was started on the given activity.
        assertTrue(pair.showAd(home, false));
        // Running one task only lets the test see isInterAdShow true while the ad is up; the full
        // idle after it runs the ad to its close.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertTrue(prefs.getBoolean("isInterAdShow", false));
        idle();
        // After the close the flag is cleared, showOpenAd is set true and a new loaded pair
        // replaces the companion's.
        assertFalse(prefs.getBoolean("isInterAdShow", true));
        assertTrue(prefs.getBoolean("showOpenAd", false));
        assertNotSame(pair, App.Companion.getInterstitialAdPair());
        assertTrue(App.Companion.getInterstitialAdPair().isLoaded());

        // An ad that fails to show (it was shown already) still reports its end, with an empty pair.
        List<InterAdPair> results = new ArrayList<>();
        // An array, so the lambda can count closes.
        int[] closed = {0};
        // The Kotlin callbacks return Unit, so these Java lambdas return null.
        InterAdsManagerKt.loadInterstitialAdWithDefaults(app, ADUnitPlacements.INSTANCE.getSPEEDO_START_STOP_INTERSTITIAL(), false,
                loaded -> { results.add(loaded); return null; }, () -> { closed[0]++; return null; });
        idle();
        // Showing the same pair twice must still give two close callbacks, and the second pair
        // handed to onLoaded is not loaded.
        results.get(0).showAd(home, false);
        idle();
        results.get(0).showAd(home, false);
        idle();
        assertEquals(2, closed[0]);
        assertFalse(results.get(1).isLoaded());
    }

    @Test
    public void interstitialRespectingTheDelayWaitsUntilItIsSpent() {
        idle();
        MainActivity home = home();
        InterAdPair pair = App.Companion.getInterstitialAdPair();
        // True because the before hook cleared lastSpentAt.
        assertTrue(InterDelayTimer.INSTANCE.isDelaySpent());
        // The first delay-respecting show returns true yet leaves the companion pair in place
        // after idling.
        assertTrue(pair.showAd(home, true));
        idle();
        assertSame(pair, App.Companion.getInterstitialAdPair());
        // Only after 30 s on the clock does the next delay-respecting call lead to a new pair in
        // the companion.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        pair.showAd(home, true);
        idle();
        assertNotSame(pair, App.Companion.getInterstitialAdPair());
    }

    @Test
    public void delayIsReadFromRemoteConfigWithThirtySecondDefault() {
        assertEquals(30, FirebaseRemoteConfig.getInstance().getLong(DELAY_KEY));
        // This true answer also starts the wait: 29 s later the check is false, and at 30 s it is
        // true again.
        assertTrue(InterDelayTimer.INSTANCE.isDelaySpent());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(29));
        assertFalse(InterDelayTimer.INSTANCE.isDelaySpent());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        assertTrue(InterDelayTimer.INSTANCE.isDelaySpent());
        // The new 5 s default is read on the next check: 5 s after the true answer at 30 s, the
        // check is already true again.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap(DELAY_KEY, 5));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertTrue(InterDelayTimer.INSTANCE.isDelaySpent());
    }

    @Test
    public void adsOffForPremiumUser() {
        idle();
        AppOpenAdX openAd = appOpenAdX();
        // References to the ads loaded before the premium flag was set, to check they are not
        // shown afterwards.
        InterAdPair pair = App.Companion.getInterstitialAdPair();
        AppOpenAd appOpen = openAd.getAppOpenAd();
        setPremium();
        // Fields are cleared so that any value seen later must come from a load made while
        // premium.
        App.Companion.setInterstitialAdPair(null);
        App.Companion.setNativeAd(null);
        MainActivity home = home();
        InterAdsManagerKt.loadInterstitialAdWithDefaults(app, ADUnitPlacements.INSTANCE.getSPEEDO_START_STOP_INTERSTITIAL(), false,
                loaded -> { App.Companion.setInterstitialAdPair(loaded); return null; }, null);
        idle();
        // Loads made while premium store nothing, and the pair loaded earlier refuses to show.
        assertNull(App.Companion.getInterstitialAdPair());
        assertNull(App.Companion.getNativeAd());
        assertFalse(pair.showAd(home, false));
        boolean[] failed = {false};
        NativeAdsKt.loadNativeAd(home, (FrameLayout) home.findViewById(R.id.ad_container_main), R.layout.ad_unified_main,
                ADUnitPlacements.INSTANCE.getCOMMON_NATIVE_AD(), true, null, () -> { failed[0] = true; return null; }, null);
        // The native load must report failure through its failure callback within 300 ms on the
        // looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(failed[0]);
        AppUtilsKt.setShowOpenAd(app, true);
        returnToForeground(openAd);
        // The app-open ad loaded before premium is not shown on return, even with showOpenAd true.
        assertNull(appOpen.getFullScreenContentCallback());
    }
}
