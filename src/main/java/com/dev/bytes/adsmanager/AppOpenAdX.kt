package com.dev.bytes.adsmanager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AppOpenAdRunnable
import app.ads.AppOpenCallback
import app.utils.isAdsDisabled
import app.utils.log
import app.utils.setAppInForeground
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R
import java.util.Date

/**
 * Class that loads and shows an app open ad.
 *
 */
class AppOpenAdX(application: Application) : Application.ActivityLifecycleCallbacks{
    /**
     * Null until a load succeeds; a non-null ad counts as available only within four hours of
     * loadTime.
     */
    var appOpenAd: AppOpenAd? = null
    private var application: Application = application
    private var currentActivity: Activity? = null
    private var loadTime: Long = 0
    private var isLoading = false
    /**
     * Activity callbacks keep currentActivity current, and the process observer's onStart runs
     * each time the app comes to the foreground.
     */
    init{
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                log("ON_START")
                val pref = application.getSharedPreferences(
                    application.packageName + "_preferences",
                    Context.MODE_PRIVATE
                )
                if (pref!!.getBoolean("showOpenAd", false)) {
                    val pref2 = application.getSharedPreferences(
                        application.packageName + "_preferences",
                        Context.MODE_PRIVATE
                    )
                    // No open ad is queued while the stored flag marks an interstitial as showing.
                    if (!pref2!!.getBoolean("isInterAdShow", false)) {
                        val runnable = AppOpenAdRunnable(this@AppOpenAdX)
                        // The 10 ms delay on the main looper runs the show after the current
                        // onStart dispatch has finished.
                        Handler(Looper.getMainLooper()).postDelayed(runnable, 10)
                    }
                    log("showAdIfAvailable")
                } else {
                    log("else")
                }
                setAppInForeground(
                    application, true
                )
            }
        })
        // No ad exists yet, so this call starts the first load unless ads are disabled.
        showAdIfAvailable()
    }

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    interface ShowAdCallback {
        fun onComplete()
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: loaded 5 h ago gives 18,000,000 ms, which is not below 3,600,000 × 4 =
        // 14,400,000, so the result is false.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Check if ad exists and can be shown.
     */
    private val isAdAvailable: Boolean
        get() = appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)

    /**
     * Method to load ad.
     */
    fun loadAd() {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoading || isAdAvailable) {
            return
        }
        // Set before the request so repeat calls return early until one of the load callbacks
        // clears it.
        isLoading = true
        val aDRequest = AdRequest.Builder().build()
        try {
            AppOpenAd.load(
                application, application.getString(R.string.mm_app_open), aDRequest, 1, object : AppOpenAd.AppOpenAdLoadCallback() {

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        // Handle the error.
                        isLoading = false
                        log("OpenAdFailed")
                    }

                    override fun onAdLoaded(ad: AppOpenAd) {
                        appOpenAd = ad
                        isLoading = false
                        // Freshness for isAdAvailable is measured from this moment.
                        loadTime = Date().time
                        log("OpenAdLoaded")
                    }


                }
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable() {
        val onShowAdCompleteListener = object: ShowAdCallback {
            override fun onComplete() {
            }
        }
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (isAdShowing || isAdsDisabled(application)) {
            return
        }
        if (!isAdAvailable) {
            loadAd()
        }else {
            // The content callback must be attached before show() so the ad's events reach
            // AppOpenCallback.
            appOpenAd!!.setFullScreenContentCallback(AppOpenCallback(onShowAdCompleteListener,this))
            // Set before show() so activities started by the ad are not taken as currentActivity.
            isAdShowing = true
            if (currentActivity != null) {
                appOpenAd!!.show(currentActivity!!)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // While an ad is showing, the activity the ad returns to stays recorded.
        if (!AppOpenAdX.isAdShowing) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }


    companion object {
        /** Whether an ad is currently showing. */
        var isAdShowing = false
    }
}
