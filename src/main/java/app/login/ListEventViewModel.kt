/*
 * Lets a list screen ask for refresh or load-more. Each call sets a new ConsumableEvent, so
 * observers see every request, repeats included.
 */
package app.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.ConsumableEvent

class ListEventViewModel : ViewModel() {

    val refreshEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val loadMoreEvent = MutableLiveData<ConsumableEvent<Unit>>()

    fun requestRefresh() {
        refreshEvent.value = ConsumableEvent(Unit)
    }

    fun requestLoadMore() {
        loadMoreEvent.value = ConsumableEvent(Unit)
    }
}
