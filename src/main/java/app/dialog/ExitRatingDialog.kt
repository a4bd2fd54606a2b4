/*
 * AlertDialog with two modes chosen by rateMode: exit mode shows a native ad with butn_exit and
 * butn_cancel buttons, and rate mode shows a star bar with txt_feedback and text_thanks buttons.
 * The init block inflates the layout, sets texts, wires both text buttons and then the rating bar
 * listener, all inside runCatching so any failure ends setup quietly. bindRatingAction maps a star
 * value to a button text and, only while the dialog is showing, a click action: 0 closes, above 0
 * and below 4 leads to feedback, and 4 or more leads to sharing or the store page. A hide_rating
 * flag in the "pedo" preferences, written by those rating actions, makes later exit dialogs hide
 * the star bar.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dev.bytes.adsmanager.ADUnitPlacements
import com.google.android.gms.ads.nativead.NativeAdView
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App

import app.ads.inflateAdView
import app.ads.loadNativeAd
import app.ads.populateAdView
import app.location.NetworkMonitor

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.google.android.gms.ads.nativead.NativeAd

import me.zhanghai.android.materialratingbar.MaterialRatingBar

class ExitRatingDialog(@JvmField val activity: Activity, @JvmField val rateMode: Boolean) :
    AlertDialog(activity, 0) {
    /**
     * Set from App.nativeAd by loadNativeAd when a cached ad exists, and stays null otherwise.
     */
    var nativeAd: NativeAd? = null

    init {
        // Any exception here is caught and dropped, so the dialog can still be shown with partly
        // built views, or with none if inflation fails.
        kotlin.runCatching {

            val mView: View =
                LayoutInflater.from(activity).inflate(R.layout.layout_exit_rating_dialog, null)

            setView(mView)
            mView.findViewById<TextView>(R.id.negative_text).isSelected = true
            mView.findViewById<TextView>(R.id.positive_text).isSelected = true


            if (rateMode.not()){
                //exit mode

                mView.findViewById<LinearLayout>(R.id.exit_views).visibility = View.VISIBLE
                mView.findViewById<RelativeLayout>(R.id.rate_views).visibility = View.GONE

                val ad_container: FrameLayout = mView.findViewById(R.id.ad_container_exit)
                // Fills the ad slot once at build time, and the observer below fills it again
                // whenever connectivity turns true.
                loadNativeAd(ad_container)

                // The activity is cast to LifecycleOwner here and to AppCompatActivity below. An activity of another type
                // throws, and runCatching skips the rest of setup.
                NetworkMonitor.observeConnectivity(activity).observe(activity as LifecycleOwner, object :
                    Observer<Boolean>{
                    // LiveData delivers values only while the activity is at least started, and it
                    // also replays the latest value on registration. A true value reloads the ad,
                    // while false or null leave the current ad in place.
                    override fun onChanged(connected: Boolean?) {
                        if (connected == true){
                            val ad_container: FrameLayout = mView.findViewById(R.id.ad_container_exit)
                            loadNativeAd(ad_container)
                        }
                    }
                })
            }else{
                //rate mode
                mView.findViewById<RelativeLayout>(R.id.rate_views).visibility = View.VISIBLE
                mView.findViewById<LinearLayout>(R.id.exit_views).visibility = View.GONE
                // Rate mode shows the star bar explicitly, while exit mode leaves its visibility
                // untouched here until the hide_rating check below.
                mView.findViewById<MaterialRatingBar>(R.id.rating_bar_value).visibility = View.VISIBLE

            }

            // These texts are provisional, because bindRatingAction below rewrites positive_text
            // in rate mode and negative_text in exit mode.
            if (rateMode.not()) {
                mView.findViewById<TextView>(R.id.positive_text)
                    .setText(activity.getString(R.string.butn_exit))
                mView.findViewById<TextView>(R.id.negative_text)
                    .setText(activity.getString(R.string.butn_cancel))
            } else {
                mView.findViewById<TextView>(R.id.positive_text)
                    .setText(activity.getString(R.string.txt_feedback))
                mView.findViewById<TextView>(R.id.negative_text)
                    .setText(activity.getString(R.string.text_thanks))
            }


            // Both listeners receive this dialog, and the negative one also receives the root
            // view.
            mView.findViewById<TextView>(R.id.positive_text)
                .setOnClickListener(ExitOrRateListener(this))
            mView.findViewById<TextView>(R.id.negative_text)
                .setOnClickListener(RateDialogPositiveListener(this, mView))



            // The bar starts at 4 stars and bindRatingAction gets the same 4. The dialog is not
            // showing yet, so its isShowing checks fail, only texts change, and the listeners set
            // above stay. For example, rate mode ends with positive_text showing text_rate, and
            // exit mode ends with negative_text showing text_rate.
            mView.findViewById<MaterialRatingBar>(R.id.rating_bar_value).rating = 4f
            bindRatingAction(4f, rateMode, mView)

            // After an earlier rating click has stored hide_rating, exit mode swaps the bar and
            // dialog_desc for exit_desc and resets negative_text from text_rate back to
            // butn_cancel.
            if (rateMode.not()){

                val preference = (activity as AppCompatActivity).getSharedPreferences("pedo", Context.MODE_PRIVATE)
                if (preference.getBoolean("hide_rating", false)) {
                    mView.findViewById<MaterialRatingBar>(R.id.rating_bar_value).visibility = View.GONE
                    mView.findViewById<TextView>(R.id.dialog_desc).visibility = View.GONE
                    mView.findViewById<TextView>(R.id.exit_desc).visibility = View.VISIBLE
                    mView.findViewById<TextView>(R.id.negative_text).setText(activity.getString(R.string.butn_cancel))
                }
            }

            // The listener is registered after the rating is set to 4, so that assignment never
            // reaches RatingChangedListener.
            mView.findViewById<MaterialRatingBar>(R.id.rating_bar_value)
                .setOnRatingBarChangeListener(RatingChangedListener(this, mView))




        }
    }



    /**
     * A true isExit edits positive_text and a false one edits negative_text. Values fall into
     * three cases: exactly 0, above 0 and below 4 (e.g. 3.5), and 4 or more (e.g. 4.0 or 5.0).
     * Click handlers are attached only when isShowing is true, so a call made before show()
     * changes texts alone.
     */
    fun bindRatingAction(
        rate: Float,
        isExit: Boolean,
        mView: View
    ) {
        if (isExit) {
            if (rate == 0f) {
                mView.findViewById<TextView>(R.id.positive_text)
                    .setText(activity.getString(R.string.text_rate))
                if (isShowing) mView.findViewById<TextView>(R.id.positive_text)
                    .setOnClickListener { dismiss() }
            } else if (rate < 4) {
                mView.findViewById<TextView>(R.id.positive_text)
                    .setText(activity.getString(R.string.txt_feedback))
                // The inner isShowing check runs again at click time, and dismiss() runs in either
                // case.
                if (isShowing) mView.findViewById<TextView>(R.id.positive_text).setOnClickListener {
                    if (isShowing) {
                        sendEmail(
                            arrayOf("feedback@mail.example"),
                            "Feedback: Speedometer & Trip Recorder | GPS"
                        )
                    }
                    dismiss()
                }
            } else {


                mView.findViewById<TextView>(R.id.positive_text)
                    .setText(activity.getString(R.string.text_rate))
                if (isShowing) mView.findViewById<TextView>(R.id.positive_text).setOnClickListener {

                    // Shares a text/plain store link for this package through a chooser titled
                    // share_chooser_title, then closes the dialog.
                    val myContext: Context = activity
                    val link = "https://play.google.com/store/apps/details?id=${activity.packageName}"

                    val myIntent = Intent(Intent.ACTION_SEND)
                    myIntent.type = "text/plain"
                    myIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                    myIntent.putExtra(Intent.EXTRA_TEXT, link)
                    myContext.startActivity(
                        Intent.createChooser(
                            myIntent,
                            activity.getString(R.string.share_chooser_title)
                        )
                    )

                    dismiss()
                }
            }
        } else {
            if (rate == 0f) {
                mView.findViewById<TextView>(R.id.negative_text)
                    .setText(activity.getString(R.string.butn_cancel))
                if (isShowing) mView.findViewById<TextView>(R.id.negative_text)
                    .setOnClickListener { dismiss() }
            } else if (rate < 4f
            ) {
                mView.findViewById<TextView>(R.id.negative_text)
                    .setText(activity.getString(R.string.txt_feedback))
                // Storing hide_rating makes later exit-mode dialogs skip the rating UI. The
                // handler swaps the bar for exit_desc, turns negative_text into a thanks button
                // that only dismisses, and points positive_text at ExitOrRateListener again. This
                // path does not dismiss, and any exception is swallowed, leaving whatever partial
                // change has already happened.
                if (isShowing) mView.findViewById<TextView>(R.id.negative_text).setOnClickListener {
                    try {
                        val preference = activity.getSharedPreferences("pedo", Context.MODE_PRIVATE)
                        preference.edit().putBoolean("hide_rating", true).apply()

                        mView.findViewById<MaterialRatingBar>(R.id.rating_bar_value).visibility = View.GONE
                        mView.findViewById<TextView>(R.id.dialog_desc).visibility = View.GONE
                        mView.findViewById<TextView>(R.id.exit_desc).visibility = View.VISIBLE
                        mView.findViewById<TextView>(R.id.negative_text)
                            .setText(activity.getString(R.string.text_thanks))
                        mView.findViewById<TextView>(R.id.negative_text)
                            .setOnClickListener { dismiss() }

                        mView.findViewById<TextView>(R.id.positive_text)
                            .setOnClickListener(ExitOrRateListener(this))

                    } catch (e: Exception) {
                    }

                }
            } else {

                //rate google play
                mView.findViewById<TextView>(R.id.negative_text)
                    .setText(activity.getString(R.string.text_rate))
                // Makes the same UI swap and hide_rating write as the feedback case, then opens
                // the store details page through a market: URI only when some activity resolves
                // it. dismiss() sits outside the try, so the dialog closes even after an
                // exception.
                if (isShowing) mView.findViewById<TextView>(R.id.negative_text).setOnClickListener {

                    try {

                        val preference = activity.getSharedPreferences("pedo", Context.MODE_PRIVATE)
                        preference.edit().putBoolean("hide_rating", true).apply()

                        mView.findViewById<MaterialRatingBar>(R.id.rating_bar_value).visibility = View.GONE
                        mView.findViewById<TextView>(R.id.dialog_desc).visibility = View.GONE
                        mView.findViewById<TextView>(R.id.exit_desc).visibility = View.VISIBLE
                        mView.findViewById<TextView>(R.id.negative_text)
                            .setText(activity.getString(R.string.text_thanks))
                        mView.findViewById<TextView>(R.id.negative_text)
                            .setOnClickListener { dismiss() }

                        mView.findViewById<TextView>(R.id.positive_text)
                            .setOnClickListener(ExitOrRateListener(this))

                        val intent =
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=${activity.packageName}")
                            )
                        if (intent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivity(intent)
                        }
                    } catch (e: Exception) {
                    }

                    dismiss()
                }
            }
        }
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI narrows handlers to email apps, and recipients and
     * subject travel as extras. When nothing resolves the intent, the call does nothing and shows
     * no error.
     */
    fun sendEmail(recipients: Array<String>, subject: String) {
        val sendIntent = Intent(Intent.ACTION_SENDTO)
        sendIntent.data = Uri.parse("mailto:")
        sendIntent.putExtra(Intent.EXTRA_EMAIL, recipients)
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        if (sendIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(sendIntent)
        }
    }

    /**
     * Prefers the cached App.nativeAd and shows it with ad_unified_main. Otherwise it calls
     * the four-argument loadNativeAd from app.ads with ad_unified_exit, which is not a recursive
     * call.
     */
    fun loadNativeAd(adContainer: FrameLayout) {
        val cachedAd = App.nativeAd
            if (cachedAd != null){
                nativeAd = cachedAd
                // Clearing first means repeated calls from the connectivity observer replace the
                // ad instead of stacking views.
                adContainer.removeAllViews()
                nativeAd?.let {
                    val adView: NativeAdView? = activity.inflateAdView(R.layout.ad_unified_main)
                    // If inflation yields null, the container stays empty and its visibility is
                    // left as it was.
                    if (adView != null) {
                        it.populateAdView(adView)
                        adContainer.addView(adView)
                        adContainer.visibility = View.VISIBLE
                    }
                }
            }else {
                adContainer.removeAllViews()
                // This path leaves the nativeAd field and App.nativeAd unchanged.
                activity.loadNativeAd(adContainer, R.layout.ad_unified_exit, ADUnitPlacements.COMMON_NATIVE_AD)
            }
    }
}
