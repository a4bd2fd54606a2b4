/*
 * The network choice an ADUnitType declares in its priority.
 */
package com.dev.bytes.adsmanager

enum class AdsPriority {
    ADMOB,
    ADMOB_FACEBOOK
}
