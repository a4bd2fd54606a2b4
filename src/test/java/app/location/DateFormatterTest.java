/*
 * Pins formatDuration: milliseconds are truncated rather than rounded (1999 gives one second), and
 * hours keep counting past 24 instead of wrapping.
 */
package app.location;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateFormatterTest {
    @Test
    public void durationIsHoursMinutesSecondsDroppingMillis() {
        assertEquals("00:00:01", DateFormatter.formatDuration(1999));
        assertEquals("01:02:03", DateFormatter.formatDuration(3723000));
        assertEquals("25:00:00", DateFormatter.formatDuration(90000000));
    }
}
