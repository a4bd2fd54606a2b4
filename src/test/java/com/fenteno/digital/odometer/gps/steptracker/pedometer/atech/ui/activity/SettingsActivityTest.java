/*
 * Robolectric tests for the settings screen's pedometer switch. With a step-counter sensor and
 * activity-recognition permission, the switch flips the saved pedometer state between "stop" and
 * "resume" and starts or stops SensorListener. The tests also run the started service and feed it
 * counter events, reading the step count back from its notification. A second test forces API 28
 * on a device with no step sensor and checks that the switch only shows a dismissible notice.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.SensorListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Returns null until the switch has saved a state, which the notice-only test relies on.
     */
    private String pedoState() {
        return app.getSharedPreferences("pedo", Context.MODE_PRIVATE).getString("pedo_state", null);
    }

    private String stepsAfterCount(Sensor counter, float total) {
        // The event goes to every registered sensor listener, so the service must already be
        // created and listening.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{total}).build());
        // The service posts its notification under id 1, and its title carries the step count.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    @Test
    public void switchWithPermissionStartsAndStopsCounting() {
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(counter);
        shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View toggle = activity.findViewById(R.id.switch_pedometer);

        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("stop", pedoState());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SensorListener.class.getName(), started.getComponent().getClassName());
        // The step counter reports the total since boot: today's count starts from the first one.
        Robolectric.buildService(SensorListener.class, started).create().startCommand(0, 1);
        // The first reading, 15000, becomes the baseline and shows 0. The next, 15260, shows 15260
        // − 15000 = 260.
        assertEquals("0 steps", stepsAfterCount(counter, 15000));
        assertEquals("260 steps", stepsAfterCount(counter, 15260));

        // Switching off saves "resume" and stops the service.
        toggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("resume", pedoState());
        assertEquals(SensorListener.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void belowApi29WithoutStepSensorTheSwitchOnlyShowsANotice() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static shared by the whole test run, so it is restored in finally even if
        // the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            activity.findViewById(R.id.switch_pedometer).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // No state saved and no service started: the switch did nothing but show the notice.
        assertNull(pedoState());
        assertNull(shadowOf(app).getNextStartedService());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        ((androidx.appcompat.app.AlertDialog) notice).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
    }
}
