package app.model

/**
 * Data class, so equality compares all six fields, including the date string.
 */
data class Distance(
    val startTime: Long,
    val endTime: Long,
    val speed: Double,
    val distance: Double,
    val date: String,
    val totalTime: Long,
)
