/*
 * Robolectric tests for the trip graph screen. Trips are inserted straight into the distance
 * table, then the screen is opened. The tests check the bars, axis labels and total and average
 * texts that GraphFragment draws for each period ("today", "week") and measure (time, distance,
 * speed). Rows must be in the database before the screen opens, because the tests only assert
 * right after setup and after clicks. The last tests cover an empty day and the back and
 * remove-ads buttons.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Color;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.location.DateProvider;
import app.pedometer.controls.GraphFragment;
import app.widget.StepDatabase;

@RunWith(RobolectricTestRunner.class)
public class SpeedoGraphActivityTest {
    /**
     * One hour in milliseconds, used to place trips at set times of day.
     */
    private static final long HOUR = 3600000L;

    /** Inserts a trip as StartStopTrackingListener does: speed_date is the end time's date. */
    private static void trip(long start, long totalTime, double distance, double speed) {
        ContentValues values = new ContentValues();
        values.put("start_time", start);
        values.put("end_time", start + totalTime);
        values.put("distance", distance);
        values.put("speed", speed);
        values.put("speed_date", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(start + totalTime)));
        values.put("total_time", totalTime);
        StepDatabase.getInstance(ApplicationProvider.getApplicationContext()).getWritableDatabase()
                .insert("distance", null, values);
    }

    private static long daysAgo(int days, long hours) {
        Calendar day = Calendar.getInstance();
        // The "09:00 AM" label expected below depends on getToday being the start of today. The
        // hours are then added to the shifted day.
        day.setTimeInMillis(DateProvider.getToday());
        day.add(Calendar.DAY_OF_YEAR, -days);
        return day.getTimeInMillis() + hours;
    }

    private static SpeedoGraphActivity openWithTrips() {
        // Today: 09:00 for 10 min, 2 km at 40 km/h, and 14:30 for 30 min, 3.25 km at 50.5 km/h.
        // Two days ago: 10:00 for 60 min, 7 km at 30 km/h.
        trip(daysAgo(0, 9 * HOUR), 10 * 60000L, 2.0, 40.0);
        trip(daysAgo(0, 14 * HOUR + HOUR / 2), 30 * 60000L, 3.25, 50.5);
        trip(daysAgo(2, 10 * HOUR), 60 * 60000L, 7.0, 30.0);
        return open();
    }

    private static SpeedoGraphActivity open() {
        SpeedoGraphActivity activity = Robolectric.buildActivity(SpeedoGraphActivity.class).setup().get();
        // Idled so work the fragment posts while loading has drawn the chart before the caller
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static GraphFragment graph(SpeedoGraphActivity activity) {
        return (GraphFragment) activity.getSupportFragmentManager().findFragmentById(R.id.graph_container);
    }

    private static IBarDataSet bars(SpeedoGraphActivity activity) {
        // Only the first data set is read, which holds the bars.
        return graph(activity).chart.getData().getDataSets().get(0);
    }

    private static String label(SpeedoGraphActivity activity, int x) {
        // Labels come from the x-axis formatter, so a bar's index maps to its trip time or
        // weekday.
        return graph(activity).chart.getXAxis().getValueFormatter().getFormattedValue(x);
    }

    private static String text(SpeedoGraphActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertBars(SpeedoGraphActivity activity, float... values) {
        // The entry count is checked first, so extra or missing bars fail even when the leading
        // values match.
        assertEquals(values.length, bars(activity).getEntryCount());
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], bars(activity).getEntryForIndex(i).getY(), 0.001f);
        }
    }

    @Test
    public void todayOpensOnTimeGraphOfTodaysTrips() {
        SpeedoGraphActivity activity = openWithTrips();

        assertEquals("today", graph(activity).period);
        assertTrue(((RadioButton) activity.findViewById(R.id.time_graph)).isChecked());
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.time_graph)).getCurrentTextColor());
        // Time bars are in minutes, one per trip in start order. The total is 10 + 30 = 40 min and
        // the average 40 ÷ 2 = 20 min, both shown as HH:mm:ss.
        assertBars(activity, 10f, 30f);
        assertEquals("09:00 AM", label(activity, 0));
        assertEquals("02:30 PM", label(activity, 1));
        assertEquals("00:40:00", text(activity, R.id.total_value));
        assertEquals("00:20:00", text(activity, R.id.average_value));
    }

    @Test
    public void distanceAndSpeedRedrawWithTodaysTotals() {
        SpeedoGraphActivity activity = openWithTrips();

        activity.findViewById(R.id.distance_graph).performClick();
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.distance_graph)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.time_graph)).getCurrentTextColor());
        // Distance total is 2 + 3.25 = 5.25 km. The average 2.625 is shown with two decimals as
        // 2.63.
        assertBars(activity, 2f, 3.25f);
        assertEquals("3.25 km", label(activity, 1));
        assertEquals("5.25 km", text(activity, R.id.total_value));
        assertEquals("2.63 km", text(activity, R.id.average_value));

        activity.findViewById(R.id.speed_graph).performClick();
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.speed_graph)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) activity.findViewById(R.id.distance_graph)).getCurrentTextColor());
        // The speed total is the plain sum 40 + 50.5 = 90.5, and the average 45.25. The
        // two-days-ago trip is left out of "today".
        assertBars(activity, 40f, 50.5f);
        assertEquals("40.0 km/h", label(activity, 0));
        assertEquals("90.5 km/h", text(activity, R.id.total_value));
        assertEquals("45.25 km/h", text(activity, R.id.average_value));
    }

    @Test
    public void weekShowsOneBarPerDayByWeekday() {
        SpeedoGraphActivity activity = openWithTrips();

        activity.findViewById(R.id.tab_week).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("week", graph(activity).period);
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.tab_week)).getCurrentTextColor());
        // Seven bars, oldest day first and today last. Index 4 is two days ago with 60 min, and
        // index 6 sums today's 10 + 30 min.
        assertBars(activity, 0f, 0f, 0f, 0f, 60f, 0f, 40f);
        for (int i = 0; i < 7; i++) {
            // Each label is the weekday of the day it stands for, formatted in the default locale.
            assertEquals(new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date(daysAgo(6 - i, 0))),
                    label(activity, i));
        }
        activity.findViewById(R.id.distance_graph).performClick();
        // The week keeps its period when the measure changes: 7 km two days ago and 2 + 3.25 km
        // today.
        assertBars(activity, 0f, 0f, 0f, 0f, 7f, 0f, 5.25f);
    }

    @Test
    public void dayWithoutTripsShowsZerosAndNoBars() {
        SpeedoGraphActivity activity = open();

        // With no trips the chart has no data at all rather than empty bars. The time texts show
        // "00" and distance shows "0.0 km".
        assertNull(graph(activity).chart.getData());
        assertEquals("00", text(activity, R.id.total_value));
        assertEquals("00", text(activity, R.id.average_value));
        activity.findViewById(R.id.distance_graph).performClick();
        assertEquals("0.0 km", text(activity, R.id.total_value));
        assertEquals("0.0 km", text(activity, R.id.average_value));
    }

    @Test
    public void backFinishesAndRemoveAdsReachesBilling() {
        SpeedoGraphActivity activity = open();

        activity.findViewById(R.id.remove_ads_btn).performClick();
        // The remove-ads click must reach the billing code, seen through the first log line under
        // the Billing tag.
        assertTrue(ShadowLog.getLogsForTag("Billing").get(0).msg.startsWith("purchase of remove_ads"));
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
