/*
 * One process-wide gate for interstitials: a caller asks isDelaySpent before showing one, and a
 * true answer also starts the next interval.
 */
package com.dev.bytes.adsmanager

import android.os.SystemClock
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Spaces interstitials by the remote-config delay (seconds, default 30 set in App.onCreate),
 * measured on the monotonic clock.
 */
object InterDelayTimer {
    /** When the delay was last spent; null until the first time, which is always spent. */
    private var lastSpentAt: Long? = null

    /** True when the delay has passed since the last time it was spent; spending restarts it. */
    fun isDelaySpent(): Boolean {
        // Remote config holds seconds, so a value of 30 becomes 30000 ms.
        val delayMillis = FirebaseRemoteConfig.getInstance().getLong("pm_sm_interstitial_delay_time") * 1000
        val now = SystemClock.elapsedRealtime()
        val last = lastSpentAt
        // Example: spent at 10000 and asked at 35000 with a 30000 delay gives false and leaves
        // lastSpentAt alone. The interval therefore counts from the last show, not from the last
        // ask.
        if (last != null && now - last < delayMillis) return false
        lastSpentAt = now
        return true
    }
}
