/*
 * Robolectric tests for the pedometer screen and its link to the step-counting service. The
 * screen's button starts, pauses and resumes counting. It stores the state in preferences and
 * starts SensorListener. It shows the steps broadcast by the service minus the day's stored
 * baseline. The tests also cover opening the screen from the service's notification, the
 * remove-ads and back buttons, and the notice shown when the device has no accelerometer.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.SensorListener;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.location.DateProvider;
import app.prefs.PrefsHelper;
import app.widget.StepDatabase;

@RunWith(RobolectricTestRunner.class)
public class PedometerActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // SensorListener.steps is static, so it survives between tests in the same process. It is
        // zeroed so one test's count cannot leak into the next.
        SensorListener.steps = 0;
    }

    private void addAccelerometer() {
        // Without a registered accelerometer the screen shows its no-sensor notice and closes, so
        // tests of normal use add one first.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /**
     * Sends the service's broadcast carrying a running total. Idling delivers it, because the
     * local broadcast manager hands it to receivers on the main looper.
     */
    private void sendTotal(int total) {
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.STEPS_DETECTED")
                .putExtra("com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.TOTAL_STEPS", total));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonStartsPausesAndResumesCounting() {
        addAccelerometer();
        // Sets today's baseline to 100, so a broadcast total of 130 should show as 130 − 100 = 30
        // steps.
        StepDatabase.getInstance(app).initDateSteps(DateProvider.getToday(), 100);
        PedometerActivity activity = Robolectric.buildActivity(PedometerActivity.class).setup().get();
        View button = activity.findViewById(R.id.button_view);
        TextView label = activity.findViewById(R.id.button_txt);
        TextView steps = activity.findViewById(R.id.steps_txt);

        // Starting saves "stop" as the state, marks the service as running and starts
        // SensorListener.
        button.performClick();
        assertEquals("Stop", label.getText().toString());
        assertEquals("stop", app.getSharedPreferences("pedo", Context.MODE_PRIVATE).getString("pedo_state", null));
        assertTrue(PrefsHelper.get(app).prefs.getBoolean("service_run", false));
        assertEquals(SensorListener.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        sendTotal(130);
        assertEquals("30", steps.getText().toString());
        // The progress bar takes the same 30 as the step text.
        assertEquals(30, ((ProgressBar) activity.findViewById(R.id.progress_bar)).getProgress());

        // Pausing keeps the service alive, so no stop is recorded, but the screen ignores totals:
        // 150 still shows 30.
        button.performClick();
        assertEquals("Resume", label.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress_layout).getVisibility());
        assertNull(shadowOf(app).getNextStoppedService());
        sendTotal(150);
        assertEquals("30", steps.getText().toString());

        // Resuming starts the service again rather than relying on the running one.
        button.performClick();
        assertEquals("Stop", label.getText().toString());
        assertEquals(SensorListener.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void notificationOpensScreenWhoseButtonsLeaveAndBuy() {
        addAccelerometer();
        // The activity is built from the notification's own tap intent, so the test covers the
        // same launch path as a user tap.
        Intent tap = shadowOf(SensorListener.buildNotification(app).contentIntent).getSavedIntent();
        assertEquals(PedometerActivity.class.getName(), tap.getComponent().getClassName());
        PedometerActivity activity = Robolectric.buildActivity(PedometerActivity.class, tap).setup().get();
        List<String> asked = new ArrayList<>();
        // The billing client is swapped for a subclass whose override of a records the call before
        // delegating, so the test can see the remove-ads click reach it.
        App.billingClient = new f.a.a.s(app, Collections.singletonList("remove_ads")) {
            @Override
            public Service a() {
                asked.add("remove_ads");
                return super.a();
            }
        };

        activity.findViewById(R.id.remove_ads_btn).performClick();
        assertEquals(Collections.singletonList("remove_ads"), asked);
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutSensorDismissingTheNoticeClosesTheScreen() {
        // No accelerometer is added here, so the notice appears on setup, and dismissing it must
        // finish the screen.
        PedometerActivity activity = Robolectric.buildActivity(PedometerActivity.class).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
