/*
 * Has the same fields as Distance plus sum and average pairs for time, distance and speed. Being a
 * data class, it has value equality and copy().
 */
package app.model

data class DistanceTotal(
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val speed: Double,
    @JvmField val distance: Double,
    @JvmField val date: String,
    @JvmField val totalTime: Long,
    @JvmField val sumTime: Long,
    @JvmField val avgTime: Long,
    @JvmField val sumDistance: Double,
    @JvmField val avgDistance: Double,
    @JvmField val sumSpeed: Double,
    @JvmField val avgSpeed: Double,
)
