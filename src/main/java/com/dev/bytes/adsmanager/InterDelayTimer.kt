package com.dev.bytes.adsmanager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Spaces interstitials by the remote-config delay (seconds, default 30 set in App.onCreate).
 */
object InterDelayTimer {
    private var lastSpentAt = 0L

    /** True when the delay has passed since the last time it was spent; spending restarts it. */
    fun isDelaySpent(): Boolean {
        val delayMillis = FirebaseRemoteConfig.getInstance().getLong("pm_sm_interstitial_delay_time") * 1000
        val now = System.currentTimeMillis()
        if (now - lastSpentAt < delayMillis) return false
        lastSpentAt = now
        return true
    }
}
