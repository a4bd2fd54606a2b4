/*
 * Process-wide holder of LiveData for location, speed display and connectivity.
 */
package app.live

import android.location.Location
import app.model.UnitLabel
import androidx.lifecycle.MutableLiveData

object LiveDataStore {
    var locationData: MutableLiveData<Location> = MutableLiveData()
    var speedoData: MutableLiveData<UnitLabel> = MutableLiveData()
    var connectedData: MutableLiveData<Boolean> = MutableLiveData()

    fun postConnected(connected: Boolean) {
        connectedData.postValue(connected)
    }

    fun postSpeedo(speedo: UnitLabel) {
        // setValue, unlike postConnected's postValue, must be called on the main thread.
        speedoData.setValue(speedo)
    }

    //here we can store global data
}
