/*
 * Drives the remove-ads purchase from the home screen. Each of the three pro entries must log one
 * "Billing" request for remove_ads while ads stay on. A delivered purchase must then store the
 * premium flag, drop the cached interstitial and native ads, and restart MainActivity as a fresh
 * task whose pro entries and ad container are hidden.
 */
package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.utils.AppUtilsKt;

@RunWith(RobolectricTestRunner.class)
public class PurchaseListenerTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    private static MainActivity home(Intent intent) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs queued main-thread work so the home screen's views and ad state are settled before
        // the clicks.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void homePurchaseEntriesRequestRemoveAdsAndADeliveredPurchaseTurnsAdsOff() {
        MainActivity home = home(null);
        for (int id : new int[]{R.id.ly_pro_menu, R.id.action_pro1, R.id.premium_services}) {
            home.findViewById(id).performClick();
        }
        // Exactly three, one per click, so an entry that logged twice or not at all fails the
        // count.
        assertEquals(3, ShadowLog.getLogsForTag("Billing").size());
        for (ShadowLog.LogItem request : ShadowLog.getLogsForTag("Billing")) {
            assertTrue(request.msg.startsWith("purchase of remove_ads "));
        }
        assertFalse(AppUtilsKt.isAdsDisabled(app));
        // An interstitial must be loaded before delivery, so the later null checks show the
        // purchase released it rather than that it never existed.
        assertTrue(App.Companion.getInterstitialAdPair().isLoaded());

        App.billingClient.a().deliverPurchase("remove_ads");
        // Package name plus "_preferences" is the file that default shared preferences use; the
        // key is the is_premium string resource.
        assertTrue(app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getBoolean(app.getString(R.string.is_premium), false));
        assertNull(App.Companion.getInterstitialAdPair());
        assertNull(App.Companion.getSecondInterstitialAdPair());
        assertNull(App.Companion.getNativeAd());
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // NEW_TASK with CLEAR_TASK drops the old home screen, so the relaunched one rebuilds its
        // views with ads off.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        // Building an activity from the restart intent checks what the relaunched screen actually
        // shows.
        MainActivity again = home(restart);
        for (int id : new int[]{R.id.ly_pro_menu, R.id.action_pro1, R.id.premium_services, R.id.ad_container_main}) {
            assertEquals(View.GONE, again.findViewById(id).getVisibility());
        }
    }
}
