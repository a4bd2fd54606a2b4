/*
 * Holds one observable string that lives as long as this ViewModel, surviving configuration
 * changes.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StringViewModel : ViewModel() {
    @JvmField val textLiveData = MutableLiveData<String>()

    init {
        val textLiveData = MutableLiveData<String>()
    }

}
