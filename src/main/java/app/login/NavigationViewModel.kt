/*
 * Holds toolbar state (title, subtitle, visibility and loading) plus two event streams.
 * emitNavigation and emitReload each set a new ConsumableEvent wrapping Unit.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.ConsumableEvent

class NavigationViewModel : ViewModel() {
    val navigation = MutableLiveData<ConsumableEvent<Any>>()
    val title = MutableLiveData<String>()
    val toolbarVisible = MutableLiveData<Boolean>(true)
    val loading = MutableLiveData<Boolean>(false)
    val subtitle = MutableLiveData<String>()
    val reloadEvent = MutableLiveData<ConsumableEvent<Any>>()

    fun setTitle(title: String) {
        // This sets value directly, so it must be called from the main thread.
        this.title.value = title
    }

    fun emitNavigation() {
        navigation.value = ConsumableEvent(Unit)
    }

    fun emitReload(){
        reloadEvent.value = ConsumableEvent(Unit)
    }
}
