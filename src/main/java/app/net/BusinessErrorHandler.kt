/*
 * Turns server results with a non-success business code, and failed requests, into the Throwable
 * to report. HttpConfig carries one as errorHandler.
 */
package app.net

import com.sn.library.api.ApiResult

interface BusinessErrorHandler {
    /**
     * 当请求成功，但是服务器返回的结果，业务代码不是成功的时候，对异常转换
     */
    fun <T> handleBusinessError(response: ApiResult<T>): Throwable?

    /**
     * 请求失败的时候，对异常转换
     */
    fun handleException(throwable: Throwable, fromBusiness: Boolean): Throwable?
}
