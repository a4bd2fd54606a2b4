/*
 * Shows speed as text set in a font loaded from the app's assets. onViewCreated keeps the root
 * view in mView, applies the font to both readouts, and hands this fragment to three LiveDataStore
 * observers and four click listeners. The public mView, vehicleType, unit, findViewCached and
 * tintIcon members are reachable through that fragment reference. mView must be assigned before
 * findViewCached or tintIcon is called. Setup ends by posting a connected value of true.
 */
package app.pedometer.controls

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import app.live.LiveDataStore
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R

class DigitalFragment : Fragment() {
    /**
     * Set in onViewCreated; any earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var mView: View
    @JvmField var vehicleType: String = "car"
    @JvmField var unit: String = "km"
    /**
     * Holds views looked up in the root view from onViewCreated, keyed by resource id.
     */
    private val cachedViews = mutableMapOf<Int, View?>()

    /**
     * Looks a view up in mView once and keeps it; a missing id is looked up again on every call.
     */
    fun findViewCached(id: Int): View? {
        var view = cachedViews[id]
        if (view == null) {
            view = mView.findViewById(id)
            if (view != null) {
                // A null result is not stored, so an id that is missing now is looked up again
                // next time.
                cachedViews[id] = view
            }
        }
        return view
    }

    fun tintIcon(view: ImageView, colorResId: Int) {
        // The tint colour is resolved from mView's context, so this needs mView to be set.
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(ContextCompat.getColor(mView.context, colorResId))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the inflated view unattached; the fragment manager adds it to the container.
        return inflater.inflate(R.layout.fragment_digital, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize mView
        mView = view

        // Load the digital font
        val digitalFont = Typeface.createFromAsset(view.context.assets, "fonts/digital.ttf")
        // One Typeface instance is shared by both text views; createFromAsset throws if the asset
        // path cannot be opened.
        view.findViewById<TextView>(R.id.digi_speed_txt).typeface = digitalFont
        view.findViewById<TextView>(R.id.digi_type_txt).typeface = digitalFont

        // Observers for live data
        LiveDataStore.locationData.observe(viewLifecycleOwner, SpeedUnitObserver2(this))
        LiveDataStore.speedoData.observe(viewLifecycleOwner, TransportModeObserver2(this, view))
        // ResetSpeedObserver receives the root view first and this fragment second, the reverse of
        // TransportModeObserver2's order.
        LiveDataStore.connectedData.observe(viewLifecycleOwner, ResetSpeedObserver(view, this))

        // Select the units text
        view.findViewById<TextView>(R.id.units_text).isSelected = true

        // Click listeners for vehicle type and unit popups
        view.findViewById<ImageView>(R.id.cycle_view).setOnClickListener(CycleModeClickListener(this))
        // Each mode icon gets its own listener object, and each listener holds this fragment.
        view.findViewById<ImageView>(R.id.car_view).setOnClickListener(CarModeClickListener2(this))
        view.findViewById<ImageView>(R.id.train_view).setOnClickListener(TrainModeClickListener2(this))
        view.findViewById<View>(R.id.popup_units).setOnClickListener(UnitsPopupClickListener2(this))

        // Post the connected state
        LiveDataStore.postConnected(true)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
