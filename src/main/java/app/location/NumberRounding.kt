package app.location

object NumberRounding {

    /**
     * Works on value times 10 and then divides back. Any exception returns 0.0 instead of
     * propagating.
     */
    fun roundToOneDecimal(value: Double): Double {
        return try {
            f.l.a.b.z(value * 10) / 10.0
        } catch (e: Exception) {
            0.0
        }
    }

    fun roundToTwoDecimals(value: Double): Double {
        return try {
            f.l.a.b.z(value * 100) / 100.0
        } catch (e: Exception) {
            0.0
        }
    }

    var unit: String = "km"
    var cycleLabel: String = "cycle"
}
