/*
 * Exercises chart label formatters built on the charting library's ValueFormatter: the time axis
 * over trips or day buckets, three day-label formatters over daily totals, and the distance and
 * speed formatters. Float x values are truncated to an index, so 0.4 and 0.9 read entry 0. Past
 * the end, the time and day formatters clamp to the last entry, and empty lists or negative values
 * give an empty string. The distance formatters throw instead.
 */
package app.pedometer.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Pair;

import com.github.mikephil.charting.formatter.ValueFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;

import app.model.Distance;
import app.model.DistanceTotal;

@RunWith(RobolectricTestRunner.class)
public class GraphFormattersTest {
    /**
     * Two trips at 09:30 and 14:30 on one day; the extra decimals in distance and speed test the
     * two-place rounding.
     */
    private static final Distance FIRST = trip(9, 0.5, 3.14159);
    private static final Distance LAST = trip(14, 2.678, 44.444);

    private static Distance trip(int hour, double distance, double speed) {
        // GregorianCalendar months are zero-based, so 0 is January.
        long start = new GregorianCalendar(2024, 0, 1, hour, 30).getTimeInMillis();
        return new Distance(start, start + 60000, speed, distance, "2024-01-01", 60000);
    }

    private static DistanceTotal day(String date) {
        // The day labels come from the date string, and 2024-01-01 is a Monday, so index 0 reads
        // Mon; every count is zero.
        return new DistanceTotal(0, 0, 0, 0, date, 0, 0, 0, 0, 0, 0, 0);
    }

    @Test
    public void timeAxisClampsToLastTripAndDayAndIsEmptyWithoutEntries() {
        TimeAxisFormatter trips = new TimeAxisFormatter(null, Arrays.asList(FIRST, LAST));
        assertEquals("09:30 AM", trips.getFormattedValue(0.4f));
        assertEquals("02:30 PM", trips.getFormattedValue(5f));
        assertEquals("", new TimeAxisFormatter(null, Collections.emptyList()).getFormattedValue(0f));

        long monday = new GregorianCalendar(2024, 0, 1).getTimeInMillis();
        // Each bucket pairs a start-of-day time with an int; x = 9 clamps to the second bucket,
        // Jan 2, a Tuesday.
        TimeAxisFormatter days = new TimeAxisFormatter(Arrays.asList(Pair.create(monday, 3),
                Pair.create(new GregorianCalendar(2024, 0, 2).getTimeInMillis(), 1)), null, "week");
        assertEquals("Tue", days.getFormattedValue(9f));
        assertEquals("", new TimeAxisFormatter(Collections.emptyList(), null, "week").getFormattedValue(0f));
    }

    @Test
    public void dayLabelsClampToLastDayAndAreEmptyWithoutEntriesOrBelowZero() {
        for (ValueFormatter labels : new ValueFormatter[]{
                new DayAxisFormatter(null, Arrays.asList(day("2024-01-01"), day("2024-01-02"))),
                new DayLabelFormatter(null, Arrays.asList(day("2024-01-01"), day("2024-01-02"))),
                new DateLabelFormatter(null, Arrays.asList(day("2024-01-01"), day("2024-01-02")))}) {
            assertEquals("Mon", labels.getFormattedValue(0.4f));
            assertEquals("Tue", labels.getFormattedValue(6f));
            assertEquals("", labels.getFormattedValue(-1f));
        }
        assertEquals("", new DayAxisFormatter(null, Collections.emptyList()).getFormattedValue(0f));
        assertEquals("", new DayLabelFormatter(null, Collections.emptyList()).getFormattedValue(0f));
        assertEquals("", new DateLabelFormatter(null, Collections.emptyList()).getFormattedValue(0f));
    }

    @Test
    public void distanceLabelsRoundToTwoDecimalsAndThrowPastTheEntries() {
        DistanceAxisFormatter distance = new DistanceAxisFormatter(null, Arrays.asList(FIRST, LAST));
        DistanceValueFormatter speed = new DistanceValueFormatter(null, Arrays.asList(FIRST, LAST));
        assertEquals("0.5 km", distance.getFormattedValue(0.9f));
        // 2.678 becomes 2.68 and 0.5 stays 0.5, so trailing zeros are dropped rather than padded
        // to two places.
        assertEquals("2.68 km", distance.getFormattedValue(1f));
        assertEquals("3.14 km/h", speed.getFormattedValue(0f));
        assertEquals("44.44 km/h", speed.getFormattedValue(1f));
        // With two entries, index 2 is out of range and is not clamped, unlike the time and day
        // formatters.
        assertThrows(IndexOutOfBoundsException.class, () -> distance.getFormattedValue(2f));
        assertThrows(IndexOutOfBoundsException.class,
                () -> new DistanceValueFormatter(null, Collections.emptyList()).getFormattedValue(0f));
    }
}
