/*
 * Each emitEvent sets a new ConsumableEvent wrapping Unit; it sets value directly, so it must run
 * on the main thread.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.ConsumableEvent

class EventViewModel : ViewModel() {

    val event = MutableLiveData<ConsumableEvent<Any>>()

    fun emitEvent() {
        event.value = ConsumableEvent(Unit)
    }
}
