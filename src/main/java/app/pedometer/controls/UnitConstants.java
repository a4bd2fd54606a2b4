/*
 * Picks a conversion factor and its matching unit label from the default locale, fixed at class
 * load: 2.5 with "ft" under the US locale, otherwise 75 with "cm".
 */
package app.pedometer.controls;

import java.util.Locale;

public class UnitConstants {

    public static final float conversionFactor =
            Locale.US.equals(Locale.getDefault()) ? 2.5f : 75f;

    public static final String unitLabel =
            Locale.US.equals(Locale.getDefault()) ? "ft" : "cm";
}
