/*
 * Holds a single loading flag for a screen, starting false.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoadingViewModel : ViewModel() {

    val loading = MutableLiveData(false)
}
