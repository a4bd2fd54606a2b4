/*
 * Drives SpeedometerActivity under Robolectric as a user reaches it: setUp opens MainActivity,
 * taps its speedometer tile and builds the screen from the intent that tap started. GPS fixes are
 * pushed through the shadow LocationManager, and the main looper is advanced by hand, so nothing
 * updates until idle runs. Tests then read results back from gauges, text views, window-manager
 * views, started intents and dialogs. setUp sets the process-wide state (LiveDataStore,
 * NumberRounding), grants location and turns GPS on before each test, and single tests turn these
 * off again.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.test.core.app.ApplicationProvider;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.FloatingWidgetService;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.github.anastr.speedviewlib.PointerSpeedometer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.Calendar;

import app.live.LiveDataStore;
import app.location.NumberRounding;
import app.pedometer.controls.MapFragment;

/** The speedometer's jobs, each reached from home: ripple tap → location permission → speedometer. */
@RunWith(RobolectricTestRunner.class)
public class SpeedometerActivityTest {
    /**
     * Both location permissions, fine then coarse. The denial test answers the request with one
     * result per entry, so it passes two results.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Location, window and overlay state are all read through this application context, so the
     * activity, the widget service and the test see the same shadows.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Kept so tests can run pause/stop/destroy on the same instance that activity points to.
     */
    private ActivityController<SpeedometerActivity> screen;
    private SpeedometerActivity activity;

    @Before
    public void setUp() {
        // LiveDataStore and NumberRounding live for the whole process: each test starts them afresh.
        LiveDataStore.INSTANCE.setLocationData(new MutableLiveData<>());
        LiveDataStore.INSTANCE.setSpeedoData(new MutableLiveData<>());
        LiveDataStore.INSTANCE.setConnectedData(new MutableLiveData<>());
        NumberRounding.unit = "km";
        NumberRounding.vehicleType = "cycle";
        // Granted before home opens, so the permission step on the way from the tile finds them
        // already granted.
        shadowOf(app).grantPermissions(LOCATION);
        // GPS is on by default. The GPS-off tests switch it off again before tapping or creating
        // anything.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs MainActivity's posted and delayed work, up to 200 ms, before the tile is tapped.
        idle(200);
        home.getCachedView(R.id.speedo_view_effect2).performClick();
        idle(0);
        Intent next = shadowOf(home).getNextStartedActivity();
        // setup() carries the new activity through create, start and resume, so its views and
        // click handlers exist when a test begins.
        screen = Robolectric.buildActivity(SpeedometerActivity.class, next).setup();
        activity = screen.get();
        idle(0);
    }

