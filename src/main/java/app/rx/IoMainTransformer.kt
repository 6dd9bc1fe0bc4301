/*
 * Shared transformer that subscribes upstream on the io scheduler and delivers results on the
 * Android main thread. It is typed Any so that one instance can be reused for any element type
 * through casts.
 */
package app.rx

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

object IoMainTransformer : ObservableTransformer<Any, Any> {
    override fun apply(upstream: Observable<Any>): Observable<Any> {
        return upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
