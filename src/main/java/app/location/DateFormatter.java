/*
 * Converts epoch milliseconds to the app's date strings and reads one back. The stored date key
 * uses a fixed English locale, display strings use the device locale, and durations print as
 * hours, minutes and seconds. Each call builds its own SimpleDateFormat, so no formatter instance
 * is shared between threads.
 */
package app.location;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {
    private DateFormatter() {
    }

    /**
     * "time" gives the time of day ("hh:mm a"); any other type gives the stored date form
     * "yyyy-MM-dd".
     */
    public static String format(long millis, String type) {
        // The stored form uses Locale.ENGLISH so keys keep ASCII digits whatever the device
        // locale. Both branches format in the default time zone.
        return "time".equals(type)
                ? new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(millis))
                : new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(millis));
    }

    /**
     * The weekday label ("Mon") of a stored "yyyy-MM-dd" date; an unreadable date is returned as
     * it is.
     */
    public static String formatDate(String date) {
        try {
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat("EEE", Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Milliseconds as "HH:mm:ss".
     */
    public static String formatDuration(long millis) {
        // Integer division drops the sub-second part, and hours do not wrap at 24: 90,061,000 ms
        // is 90,061 s, which gives 25:01:01.
        long seconds = millis / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
