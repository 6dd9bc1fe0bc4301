/*
 * LiveData observer that forwards a ConsumableEvent's content once, ignoring null or
 * already-handled events.
 */
package app.event

import androidx.lifecycle.Observer

class EventObserver<T>(
    val onEventUnhandledContent: (T) -> Unit
) : Observer<ConsumableEvent<T>> {
    override fun onChanged(t: ConsumableEvent<T>?) {
        t?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
