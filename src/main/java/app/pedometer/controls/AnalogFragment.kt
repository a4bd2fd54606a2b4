/*
 * Shows speed on an analog pointer gauge that starts at zero with a 240 maximum and a km/h label.
 * onViewCreated keeps the root view in mView, then hands this fragment to three LiveDataStore
 * observers and four click listeners. The public mView, vehicleType, unit, findViewCached and
 * tintIcon members are reachable through that fragment reference. mView must be set before
 * findViewCached or tintIcon runs. The method ends by posting a connected value of true.
 */
package app.pedometer.controls

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import app.live.LiveDataStore
import com.github.anastr.speedviewlib.PointerSpeedometer
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R

class AnalogFragment : Fragment() {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mView: View
    @JvmField var vehicleType: String = "car"
    @JvmField var unit: String = "km"
    /**
     * Keyed by view resource id and filled only from the view given to onViewCreated; nothing
     * shown clears it.
     */
    private val cachedViews = mutableMapOf<Int, View?>()

    /**
     * Looks a view up in mView once and keeps it; a missing id is looked up again on every call.
     */
    fun findViewCached(id: Int): View? {
        var view = cachedViews[id]
        if (view == null) {
            view = mView.findViewById(id)
            // Only non-null lookups are stored, so an absent key and a stored null are handled the
            // same way.
            if (view != null) {
                cachedViews[id] = view
            }
        }
        return view
    }

    fun tintIcon(view: ImageView, colorResId: Int) {
        // Resolves the colour resource against mView's context and applies it as a one-colour
        // list, so every view state gets the same tint.
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(ContextCompat.getColor(mView.context, colorResId))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_analog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Initialize view
        mView = view

        // Configure PointerSpeedometer
        view.findViewById<PointerSpeedometer>(R.id.pointerSpeedometer).setWithTremble(false)
        // Binding to viewLifecycleOwner removes these observers when the view is destroyed, and a
        // recreated view registers new ones.
        LiveDataStore.locationData.observe(viewLifecycleOwner, SpeedLocationObserver(this))
        LiveDataStore.speedoData.observe(viewLifecycleOwner, TransportModeObserver(this, view))
        LiveDataStore.connectedData.observe(viewLifecycleOwner, SpeedUnitObserver(this, view))

        // Set max speed and update UI
        view.findViewById<PointerSpeedometer>(R.id.pointerSpeedometer).maxSpeed = 240.0f
        // Moves the needle to zero, inside the 0 to 240 range set just above.
        view.findViewById<PointerSpeedometer>(R.id.pointerSpeedometer).speedTo(0.0f)
        // The unit label comes from string resources, so the shown text can differ per locale.
        view.findViewById<PointerSpeedometer>(R.id.pointerSpeedometer).setUnit(resources.getString(R.string.km_h_c))

        // Set click listeners for vehicle type and unit popups
        view.findViewById<ImageView>(R.id.cycle_view).setOnClickListener(CycleUnitClickListener(this))
        view.findViewById<ImageView>(R.id.car_view).setOnClickListener(CarModeClickListener(this))
        view.findViewById<ImageView>(R.id.train_view).setOnClickListener(TrainModeClickListener(this))
        // popup_units is looked up as a plain View, unlike the three ImageView mode icons.
        view.findViewById<View>(R.id.popup_units).setOnClickListener(UnitsPopupClickListener(this))

        // Post the connected state
        LiveDataStore.postConnected(true)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
