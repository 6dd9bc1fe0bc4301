/*
 * Base RxJava observer for ApiResult streams that sends each result to doSuccess, to
 * doBusinessError or to neither, and each stream error to doError. Subclasses implement doSuccess
 * and doError. Errors first pass through the application's HttpConfig error handler, which may
 * replace the throwable.
 */
package com.sn.library.api

import app.base.BaseApplication
import app.net.HttpConfig
import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class ApiObserver<T> : Observer<ApiResult<T>> {

    /**
     * This is read once, when the observer is built. If it is null, both error-handler steps below
     * are skipped.
     */
    val configuration: HttpConfig? = BaseApplication.getInstance()?.httpConfig

    /**
     * This is passed to the error handler as is; this class shows nothing itself.
     */
    var showToast = false

    override fun onSubscribe(d: Disposable) {
    }

    override fun onError(e: Throwable) {
        val errorHandler = configuration?.errorHandler
        if (errorHandler != null) {
            val throwable = errorHandler.handleException(e, showToast)
            // If the handler returns null, the original exception goes to doError instead.
            if (throwable != null) {
                doError(throwable)
                return
            }
        }
        doError(e)
    }

    override fun onNext(result: ApiResult<T>) {
        if (result.isSuccess && !isBusinessError(result)) {
            doSuccess(result.data)
        } else if (configuration?.errorHandler?.handleBusinessError(result) != null) {
            doBusinessError(result)
        }
    }

    private fun isBusinessError(result: ApiResult<T>): Boolean {
        return result.code == "3002" || result.code == "2010"
    }

    open fun doBusinessError(result: ApiResult<T>) {
        LogUtils.eTag("ApiObserver", result.toString())
    }

    override fun onComplete() {
    }

    abstract fun doSuccess(data: T?)
    abstract fun doError(throwable: Throwable)
}
