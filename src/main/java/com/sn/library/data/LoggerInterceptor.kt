/*
 * Wraps OkHttp's HttpLoggingInterceptor with its level fixed at construction: BODY logs headers
 * and bodies in both directions, and NONE makes the delegate just proceed with the chain.
 */
package com.sn.library.data

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs each request and response body when [log] is true; otherwise passes requests through.
 */
class LoggerInterceptor(log: Boolean) : Interceptor {
    private val logging = HttpLoggingInterceptor().setLevel(
        if (log) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        return logging.intercept(chain)
    }
}
