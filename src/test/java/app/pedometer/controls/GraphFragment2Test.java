/*
 * Seeds StepDatabase with three day records and a live SensorListener count, then opens
 * PedometerActivity. It reads the history chart and totals in steps, time and distance, switching
 * with the graph radio buttons. The second test checks the unit constants under en_US.
 */
package app.pedometer.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.SensorListener;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.PedometerActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

import java.util.Calendar;

import app.location.DateProvider;
import app.widget.StepDatabase;

@RunWith(RobolectricTestRunner.class)
public class GraphFragment2Test {
    @Test
    public void historyShowsStoredDaysAsStepsTimeAndDistance() {
        Context app = ApplicationProvider.getApplicationContext();
        // Gives the shadow sensor manager a step counter, as the pedometer screen would find on a
        // device.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        StepDatabase db = StepDatabase.getInstance(app);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(DateProvider.getToday());
        day.add(Calendar.DATE, -2);
        db.initDateSteps(day.getTimeInMillis(), 1000);
        day.add(Calendar.DATE, 1);
        db.initDateSteps(day.getTimeInMillis(), 4000);
        db.initDateSteps(DateProvider.getToday(), 9000);
        // The live count for today; with today's stored 9000 it makes today's bar 500 rather than
        // 0.
        SensorListener.steps = 9500;

        PedometerActivity activity = Robolectric.buildActivity(PedometerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.graph_container).getVisibility());
        assertTrue(((RadioButton) activity.findViewById(R.id.step_graph)).isChecked());
        IBarDataSet bars = ((BarChart) activity.findViewById(R.id.chart)).getData().getDataSets().get(0);
        // Seven days, oldest first. Each stored value acts as the counter at the start of its day,
        // so a day's bar is the next value minus its own, and today's bar is the live count minus
        // today's: 4000 − 1000 = 3000, 9000 − 4000 = 5000, 9500 − 9000 = 500.
        float[] expected = {0, 0, 0, 0, 3000, 5000, 500};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], bars.getEntryForIndex(i).getY(), 0.01f);
        }
        TextView total = activity.findViewById(R.id.total_value);
        assertEquals("8500", total.getText().toString());
        // The average covers all seven days, zero days included: 8500 / 7 = 1214.28, shown as
        // 1214.
        assertEquals("1214", ((TextView) activity.findViewById(R.id.average_value)).getText().toString());

        activity.findViewById(R.id.time_graph).performClick();
        assertEquals("01:25:00", total.getText().toString());
        activity.findViewById(R.id.distance_graph).performClick();
        String distance = total.getText().toString();
        // Miles or kilometres are both accepted, because the units in force depend on the locale
        // at the moment UnitConstants was first loaded in this run.
        assertTrue(distance, distance.equals("4.02 mi") || distance.equals("6.38 km"));
    }

    /**
     * The app sets a language-only default locale, so the units are fixed by the locale in force
     * when UnitConstants first loads. A sandbox of its own (instrumentedPackages) loads it here,
     * under Robolectric's en_US.
     */
    @Test
    @Config(instrumentedPackages = "app.pedometer.controls")
    public void usEnglishCountsStepsInFeet() {
        assertEquals("ft", UnitConstants.unitLabel);
        assertEquals(2.5f, UnitConstants.conversionFactor, 0f);
    }
}