    private static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task due by then. idle(0) runs
        // only the tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A GPS fix at speed (m/s), a second after the previous one. */
    static void fix(float speed, double latitude) {
        // The clock moves first, so the timestamp below is one second past the previous fix's, and
        // one-second tickers run once before the fix arrives.
        idle(1000);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        // Only latitude varies between fixes, so the map test can tell which fix the camera
        // followed.
        location.setLongitude(13.4);
        location.setSpeed(speed);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The method is static, so it reaches the location manager through ApplicationProvider
        // rather than the app field. The fix goes to whatever GPS listeners are registered at that
        // moment.
        shadowOf((LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle(0);
    }

    private java.util.List<android.location.LocationListener> gpsListeners() {
        // An empty list is how tests prove that location updates were removed.
        return shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLocationUpdateListeners();
    }

    private java.util.List<View> windowViews() {
        // The floating widget's view is taken as the last view added here.
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Lets work posted by the click handler run before the caller asserts.
        idle(0);
    }

    private float gauge(int id) {
        // The gauge stub sets its speed at once, so the value can be read right after a fix with
        // no animation to wait for.
        return ((PointerSpeedometer) activity.findViewById(id)).getSpeed();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void liveSpeedShowsInEveryTabAndTheMapFollows() {
        tap(R.id.start_btn);
        fix(10f, 52.5);
        // 10 m/s × 3.6 = 36 km/h, since setUp sets the unit to "km".
        assertEquals(36f, gauge(R.id.pointerSpeedometer), 0.001f);
        tap(R.id.tab_digital);
        // A fresh fix after the tab switch, so the newly shown digital view gets a reading.
        fix(10f, 52.5);
        assertEquals("36.0", text(R.id.digi_speed_txt));
        tap(R.id.tab_map);
        // Latitude moves to 52.6, so the camera check below proves the map followed this fix and
        // not the 52.5 ones.
        fix(10f, 52.6);
        // On the map tab this id is read as a gauge, not as the text view it is on the digital
        // tab.
        assertEquals(36f, gauge(R.id.digi_speed_txt), 0.001f);
        assertEquals("36.0", text(R.id.digi_type_txt_value));
        MapFragment map = (MapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(52.6, map.getGoogleMap().getCameraPosition().target.latitude, 1e-9);
        assertEquals(15f, map.getGoogleMap().getCameraPosition().zoom, 0f);
    }

    @Test
    public void vehicleAndUnitChangeGaugeAndLaterFixes() {
        tap(R.id.cycle_view);
        PointerSpeedometer gauge = activity.findViewById(R.id.pointerSpeedometer);
        // With the cycle chosen the test expects a 56 km/h scale, the cycle icon tinted in the
        // primary colour and the car icon in black_dark.
        assertEquals(56f, gauge.getMaxSpeed(), 0f);
        assertEquals(app.getColor(R.color.colorPrimary), ImageViewCompat.getImageTintList(activity.findViewById(R.id.cycle_view)).getDefaultColor());
        assertEquals(app.getColor(R.color.black_dark), ImageViewCompat.getImageTintList(activity.findViewById(R.id.car_view)).getDefaultColor());
        // Item 1 of the units list is the one the test expects to switch to miles per hour.
        tap(R.id.popup_units);
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        idle(0);
        // The vehicle is still the cycle: only the unit changed, and the scale drops from 56 to
        // 32.
        assertEquals(32f, gauge.getMaxSpeed(), 0f);
        assertEquals("MPH", gauge.getUnit());
        assertEquals("MPH", text(R.id.units_text));
        assertEquals("mph", activity.unit);
        tap(R.id.start_btn);
        fix(10f, 52.5);
        // 10 m/s × 3600 / 1609.344 = 22.369 mph, which is within 0.001 of 22.37. The digital text
        // rounds it to "22.4".
        assertEquals(22.37f, gauge.getSpeed(), 0.001f);
        tap(R.id.tab_digital);
        fix(10f, 52.5);
        assertEquals("22.4", text(R.id.digi_speed_txt));
    }

    @Test
    public void tripStartsTicksAndStops() {
        tap(R.id.start_btn);
        assertEquals("Stop", text(R.id.start_btn_txt));
        // Starting a trip must change both the button label and the view model's LiveData.
        assertEquals("Stop", activity.viewModel.textLiveData.getValue());
        // startTime is wall-clock time (Calendar), which the looper's clock does not move: the
        // test moves startTime back instead.
        activity.startTime = Calendar.getInstance().getTimeInMillis() - 90000;
        // After 90 000 ms have been taken off, the one-second idle inside fix lets the timer
        // redraw as 00:01:30.
        fix(10f, 52.5);
        assertEquals("00:01:30", text(R.id.timer_txt));
        assertEquals(36f, gauge(R.id.pointerSpeedometer), 0.001f);
        // 3 600 000 ms is one hour, so the next tick should show 01:00:00.
        activity.startTime = Calendar.getInstance().getTimeInMillis() - 3600000;
        idle(1000);
        assertEquals("01:00:00", text(R.id.timer_txt));
        tap(R.id.start_btn);
        assertEquals("Start Now", text(R.id.start_btn_txt));
        assertEquals("Start Now", activity.viewModel.textLiveData.getValue());
        // Stopping drops the gauge back to zero.
        assertEquals(0f, gauge(R.id.pointerSpeedometer), 0f);
        // startTime 0 would make a running timer show decades. The timer still reading 01:00:00
        // after the next fix, and the gauge staying at 0, prove both stopped.
        activity.startTime = 0;
        fix(10f, 52.5);
        assertEquals(0f, gauge(R.id.pointerSpeedometer), 0f);
        assertEquals("01:00:00", text(R.id.timer_txt));
    }

    @Test
    public void startWithoutViewModelOrTrackerStillStarts() {
        // With both collaborators gone, starting must still flip the button and run the timer:
        // 5000 ms back reads as 00:00:05.
        activity.viewModel = null;
        activity.locationTracker = null;
        tap(R.id.start_btn);
        assertEquals("Stop", text(R.id.start_btn_txt));
        activity.startTime = Calendar.getInstance().getTimeInMillis() - 5000;
        idle(1000);
        assertEquals("00:00:05", text(R.id.timer_txt));
    }

    @Test
    public void deniedPermissionLeadsToAppSettingsAndBack() {
        shadowOf(app).denyPermissions(LOCATION);
        tap(R.id.start_btn);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED for each of the two requested permissions.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        idle(0);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.text_location_permission), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // -1 is DialogInterface.BUTTON_POSITIVE, which should open this app's details page in
        // system settings with request code 444.
        dialog.getButton(-1).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(444, settings.requestCode);
        shadowOf(app).grantPermissions(LOCATION);
        // The permission is granted before the canceled result (0) comes back, so the screen has
        // to check the permission itself on return and go on to start the trip.
        shadowOf(activity).receiveResult(settings.intent, 0, null);
        idle(0);
        assertEquals("Stop", text(R.id.start_btn_txt));
    }

    @Test
    public void gpsOffAsksForTheLocationSettings() {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        tap(R.id.start_btn);
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        // GPS off makes the start tap raise a resolvable location-settings request with code 101.
        // Sending it should open the location source settings.
        assertEquals(101, request.requestCode);
        request.send();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is back on and result 0 (canceled) is delivered for 101. The next fix must still
        // reach the gauge, 36 km/h.
        shadowOf(activity).callOnActivityResult(101, 0, null);
        fix(10f, 52.5);
        assertEquals(36f, gauge(R.id.pointerSpeedometer), 0.001f);
    }

    @Test
    public void floatingWidgetAsksForOverlayThenShowsItsOwnFixesUntilTapped() {
        // Switching to miles first lets the widget's text prove that it keeps the chosen unit.
        tap(R.id.popup_units);
        ((ListView) shadowOf(app).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        idle(0);
        // Overlays are disallowed, so the floating button must first ask for the overlay
        // permission with the activity's overlayRequestCode.
        ShadowSettings.setCanDrawOverlays(false);
        tap(R.id.floating_btn);
        ShadowActivity.IntentForResult overlay = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(activity.overlayRequestCode, overlay.requestCode);
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(overlay.intent, 0, null);
        // Once overlays are allowed and the screen has been returned to, it finishes and leaves a
        // FloatingWidgetService start behind.
        assertTrue(activity.isFinishing());
        // The screen is destroyed before the service is built, so the listener check at the end
        // covers both the screen and the widget.
        screen.pause().stop().destroy();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(FloatingWidgetService.class.getName(), service.getComponent().getClassName());
        // Only onCreate runs, so the widget sets up its window view and GPS listener there.
        ServiceController<FloatingWidgetService> widget = Robolectric.buildService(FloatingWidgetService.class, service).create();
        View view = windowViews().get(windowViews().size() - 1);
        fix(10f, 52.5);
        assertEquals("22.4 MPH", ((TextView) view.findViewById(R.id.floating_speed_txt)).getText().toString());
        fix(15f, 52.5);
        // 15 m/s is 33.55 mph, shown as "33.6 MPH". The widget keeps following its own fixes.
        assertEquals("33.6 MPH", ((TextView) view.findViewById(R.id.floating_speed_txt)).getText().toString());
        // Tapping the widget should make the service stop itself. Destroying it must then remove
        // the view and its GPS listener.
        view.performClick();
        assertTrue(shadowOf(widget.get()).isStoppedBySelf());
        widget.destroy();
        assertFalse(windowViews().contains(view));
        assertTrue(gpsListeners().isEmpty());
    }

    @Test
    public void floatingWidgetWithGpsOffStartsWithoutFixes() {
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Robolectric.buildService(FloatingWidgetService.class).create();
        View view = windowViews().get(windowViews().size() - 1);
        // With GPS off at creation, the widget shows text_zero and registers no listener.
        assertEquals(app.getString(R.string.text_zero), ((TextView) view.findViewById(R.id.floating_speed_txt)).getText().toString());
        assertTrue(gpsListeners().isEmpty());
    }

    @Test
    public void destroyedScreenStopsItsFixesAndTicker() {
        tap(R.id.start_btn);
        // Exactly one GPS listener exists while a trip runs.
        assertEquals(1, gpsListeners().size());
        screen.pause().stop().destroy();
        assertTrue(gpsListeners().isEmpty());
        // The text shown at destroy must stay the same even after startTime moves 5 s back and a
        // second passes, so the ticker must have stopped.
        String shown = text(R.id.timer_txt);
        activity.startTime = Calendar.getInstance().getTimeInMillis() - 5000;
        idle(1000);
        assertEquals(shown, text(R.id.timer_txt));
    }

    @Test
    public void graphsOpenAndBackLeaves() {
        tap(R.id.graph_btn);
        // The graph button should start SpeedoGraphActivity, and back should finish this screen.
        assertEquals(SpeedoGraphActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.back_btn);
        assertTrue(activity.isFinishing());
    }
}
