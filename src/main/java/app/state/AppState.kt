package app.state

import androidx.lifecycle.MutableLiveData

object AppState {
    val visible = MutableLiveData(true)
    val message = MutableLiveData("")
    val pending = MutableLiveData(false)
    /**
     * -99 is negative, so it matches no list position until an index is assigned.
     */
    var selectedIndex: Int = -99
}
