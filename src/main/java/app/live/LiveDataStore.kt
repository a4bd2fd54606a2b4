package app.live

import android.location.Location
import app.model.UnitLabel
import e.r.w

/**
 * Shared by all callers for the whole process. The fields are vars, so they can be swapped out
 * entirely.
 */
object LiveDataStore {
    var locationData: w<Location> = w()
    var speedoData: w<UnitLabel> = w()
    var connectedData: w<Boolean> = w()

    fun postConnected(connected: Boolean) {
        connectedData.i(connected)
    }

    fun postSpeedo(speedo: UnitLabel) {
        speedoData.j(speedo)
    }

    //here we can store global data
}
