/*
 * OkHttp interceptor that adds app version and platform headers to each request. It adds source
 * and Authorization headers only when a stored token exists.
 */
package com.sn.library.data

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read again on each request, so a token saved or cleared later takes effect
        // on the next call.
        val token: String = SPUtils.getInstance("SP_AUTHORIZATION_FILENAME")
            .getString("SP_AUTHORIZATION")
        val builder = chain.request().newBuilder()
        builder.addHeader("versionName", AppUtils.getAppVersionName())
        builder.addHeader("platformCode", "SHEN_NONG")
        // An empty stored token leaves out both the source and Authorization headers.
        if (!StringUtils.isEmpty(token)) {
            builder.addHeader("source", "ANDROID")
            builder.addHeader("Authorization", token)
        }
        return chain.proceed(builder.build())
    }
}
