/*
 * Immutable value pairing start, end and total times with speed, distance and date.
 */
package app.model

data class Distance(
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val speed: Double,
    @JvmField val distance: Double,
    @JvmField val date: String,
    @JvmField val totalTime: Long,
)
