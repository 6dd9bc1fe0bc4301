package app.state

import androidx.lifecycle.MutableLiveData

object AppState {
    val visible = MutableLiveData(true)
    val title = MutableLiveData("")
    val pending = MutableLiveData(false)
    /**
     * The vertical scroll offset a page restores once it has loaded; -99 marks none saved.
     */
    var savedScrollY: Int = -99
}
