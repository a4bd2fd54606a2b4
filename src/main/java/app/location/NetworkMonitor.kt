/*
 * Reports internet connectivity as one shared LiveData of Booleans. observeConnectivity registers
 * this single object as a network callback, seeds the value from the networks present now, and
 * returns the same LiveData on every call; afterwards onAvailable and onLost push true or false.
 * All callers share one state, so a later call re-registers and re-seeds it for every observer.
 */
package app.location

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object NetworkMonitor : ConnectivityManager.NetworkCallback() {

    val networkState = MutableLiveData<Boolean>()

    fun observeConnectivity(context: Context): LiveData<Boolean> {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


        // The monitor is one shared callback, so a registration from an earlier call is dropped
        // first; registering it twice would throw.
        runCatching { connectivityManager.unregisterNetworkCallback(this) }
        // From API 24 only the system default network is followed; older versions listen through a
        // request built from the builder's defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(this)
        } else {
            val request = NetworkRequest.Builder().build()
            connectivityManager.registerNetworkCallback(request, this)
        }

        // Seeds the state: true if any current network has the internet capability, so one network
        // without it plus one with it gives true.
        val activeNetworks = connectivityManager.allNetworks
        var isConnected = false
        for (network in activeNetworks) {
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
                isConnected = true
            }
        }
        // Set synchronously with value rather than postValue, so this method has to run on the
        // main thread.
        networkState.value = isConnected
        return networkState
    }

    // Network callbacks arrive off the main thread
    override fun onAvailable(network: Network) {
        networkState.postValue(true)
    }

    override fun onLost(network: Network) {
        networkState.postValue(false)
    }
}
