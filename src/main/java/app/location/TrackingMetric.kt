/*
 * Lists five tracked quantities; declaration order sets ordinals, TIME first, STEP last.
 */
package app.location

enum class TrackingMetric {
    TIME, SPEED, DISTANCE, CALORIE, STEP
}
