/*
 * Holds a single enabled flag for a screen, starting true.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ToggleViewModel : ViewModel() {

    val enabled = MutableLiveData(true)
}
