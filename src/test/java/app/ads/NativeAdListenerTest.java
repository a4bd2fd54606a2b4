/*
 * Checks NativeAdListener's failure path. When the container already holds a child,
 * onAdFailedToLoad must hide the container, remove its children and run the failure callback.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.google.android.gms.ads.LoadAdError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAdListenerTest {
    @Test
    public void failedLoadHidesAndEmptiesTheContainer() {
        FrameLayout container = new FrameLayout(ApplicationProvider.getApplicationContext());
        container.addView(new View(container.getContext()));
        // A one-element array, because the lambda may only capture effectively final locals yet
        // has to record that it ran.
        boolean[] failed = {false};
        new NativeAdListener(ADUnitPlacements.INSTANCE.getCOMMON_NATIVE_AD(), container, () -> {
            failed[0] = true;
            return null;
        }).onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads", null));
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
        assertTrue(failed[0]);
    }
}
