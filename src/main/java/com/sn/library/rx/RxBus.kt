/*
 * Backed by a single PublishSubject, serialized so that posts from several threads reach
 * subscribers one at a time. Subscribers see only events posted after they subscribe, and
 * toObservable filters by type, subclasses included.
 */
package com.sn.library.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * App-wide event bus: posted events reach every current subscriber of their type.
 */
class RxBus private constructor() {
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T> toObservable(eventType: Class<T>): Observable<T> {
        return bus.ofType(eventType)
    }

    companion object {
        private val INSTANCE = RxBus()

        @JvmStatic
        fun getInstance(): RxBus {
            return INSTANCE
        }
    }
}
