/*
 * Moves a Maybe's subscription and upstream work onto the io scheduler and delivers its result on
 * the Android main thread.
 */
package app.rx

import io.reactivex.Maybe
import io.reactivex.MaybeTransformer

/**
 * Holds no state, so SchedulerTransformers can reuse and cast this one instance for any T.
 */
object IoMainMaybeTransformer : MaybeTransformer<Any, Any> {
    override fun apply(upstream: Maybe<Any>): Maybe<Any> {
        return upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
