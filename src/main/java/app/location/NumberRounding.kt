/*
 * Rounds by scaling, rounding to Int and scaling back: 3.14159 gives 3.1 and 3.14; NaN makes
 * roundToInt throw, so 0.0 is returned. unit and vehicleType are shared mutable strings.
 */
package app.location

import kotlin.math.roundToInt

object NumberRounding {

    @JvmStatic fun roundToOneDecimal(value: Double): Double {
        return try {
            (value * 10).roundToInt() / 10.0
        } catch (e: Exception) {
            0.0
        }
    }

    @JvmStatic fun roundToTwoDecimals(value: Double): Double {
        return try {
            (value * 100).roundToInt() / 100.0
        } catch (e: Exception) {
            0.0
        }
    }

    @JvmField var unit: String = "km"
    @JvmField var vehicleType: String = "cycle"
}
