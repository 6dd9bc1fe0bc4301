/*
 * Holds one shared Boolean flag, enabled, which starts as true.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FlagViewModel : ViewModel() {
    val enabled = MutableLiveData<Boolean>(true)

}
