/*
 * Runs SpeedometerActivity with fresh LiveDataStore streams and location permissions, then checks
 * the analog, digital and map tabs. A speed arrives by setting a Location on the location stream.
 * A unit change arrives by posting a UnitLabel or, on the map tab, through NumberRounding's static
 * unit and vehicleType fields. The last two tests build observers against a view without a gauge
 * and a MapFragment never attached, to pin how they handle missing pieces.
 */
package app.pedometer.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.test.core.app.ApplicationProvider;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;
import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.live.LiveDataStore;
import app.location.NumberRounding;
import app.model.UnitLabel;
import kotlin.UninitializedPropertyAccessException;

/** The rules the speedometer's observers follow: conversions, gauge maxima, absent views and map. */
@RunWith(RobolectricTestRunner.class)
public class SpeedObserversTest {
    private static final String[] UNITS = {"km", "mph", "knot"};
    private static final String[] VEHICLES = {"car", "cycle", "train"};
    private SpeedometerActivity activity;

    @Before
    public void setUp() {
        // New MutableLiveData instances for every test, so a value left by an earlier test is not
        // replayed to the new observers.
        LiveDataStore.INSTANCE.setLocationData(new MutableLiveData<>());
        LiveDataStore.INSTANCE.setSpeedoData(new MutableLiveData<>());
        LiveDataStore.INSTANCE.setConnectedData(new MutableLiveData<>());
        // These NumberRounding fields are static and outlive a test, so each test starts again
        // from km and car.
        NumberRounding.unit = "km";
        NumberRounding.vehicleType = "car";
        // Granted before the activity is built, so the screen starts with location access already
        // allowed.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(SpeedometerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tab(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Location fix(float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setSpeed(speed);
        // setValue on the main thread reaches active observers at once, so assertions can follow
        // without idling the looper.
        LiveDataStore.INSTANCE.getLocationData().setValue(location);
        return location;
    }

    private PointerSpeedometer gauge(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unitConversionsAndRoundingPerUnit() {
        // 10 m/s converted: ×3.6 = 36 km/h, ×2.237 ≈ 22.37 mph, ×1.944 ≈ 19.44 knots; the digital
        // text shows these to one decimal.
        float[] gauge = {36f, 22.37f, 19.44f};
        String[] shown = {"36.0", "22.4", "19.4"};
        for (int i = 0; i < 3; i++) {
            LiveDataStore.INSTANCE.postSpeedo(new UnitLabel("car", UNITS[i], "", ""));
            fix(10f);
            assertEquals(gauge[i], gauge(R.id.pointerSpeedometer).getSpeed(), 0.001f);
        }
        // An unknown unit leaves the needle where it was.
        LiveDataStore.INSTANCE.postSpeedo(new UnitLabel("car", "ms", "", ""));
        fix(20f);
        assertEquals(19.44f, gauge(R.id.pointerSpeedometer).getSpeed(), 0.001f);
        tab(R.id.tab_digital);
        for (int i = 0; i < 3; i++) {
            LiveDataStore.INSTANCE.postSpeedo(new UnitLabel("car", UNITS[i], "", ""));
            fix(10f);
            assertEquals(shown[i], text(R.id.digi_speed_txt));
        }
        tab(R.id.tab_map);
        for (int i = 0; i < 3; i++) {
            NumberRounding.unit = UNITS[i];
            fix(10f);
            // On the map tab the gauge is found under the digi_speed_txt id, and the speed text
            // moves to digi_type_txt_value.
            assertEquals(gauge[i], gauge(R.id.digi_speed_txt).getSpeed(), 0.001f);
            assertEquals(shown[i], text(R.id.digi_type_txt_value));
        }
    }

    @Test
    public void gaugeMaximaPerVehicleAndUnit() {
        // Rows are car, cycle and train, and columns are km, mph and knot; the map gauge differs
        // from the analog one in the whole cycle row and for car in mph.
        float[][] analog = {{240f, 160f, 128f}, {56f, 32f, 24f}, {360f, 220f, 200f}};
        float[][] map = {{240f, 150f, 128f}, {72f, 36f, 27f}, {360f, 220f, 200f}};
        for (int v = 0; v < 3; v++) {
            for (int u = 0; u < 3; u++) {
                LiveDataStore.INSTANCE.postSpeedo(new UnitLabel(VEHICLES[v], UNITS[u], "", ""));
                assertEquals(analog[v][u], gauge(R.id.pointerSpeedometer).getMaxSpeed(), 0f);
            }
        }
        tab(R.id.tab_map);
        for (int v = 0; v < 3; v++) {
            for (int u = 0; u < 3; u++) {
                NumberRounding.vehicleType = VEHICLES[v];
                NumberRounding.unit = UNITS[u];
                // The map maximum is applied when a location arrives, so a fix is sent after each
                // change to the static fields.
                fix(1f);
                assertEquals(map[v][u], gauge(R.id.digi_speed_txt).getMaxSpeed(), 0f);
            }
        }
    }

    @Test
    public void analogObserverWithoutGaugeOnlyLabels() {
        AnalogFragment analog = (AnalogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The digital layout, inflated unattached, has a units_text view but no
        // pointerSpeedometer.
        View noGauge = activity.getLayoutInflater().inflate(R.layout.fragment_digital, null);
        new TransportModeObserver(analog, noGauge).onChanged(new UnitLabel("train", "knot", "KNOT", ""));
        // The real analog gauge keeps the car-and-km maximum of 240 because the observer was
        // handed the view without a gauge; the label and the fragment's unit field still change.
        assertEquals(240f, gauge(R.id.pointerSpeedometer).getMaxSpeed(), 0f);
        assertEquals("KNOT", ((TextView) noGauge.findViewById(R.id.units_text)).getText().toString());
        assertEquals("knot", analog.unit);
    }

    @Test
    public void mapObserversBeforeMapAndWithoutView() {
        activity.findViewById(R.id.tab_map).performClick();
        // Runs the tab's fragment transaction now, so the map fragment can be found in the
        // container.
        activity.getSupportFragmentManager().executePendingTransactions();
        MapFragment map = (MapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Before the map is ready only the gauge and labels follow the fix.
        assertNull(map.googleMap);
        fix(10f);
        assertEquals(36f, gauge(R.id.digi_speed_txt).getSpeed(), 0.001f);
        // Idling lets the ready callback run, so getGoogleMap returns the map.
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap googleMap = map.getGoogleMap();
        // No last location: the camera stays where the map put it; the settings are applied.
        assertEquals(0.0, googleMap.getCameraPosition().target.latitude, 0.0);
        assertTrue(googleMap.getUiSettings().isZoomControlsEnabled());
        assertFalse(googleMap.getUiSettings().isMapToolbarEnabled());

        MapFragment detached = new MapFragment();
        // A null map on a fragment that was never attached must be accepted without throwing.
        new MapReadyCallback(detached).onSuccess(null);
        new SpeedometerVisibilityObserver(detached).onChanged(false);
        // Hiding needs no views, but showing reaches a lateinit property the unattached fragment
        // never set, which Kotlin reports as UninitializedPropertyAccessException.
        assertThrows(UninitializedPropertyAccessException.class, () -> new SpeedometerVisibilityObserver(detached).onChanged(true));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        assertThrows(UninitializedPropertyAccessException.class, () -> new SpeedTextListener(detached).onChanged(location));
        // The fix is stored in lastLocation before the missing view throws, so the fragment keeps
        // it even when the update fails.
        assertSame(location, detached.lastLocation);
    }
}
