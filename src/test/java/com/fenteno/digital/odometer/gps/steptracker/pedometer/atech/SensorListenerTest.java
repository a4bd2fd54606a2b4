/*
 * Tests the step-counting service. It covers step counter events turned into today's steps, its
 * notification text and its alarms, plus accelerometer step detection with its timing and size
 * rules. It also covers the daily row set-up in updateIfNecessary and the time of the next run.
 * Some of the service's state is static and outlives each service instance, so setUp zeroes it.
 * Other detector fields are set directly on the instance. Each accelerometer event starts a
 * background save, which is waited out so it cannot run into the next test.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.location.DateProvider;
import app.prefs.PrefsHelper;
import app.widget.StepDatabase;

/**
 * The app's classes are instrumented so that their System.currentTimeMillis reads Robolectric's
 * clock (SystemClock.uptimeMillis), which the tests move.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.fenteno.digital.odometer.gps.steptracker.pedometer.atech")
public class SensorListenerTest {
    private Application app;
    /**
     * Shadow of the system SensorManager; sensors added to it are the ones the service finds when
     * it registers, and events sent through it reach the service's listener.
     */
    private ShadowSensorManager sensors;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        // These static fields outlive each test's service instance, so they are reset before every
        // test.
        SensorListener.steps = 0;
        SensorListener.lastSaveSteps = 0;
        SensorListener.accelerometerMode = false;
    }

    private Sensor addSensor(int type) {
        Sensor sensor = ShadowSensor.newInstance(type);
        // Only sensors added here exist for the service; tests that add none leave it with no
        // sensor of that type.
        sensors.addSensor(sensor);
        return sensor;
    }

    private SharedPreferences pedometer() {
        // The service's own preferences file, holding pauseCount and goal as used below.
        return app.getSharedPreferences("pedometer", Context.MODE_PRIVATE);
    }

    @Test
    public void stepCounterEventsBecomeTodaysStepsNotificationAndAlarms() {
        Sensor counter = addSensor(Sensor.TYPE_STEP_COUNTER);
        PrefsHelper.get(app).prefs.edit().putBoolean("service_run", true).apply();
        // create() then onStartCommand with flags 0 and start id 1.
        SensorListener service = Robolectric.buildService(SensorListener.class).create().startCommand(0, 1).get();
        // Counter readings are running totals: 1000 then 1040 give 40 steps today, which
        // getTodaySteps works out from the current total.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1000}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{1040}).build());

        assertEquals(40, StepDatabase.getInstance(app).getTodaySteps(SensorListener.steps));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
        assertEquals("40 steps", notification.extras.getString(Notification.EXTRA_TITLE));
        // 10000 - 40 = 9960, shown with a grouping separator; the progress extra carries the step
        // count 40.
        assertEquals("9,960 steps to go", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(40, notification.extras.getInt(Notification.EXTRA_PROGRESS));

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Starting the service schedules exactly one alarm.
        assertEquals(1, alarms.getScheduledAlarms().size());
        service.onTaskRemoved(new Intent());
        // Removing the task schedules a run 500 ms after now on the test clock, and it becomes the
        // earliest alarm.
        assertEquals(SystemClock.uptimeMillis() + 500, alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void accelerometerWalkIsCountedAndBroadcast() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        List<Integer> totals = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Records each broadcast's running total, or -1 if the extra is missing.
                totals.add(intent.getIntExtra("com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.TOTAL_STEPS", -1));
            }
        }, new IntentFilter("com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.STEPS_DETECTED"));
        SensorListener service = Robolectric.buildService(SensorListener.class).create().startCommand(0, 1).get();
        // Thirty seconds of walking at 1.8 steps a second, sampled every 50 ms, so the samples
        // are not in step with the rhythm and each peak is a little stronger or weaker.
        for (int i = 1; i <= 600; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            // Phase at sample i: elapsed time i × 0.05 s times 2π × 1.8 Hz.
            double w = 2 * Math.PI * 1.8 * i * 0.05;
            // The z axis carries gravity 9.81 plus a 2.8 swing, while x and y add smaller motion
            // out of phase with it.
            float[] values = {(float) (1.5 * Math.sin(w + 1)), (float) (0.8 * Math.sin(w / 2)), (float) (9.81 + 2.8 * Math.sin(w))};
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, values).build());
            finishSave(service);
        }
        // Delivers any broadcasts still queued so totals holds the last one.
        shadowOf(Looper.getMainLooper()).idle();

        // With no step counter added, the service must have switched to the accelerometer, and the
        // last broadcast total must equal the static step count.
        assertTrue(SensorListener.accelerometerMode);
        assertTrue(SensorListener.steps > 0);
        assertEquals(SensorListener.steps, (int) totals.get(totals.size() - 1));
    }

    /** One accelerometer event whose magnitude is 4, after a negative extreme of -4 (delta 8). */
    private void peak(SensorListener service, Sensor accelerometer) {
        // Gravity, sign and previous values are reset on every call, so each peak starts from the
        // same detector state whatever earlier calls left.
        service.gravity = new float[3];
        service.lastSign = -1;
        service.lastValues = new float[]{-4, 0};
        service.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[]{5, 0, 0}).build());
        finishSave(service);
    }

    /** Waits for the save each accelerometer event starts, so none runs on into the next test. */
    private static void finishSave(SensorListener service) {
        // Idling is repeated until the job completes, since the job may post more main-looper work
        // while it runs.
        while (!service.backgroundScope.job.isCompleted()) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void detectorKeepsTimingWindowAndDeltaRange() {
        Sensor accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER);
        // Created but not started; the test calls onSensorChanged itself.
        SensorListener service = Robolectric.buildService(SensorListener.class).create().get();
        // Moves the clock 10 s, so that times 4 s before now are still positive.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        long now = SystemClock.uptimeMillis();

        // Under 333 ms after the last step: nothing changes.
        service.lastDelta = 8;
        service.lastStepTime = now - 100;
        peak(service, accelerometer);
        // 100 ms is inside the gap: lastStepTime is kept and no interval is recorded.
        assertEquals(now - 100, service.lastStepTime);
        assertEquals(0, service.intervalIndex);

        // Over 3 s: the streak restarts from this peak.
        service.consecutiveSteps = 5;
        service.lastStepTime = now - 4000;
        peak(service, accelerometer);
        // A 4000 ms gap resets the streak to 0 and makes this peak the new lastStepTime without
        // counting a step.
        assertEquals(now, service.lastStepTime);
        assertEquals(0, service.consecutiveSteps);

        // A delta not above half the last one, or three times it or more, only becomes lastDelta.
        for (float lastDelta : new float[]{20, 2}) {
            service.lastDelta = lastDelta;
            service.lastStepTime = now - 1000;
            peak(service, accelerometer);
            // Against 20, a delta of 8 is not above half (10); against 2, it is at least three
            // times (6). Both times only lastDelta becomes 8 and lastStepTime keeps its value.
            assertEquals(8f, service.lastDelta, 0.001f);
            assertEquals(now - 1000, service.lastStepTime);
        }
        // None of these peaks counted a step.
        assertEquals(0, SensorListener.steps);

    }

    @Test
    public void updateIfNecessaryStartsTodayFromPauseCountOrTheTotal() {
        SensorListener service = Robolectric.buildService(SensorListener.class).create().get();
        StepDatabase db = StepDatabase.getInstance(app);
        // With a total of zero (from setUp) nothing is written and today has no row, which
        // getStepsForDate reports as Integer.MIN_VALUE.
        assertFalse(service.updateIfNecessary());
        assertEquals(Integer.MIN_VALUE, db.getStepsForDate(DateProvider.getToday()));

        // First row of the day with a pause count below the total: today starts from the pause
        // count, and the pause count moves up to the total.
        pedometer().edit().putInt("pauseCount", 100).apply();
        SensorListener.steps = 120;
        service.pendingSteps = 7;
        assertTrue(service.updateIfNecessary());
        // Today starts at 100, so a total of 120 gives 20 steps; 7 pending steps are saved as
        // current steps and cleared.
        assertEquals(20, db.getTodaySteps(120));
        assertEquals(120, pedometer().getInt("pauseCount", 0));
        assertEquals(7, db.getCurrentSteps());
        assertEquals(0, service.pendingSteps);

        // Without a pause count the first row starts from the total itself.
        db.getWritableDatabase().delete("steps", "date = ?", new String[]{String.valueOf(DateProvider.getToday())});
        pedometer().edit().remove("pauseCount").apply();
        SensorListener.steps = 300;
        assertTrue(service.updateIfNecessary());
        // Without a pause count, today starts at 300, so a total of 300 gives 0 steps.
        assertEquals(0, db.getTodaySteps(300));
        // Pending steps are now 0, so the earlier current steps of 7 are left as they were.
        assertEquals(7, db.getCurrentSteps());
    }

    @Test
    public void notificationSaysWhenTheGoalIsReached() {
        pedometer().edit().putInt("goal", 100).apply();
        StepDatabase db = StepDatabase.getInstance(app);
        // Today's row starts at 0, so the saved current steps are today's steps.
        db.initDateSteps(DateProvider.getToday(), 0);
        db.saveCurrentSteps(150);
        SensorListener.steps = 150;
        // 150 is at or over the goal of 100, so the text names the day's count.
        assertEquals("Goal reached! 150 steps today",
                SensorListener.buildNotification(app).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        db.saveCurrentSteps(40);
        SensorListener.steps = 40;
        // Under the goal the text gives the remainder: 100 - 40 = 60.
        assertEquals("60 steps to go",
                SensorListener.buildNotification(app).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void nextRunIsInAnHourOrJustAfterMidnight() {
        // A step counter must be present for these start commands.
        addSensor(Sensor.TYPE_STEP_COUNTER);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(SystemClock.uptimeMillis());
        at.add(Calendar.DATE, 1);
        at.set(Calendar.HOUR_OF_DAY, 14);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        // Moves the clock to 14:00 on the next day; the service's current time follows this clock.
        ShadowSystemClock.advanceBy(Duration.ofMillis(at.getTimeInMillis() - SystemClock.uptimeMillis()));
        Robolectric.buildService(SensorListener.class).create().startCommand(0, 1);
        // At 14:00 the next run is one hour later, at 15:00.
        assertEquals(at.getTimeInMillis() + 3600000, alarms.peekNextScheduledAlarm().getTriggerAtMs());

        at.set(Calendar.HOUR_OF_DAY, 23);
        at.set(Calendar.MINUTE, 30);
        // At 23:30 an hour later would pass midnight, so the run is set for 00:00:01 the next day
        // instead.
        ShadowSystemClock.advanceBy(Duration.ofMillis(at.getTimeInMillis() - SystemClock.uptimeMillis()));
        Robolectric.buildService(SensorListener.class).create().startCommand(0, 1);
        at.add(Calendar.DATE, 1);
        at.set(Calendar.HOUR_OF_DAY, 0);
        at.set(Calendar.MINUTE, 0);
        at.set(Calendar.SECOND, 1);
        assertEquals(at.getTimeInMillis(), alarms.peekNextScheduledAlarm().getTriggerAtMs());
    }
}
