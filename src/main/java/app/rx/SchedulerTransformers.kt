/*
 * Casts the shared scheduler transformers to the caller's element type.
 */
package app.rx

import io.reactivex.MaybeTransformer
import io.reactivex.ObservableTransformer

object SchedulerTransformers {

    inline fun <T> getIoMainObservableTransformer(): ObservableTransformer<T, T> {
        // The unchecked cast holds because IoMainTransformer only changes schedulers and never
        // touches the elements.
        return IoMainTransformer as ObservableTransformer<T, T>
    }

    inline fun <T> getIoMainMaybeTransformer(): MaybeTransformer<T, T> {
        return IoMainMaybeTransformer as MaybeTransformer<T, T>
    }
}
