/*
 * Rounds a double to the nearest int with halves going up: 2.5 gives 3 and -2.5 gives -2.
 */
package app.util;

public final class MathUtil {
    private MathUtil() {
    }

    /**
     * Rounds half up to the nearest integer, as callers scale by 10 or 100 first.
     */
    public static int round(double value) {
        return (int) Math.round(value);
    }
}
