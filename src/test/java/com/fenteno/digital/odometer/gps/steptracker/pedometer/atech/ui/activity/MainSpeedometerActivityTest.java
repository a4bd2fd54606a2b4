/*
 * Robolectric tests that drive the speedometer screen through its views, pinning down how it
 * behaves. Each test builds the activity, clicks its tabs, mode buttons and unit popup, or feeds
 * it simulated GPS fixes. It then reads back the toolbar title, view visibility, tab colours, the
 * gauge's range and unit, and the fields and database row a trip produces. The main looper is
 * idled after every action because clicks, popups and location callbacks post their work to it
 * instead of running it at once.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.github.anastr.speedviewlib.ImageSpeedometer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import app.widget.StepDatabase;

@RunWith(RobolectricTestRunner.class)
public class MainSpeedometerActivityTest {
    /**
     * Builds the activity through onResume, then idles the looper so work posted during setup has
     * run before any assertion.
     */
    private MainSpeedometerActivity start() {
        MainSpeedometerActivity activity = Robolectric.buildActivity(MainSpeedometerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String text(MainSpeedometerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns one of View.VISIBLE, View.INVISIBLE or View.GONE, so tests compare it with those
     * constants directly.
     */
    private int shown(MainSpeedometerActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Stamps the fix with both the wall clock and elapsed-realtime time, so it looks like a fresh
     * reading. Speed is in metres per second, as Location stores it.
     */
    private static Location fix(double latitude, double longitude, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speed);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    /** Picks the unit popup's item with that title. */
    private void pickUnit(MainSpeedometerActivity activity, String title) {
        // Clicking the units label opens the popup, and the idle lets it appear before the shadow
        // application is asked for the latest popup window.
        activity.findViewById(R.id.popup_units).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView().findViewById(android.R.id.list);
        // The popup's content is either a layout holding a list with the platform list id, or the
        // ListView itself, so both shapes are tried.
        if (list == null) {
            list = (ListView) popup.getContentView();
        }
        // Every item whose toString matches is clicked. The view passed is null and the position
        // doubles as the id, which is all the item listener gets.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(title)) {
                list.performItemClick(null, i, i);
            }
        }
        // Lets the unit change, which may be posted, update the gauge and labels before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsShowTheirOwnViewAndTitle() {
        // The screen opens on the analog tab, which is why the first title is the analog one.
        MainSpeedometerActivity activity = start();
        assertEquals("Speedometer (Analog)", text(activity, R.id.title_toolbar));

        // Digital keeps the meter layout but swaps the analog gauge for the digital readout. Map
        // then hides the whole meter layout.
        activity.findViewById(R.id.digi_txt).performClick();
        assertEquals("Speedometer (Digital)", text(activity, R.id.title_toolbar));
        assertEquals(View.VISIBLE, shown(activity, R.id.digi_speed_meter));
        assertEquals(View.GONE, shown(activity, R.id.speedometer));

        activity.findViewById(R.id.map_txt).performClick();
        assertEquals("Speedometer (Map)", text(activity, R.id.title_toolbar));
        assertEquals(View.VISIBLE, shown(activity, R.id.map_layout));
        assertEquals(View.GONE, shown(activity, R.id.meter_layout));

        // Going back to analog has to undo both earlier swaps, and the selected tab's label turns
        // white.
        activity.findViewById(R.id.analog_txt).performClick();
        assertEquals("Speedometer (Analog)", text(activity, R.id.title_toolbar));
        assertEquals(View.GONE, shown(activity, R.id.map_layout));
        assertEquals(View.VISIBLE, shown(activity, R.id.meter_layout));
        assertEquals(View.VISIBLE, shown(activity, R.id.speedometer));
        assertEquals(View.GONE, shown(activity, R.id.digi_speed_meter));
        assertEquals(ContextCompat.getColor(activity, R.color.white),
                ((TextView) activity.findViewById(R.id.analog_txt)).getCurrentTextColor());
    }

    @Test
    public void modesAndUnitsSetTheGauge() {
        MainSpeedometerActivity activity = start();
        ImageSpeedometer gauge = activity.findViewById(R.id.speedometer);
        // Defaults before any click: car mode in KM/H, with a 240 range.
        assertEquals(240f, gauge.getMaxSpeed(), 0f);
        assertEquals("KM/H", gauge.getUnit());

        // Each mode sets its own range, for example 56 for cycle in KM/H. Only the selected mode's
        // label is white and the others go gray.
        activity.findViewById(R.id.cycle_btn).performClick();
        assertEquals("cycle", activity.mode);
        assertEquals(56f, gauge.getMaxSpeed(), 0f);
        int white = ContextCompat.getColor(activity, R.color.white);
        int gray = ContextCompat.getColor(activity, R.color.icon_gray);
        assertEquals(white, ((TextView) activity.findViewById(R.id.cycle_txt)).getCurrentTextColor());
        assertEquals(gray, ((TextView) activity.findViewById(R.id.car_txt)).getCurrentTextColor());

        // A unit change rescales the current mode's range, so cycle drops from 56 to 32. The popup
        // label, the digital unit text and the gauge unit all follow.
        pickUnit(activity, "MPH");
        assertEquals("mph", activity.speedUnit);
        assertEquals("MPH", text(activity, R.id.popup_units));
        assertEquals("MPH", text(activity, R.id.digi_type_txt));
        assertEquals(32f, gauge.getMaxSpeed(), 0f);
        assertEquals("MPH", gauge.getUnit());

        // A mode change keeps the chosen unit: train in MPH gives 220.
        activity.findViewById(R.id.train_btn).performClick();
        assertEquals(220f, gauge.getMaxSpeed(), 0f);
        assertEquals(white, ((TextView) activity.findViewById(R.id.train_txt)).getCurrentTextColor());
        assertEquals(gray, ((TextView) activity.findViewById(R.id.cycle_txt)).getCurrentTextColor());

        // Knots give their own ranges too: 200 for train and 128 for car, and the gauge unit stays
        // KNOT across the mode change.
        pickUnit(activity, "KNOT");
        assertEquals("knot", activity.speedUnit);
        assertEquals(200f, gauge.getMaxSpeed(), 0f);
        activity.findViewById(R.id.car_btn).performClick();
        assertEquals(128f, gauge.getMaxSpeed(), 0f);
        assertEquals("KNOT", gauge.getUnit());
    }

    @Test
    public void tripSumsFixesAndStoresOneRowOnStop() {
        Context context = RuntimeEnvironment.getApplication();
        // Tracking needs fine-location permission and an enabled GPS provider. Both are set before
        // the activity is built so the start click can register for fixes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainSpeedometerActivity activity = start();

        activity.findViewById(R.id.start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Stop", text(activity, R.id.start_btn));
        // An hour into the trip, so the average in km/h equals the distance in km.
        activity.startTime = System.currentTimeMillis() - 3600000L;

        // Each row is latitude, longitude and speed in m/s. The last fix is 10 m/s, which is 36
        // km/h.
        double[][] points = {{51.5, -0.1, 8}, {51.51, -0.1, 12}, {51.51, -0.08, 10}};
        Location[] fixes = new Location[3];
        for (int i = 0; i < 3; i++) {
            // A fix a second, the interval the tracker asks for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            fixes[i] = fix(points[i][0], points[i][1], (float) points[i][2]);
            shadowOf(locationManager).simulateLocation(fixes[i]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Location a = fixes[0], b = fixes[1], c = fixes[2];
        // The expected distance is the sum of the two legs between consecutive fixes, in
        // kilometres. The activity has to accumulate it the same way.
        double km = (a.distanceTo(b) + b.distanceTo(c)) / 1000.0;
        assertEquals(km, activity.distance, 1e-9);
        // Current speed comes from the last fix only: 10 m/s × 3.6 = 36.0 km/h, not an average of
        // the three.
        assertEquals(36.0, activity.speed, 1e-4);
        // With the start an hour back, distance ÷ 1 h gives the average. The looser tolerance
        // allows for the seconds the clock moved while idling.
        assertEquals(km, activity.averageSpeed, 0.001);
        assertEquals(a.getLatitude(), activity.startLocation.getLatitude(), 0);
        assertEquals(c.getLongitude(), activity.endLocation.getLongitude(), 0);
        // The speed text keeps one decimal plus the unit. The distance text is rounded to two
        // decimals, e.g. 2.3456 km shows as "2.35 km".
        assertEquals("36.0 KM/H", text(activity, R.id.speed_txt));
        assertEquals(Math.round(km * 100) / 100.0 + " km", text(activity, R.id.distance_txt));
        assertEquals(36f, ((ImageSpeedometer) activity.findViewById(R.id.speedometer)).getSpeed(), 1e-4f);
        // These are saved before stopping, because stopping resets the fields that the stored row
        // must match.
        long startTime = activity.startTime;
        long totalTime = activity.totalTime;

        // A second click on the same button stops the trip and writes its row.
        activity.findViewById(R.id.start_btn).performClick();
        assertEquals(activity.getString(R.string.start_tracking), text(activity, R.id.start_btn));
        // Exactly one row must exist, so updates during the trip must not have inserted rows.
        Cursor row = StepDatabase.getInstance(activity).getReadableDatabase().rawQuery(
                "SELECT start_time, end_time, distance, speed, speed_date, total_time FROM distance", null);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        assertEquals(startTime, row.getLong(0));
        assertEquals(km, row.getDouble(2), 1e-9);
        assertEquals(36.0, row.getDouble(3), 1e-4);
        // speed_date is the day of end_time in yyyy-MM-dd, not the day of start_time.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(row.getLong(1))), row.getString(4));
        assertEquals(totalTime, row.getLong(5));
        row.close();
        // The fields start from zero again and no fix arrives after the stop.
        assertEquals(0.0, activity.distance, 0);
        assertEquals(0.0, activity.speed, 0);
        assertEquals(0.0, activity.averageSpeed, 0);
        assertEquals(0L, activity.totalTime);
        assertNull(activity.startLocation);
        assertNull(activity.lastLocation);
        // A fix sent after the stop must not reach the activity, which shows the location listener
        // was removed.
        shadowOf(locationManager).simulateLocation(fix(51.52, -0.08, 5f));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.lastLocation);
    }

    @Test
    public void destroyedScreenStopsItsFixesAndTicker() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The controller is kept so the test can step the activity through pause, stop and destroy
        // itself.
        ActivityController<MainSpeedometerActivity> screen = Robolectric.buildActivity(MainSpeedometerActivity.class).setup();
        MainSpeedometerActivity activity = screen.get();
        activity.findViewById(R.id.start_btn).performClick();
        // The ticker brings totalTime up to now each second: move the start back a minute so each tick shows.
        activity.startTime -= 60000L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.totalTime >= 60000L);
        // Exactly one location listener while tracking, so a second registration would fail here.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());

        // Destroying must unregister the listener and cancel the ticker. Moving the start back
        // again and idling three seconds proves no tick still updates totalTime.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        long totalTime = activity.totalTime;
        activity.startTime -= 60000L;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(totalTime, activity.totalTime);
    }

    @Test
    public void deniedPermissionStartsNoTrip() {
        // With the permission denied, the start click must neither start the ticker nor stamp a
        // start time, and the button keeps its start label.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainSpeedometerActivity activity = start();
        activity.findViewById(R.id.start_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.start_tracking), text(activity, R.id.start_btn));
        assertNull(activity.handler);
        assertEquals(0L, activity.startTime);
    }

    @Test
    public void readoutsFollowTheUnit() {
        MainSpeedometerActivity activity = start();
        pickUnit(activity, "KNOT");
        // Fixes are fed straight to the listener, with no tracking started, 0.01° of longitude
        // apart at the equator. Readouts still update.
        activity.onLocationChanged(fix(0, 0, 10f));
        activity.onLocationChanged(fix(0, 0.01, 10f));
        double km = activity.distance;
        // 10 m/s is 36 km/h. × 0.539957 gives 19.438, shown as 19.44 with two decimals, and the
        // digital readout drops the unit.
        assertEquals("19.44 KNOT", text(activity, R.id.speed_txt));
        assertEquals("19.44", text(activity, R.id.digi_speed_value));
        // Distance is stored in km and converted only for display: × 0.539957 gives nautical
        // miles, × 0.621371 gives miles.
        assertEquals(Math.round(km * 0.539957 * 100) / 100.0 + " nmi", text(activity, R.id.distance_txt));

        pickUnit(activity, "MPH");
        // Switching units redraws existing readouts at once, without a new fix: 36 × 0.621371 =
        // 22.369, shown as 22.37, and the gauge needle gets the same value.
        assertEquals("22.37 MPH", text(activity, R.id.speed_txt));
        assertEquals(Math.round(km * 0.621371 * 100) / 100.0 + " mi", text(activity, R.id.distance_txt));
        assertEquals(22.37f, ((ImageSpeedometer) activity.findViewById(R.id.speedometer)).getSpeed(), 1e-4f);
    }

    @Test
    public void graphButtonOpensGraphs() {
        MainSpeedometerActivity activity = start();
        // The click starts the graph screen by explicit component, which the shadow records as the
        // next started activity.
        activity.findViewById(R.id.graph_btn).performClick();
        assertEquals(SpeedoGraphActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
