/*
 * Holds a locale field that starts as the device default, and a static helper that picks one of
 * the gauge's two speedTo overloads from a bit mask.
 */
package app.format;

import com.github.anastr.speedviewlib.Gauge;

import java.util.Locale;

/**
 * Gauge helpers: the locale the gauge text formatters use, and speedTo in the shape of a Kotlin
 * default-argument call.
 */
public class GaugeUtils {
    public Locale locale = Locale.getDefault();

    /**
     * Moves the gauge to speed. Bit 2 of mask set means moveDuration was not given, so the
     * gauge's default duration applies.
     */
    public static void animateSpeed(Gauge gauge, float speed, long moveDuration, int mask, Object unused) {
        // Only bit 2 is tested, so a mask of 2 or 3 drops moveDuration and a mask of 0 or 1 passes
        // it on.
        if ((mask & 2) != 0) {
            gauge.speedTo(speed);
        } else {
            gauge.speedTo(speed, moveDuration);
        }
    }
}
