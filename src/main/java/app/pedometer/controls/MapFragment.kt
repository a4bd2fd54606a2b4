/*
 * Shows a map child fragment beside a pointer gauge and text readouts, and fetches the last known
 * device location. onViewCreated stores mView, finds the SupportMapFragment, creates fusedClient,
 * requests the location, registers two LiveDataStore observers, and hooks up the activity's
 * StringViewModel and a start/stop button. onStart runs after onViewCreated in the fragment
 * lifecycle, so mView and fusedClient are set before it shows a snackbar when no network is
 * reported and requests the location again. A successful fetch is stored in lastLocation and
 * passed to a new MapReadyCallback.
 */
package app.pedometer.controls

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.location.Location
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import app.live.LiveDataStore
import app.location.DateProvider
import app.viewmodel.StringViewModel
import com.github.anastr.speedviewlib.PointerSpeedometer
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.snackbar.Snackbar
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity

class MapFragment : Fragment() {
    /**
     * Stays null until onViewCreated, so requestLocationUpdates throws a NullPointerException if
     * it runs before then.
     */
    var fusedClient: FusedLocationProviderClient? = null
    /**
     * Updated only by successful fetches, and the fetched result may itself be null.
     */
    @JvmField var lastLocation: Location? = null
    lateinit var mapFragment: SupportMapFragment
    /**
     * Set only when the fragment has an activity at onViewCreated.
     */
    var speedViewModel: StringViewModel? = null
    lateinit var googleMap: GoogleMap
    lateinit var mView: View

    fun requestLocationUpdates() {
        // checkSelfPermission returns 0 for PERMISSION_GRANTED, so either fine or coarse location
        // is enough; with neither, nothing is requested.
        if (ContextCompat.checkSelfPermission(mView.context, "android.permission.ACCESS_FINE_LOCATION") == 0
            || ContextCompat.checkSelfPermission(mView.context, "android.permission.ACCESS_COARSE_LOCATION") == 0
        ) {
            // Reads the cached last location once rather than subscribing to updates, so this
            // gives at most one result per call.
            fusedClient!!.lastLocation.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    lastLocation = task.result
                    // A new callback object is created per completed fetch and receives the stored
                    // location, which may be null when the device has no fix.
                    MapReadyCallback(this).onSuccess(lastLocation)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_map, container, false)
    }

    override fun onStart() {
        super.onStart()

        // When DateProvider.isNetworkAvailable returns false, a long snackbar is anchored on the
        // map container; the location request below runs either way.
        if (!DateProvider.isNetworkAvailable(mView.context)) {
            Snackbar.make(
                mView.findViewById<FragmentContainerView>(R.id.speedometer_map_view),
                getString(R.string.text_network_permission),
                Snackbar.LENGTH_LONG
            ).show()
        }
        requestLocationUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mView = view
        // In this layout the digi_speed_txt id is read as a PointerSpeedometer, so changing that
        // view's type breaks this cast.
        view.findViewById<PointerSpeedometer>(R.id.digi_speed_txt).setWithTremble(false)

        // Initialize map fragment and FusedLocationProviderClient
        val fragment = childFragmentManager.findFragmentById(R.id.speedometer_map_view)
        // The cast throws if the container has no child or holds a different fragment type.
        mapFragment = fragment as SupportMapFragment
        // requireActivity throws if the fragment is not attached to an activity.
        fusedClient = LocationServices.getFusedLocationProviderClient(requireActivity())

        requestLocationUpdates()

        // Observe live data
        LiveDataStore.locationData.observe(viewLifecycleOwner, SpeedTextListener(this))
        LiveDataStore.connectedData.observe(viewLifecycleOwner, SpeedometerVisibilityObserver(this))

        // Initializing views
        view.findViewById<TextView>(R.id.digi_type_txt).isSelected = true
        // Shows "0.0" until the observers above supply a value.
        view.findViewById<TextView>(R.id.digi_type_txt_value).text = "0.0"

        // Observe the activity's view model and wire the start/stop button
        val pActivity = activity
        if (pActivity != null) {
            // Scoped to the activity, so this view model is shared with anything else using that
            // activity as owner and outlives this fragment's view.
            val speedViewModel = ViewModelProvider(pActivity).get(StringViewModel::class.java)
            this.speedViewModel = speedViewModel
            if (speedViewModel != null) {
                // If textLiveData is null, no button-state observer is registered.
                speedViewModel.textLiveData?.observe(viewLifecycleOwner, ButtonStateObserver(view))
            }
            if (pActivity is SpeedometerActivity) {
                // The click is only handled when the host is a SpeedometerActivity; otherwise
                // view2 has no listener.
                view.findViewById<View>(R.id.view2).setOnClickListener { pActivity.startStopBtn(it) }
            }
        }
        mView = view

        // Post the connected state
        LiveDataStore.postConnected(true)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
