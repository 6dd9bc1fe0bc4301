/*
 * Holds the settings used to set up the HTTP client: base URL, Retrofit converter and call adapter
 * factories, timeouts, interceptors, TLS pieces, Gson, error handler and cookie jar. A config can
 * only be made through Builder, because the constructor is private. Builder.build fills in the
 * RxJava2 call adapter and the Gson converter factory when they are unset, then the constructor
 * copies every builder field into a property. Only baseUrl, interceptors and errorHandler have
 * public setters. All other builder fields are internal to the module.
 */
package app.net

import android.annotation.SuppressLint
import com.google.gson.Gson
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.Interceptor
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络请求配置
 */
class HttpConfig private constructor(builder: HttpConfig.Builder) {
    /**
     * baseUrl is the only var property, so it can be replaced after build; every other setting is
     * fixed once the config is built.
     */
    var baseUrl: HttpUrl = builder.baseUrl//API基础地址
    val converterFactory: Converter.Factory? = builder.converterFactory
    val callAdapterFactory: CallAdapter.Factory? = builder.callAdapterFactory
    val connectTimeout: Long = builder.connectTimeout
    val readTimeout: Long = builder.readTimeout
    val writeTimeout: Long = builder.writeTimeout
    val interceptors: List<Interceptor>? = builder.interceptors
    val networkInterceptors: List<Interceptor>? = builder.networkInterceptors
    val sslSocketFactory: SSLSocketFactory? = builder.sslSocketFactory
    val trustManager: X509TrustManager? = builder.trustManager
    val hostnameVerifier: HostnameVerifier? = builder.hostnameVerifier
    val gson: Gson? = builder.gson
    val errorHandler: BusinessErrorHandler? = builder.errorHandler
    val requestInterceptor: RequestInterceptor? = builder.requestInterceptor
    val cookieJar: CookieJar? = builder.cookieJar


    class Builder {  //在此添加外部可配置属性
        /**
         * This default is used when setBaseUrl is never called.
         */
        internal var baseUrl: HttpUrl = HttpUrl.get("https://github.com/")
        internal var converterFactory: Converter.Factory? = null
        internal var callAdapterFactory: CallAdapter.Factory? = null
        /**
         * 45 * 1000L = 45,000. All three timeouts share this value, which is 45 seconds if it is
         * read as milliseconds.
         */
        internal var connectTimeout: Long = 45 * 1000L
        internal var readTimeout: Long = 45 * 1000L
        internal var writeTimeout: Long = 45 * 1000L

        internal var interceptors: List<Interceptor>? = null
        internal var networkInterceptors: List<Interceptor>? = null
        internal var sslSocketFactory: SSLSocketFactory? = null
        internal var trustManager: X509TrustManager? = null
        internal var hostnameVerifier: HostnameVerifier? = null
        internal var gson: Gson? = null
        internal var errorHandler: BusinessErrorHandler? = null
        internal var requestInterceptor: RequestInterceptor? = null
        internal var cookieJar: CookieJar? = null

        fun setBaseUrl(baseUrl: HttpUrl): Builder {
            this.baseUrl = baseUrl
            return this
        }


        fun setInterceptors(interceptors: List<Interceptor>): Builder {
            this.interceptors = interceptors
            return this
        }

        fun setErrorHandler(errorHandler: BusinessErrorHandler): Builder {
            this.errorHandler = errorHandler
            return this
        }

        @SuppressLint("ShowToast")
        fun build(): HttpConfig {
            // Only factories left null are filled in, so build always gives the config a non-null
            // callAdapterFactory and converterFactory.
            if (callAdapterFactory == null) {
                callAdapterFactory = RxJava2CallAdapterFactory.create()
            }
            if (converterFactory == null) {
                converterFactory = GsonConverterFactory.create()
            }
            // The property initializers read the builder only here, so later changes to the
            // builder do not reach this config.
            return HttpConfig(this)
        }
    }
}
