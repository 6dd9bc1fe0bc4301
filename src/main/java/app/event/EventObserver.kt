package app.event

import b.p.x

class EventObserver<T>(
    val onEventUnhandledContent: (T) -> Unit
) : x<ConsumableEvent<T>> {
    override fun a(t: ConsumableEvent<T>?) {
        // Skips null or already handled events, so each event's callback runs at most once.
        t?.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
