package app.net

import android.annotation.SuppressLint
import com.google.gson.Gson
import i.A
import i.f_2
import i.z
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import l.a.a.g_2
import l.e_2
import l.h_2

/**
 * 网络请求配置
 */
class HttpConfig private constructor(builder: HttpConfig.Builder) {
    /**
     * This is the only field that stays mutable, so the base address can be changed after build.
     */
    var baseUrl: z = builder.baseUrl//API基础地址
    val retrofitBuilder: h_2.a_2? = builder.retrofitBuilder
    val clientBuilder: e_2.a_2? = builder.clientBuilder
    val connectTimeout: Long = builder.connectTimeout
    val readTimeout: Long = builder.readTimeout
    val writeTimeout: Long = builder.writeTimeout
    val interceptors: List<A>? = builder.interceptors
    val networkInterceptors: List<A>? = builder.networkInterceptors
    val sslSocketFactory: SSLSocketFactory? = builder.sslSocketFactory
    val trustManager: X509TrustManager? = builder.trustManager
    val hostnameVerifier: HostnameVerifier? = builder.hostnameVerifier
    val gson: Gson? = builder.gson
    val errorHandler: BusinessErrorHandler? = builder.errorHandler
    val requestInterceptor: RequestInterceptor? = builder.requestInterceptor
    val cookieJar: f_2? = builder.cookieJar


    /**
     * Only baseUrl, interceptors and errorHandler have setters here. Every other field keeps its
     * default unless it is set from within the module.
     */
    class Builder {  //在此添加外部可配置属性
        internal var baseUrl: z = z.d("https://github.com/")
        internal var retrofitBuilder: h_2.a_2? = null
        internal var clientBuilder: e_2.a_2? = null
        /**
         * 45 * 1000L = 45000, and the same value is the default for all three timeouts.
         */
        internal var connectTimeout: Long = 45 * 1000L
        internal var readTimeout: Long = 45 * 1000L
        internal var writeTimeout: Long = 45 * 1000L

        internal var interceptors: List<A>? = null
        internal var networkInterceptors: List<A>? = null
        internal var sslSocketFactory: SSLSocketFactory? = null
        internal var trustManager: X509TrustManager? = null
        internal var hostnameVerifier: HostnameVerifier? = null
        internal var gson: Gson? = null
        internal var errorHandler: BusinessErrorHandler? = null
        internal var requestInterceptor: RequestInterceptor? = null
        internal var cookieJar: f_2? = null

        fun setBaseUrl(baseUrl: z): Builder {
            this.baseUrl = baseUrl
            return this
        }


        fun setInterceptors(interceptors: List<A>): Builder {
            this.interceptors = interceptors
            return this
        }

        fun setErrorHandler(errorHandler: BusinessErrorHandler): Builder {
            this.errorHandler = errorHandler
            return this
        }

        @SuppressLint("ShowToast")
        fun build(): HttpConfig {
            // Only builders left null are filled in, so build always gives the config a non-null
            // clientBuilder and retrofitBuilder.
            if (clientBuilder == null) {
                clientBuilder = g_2.a()
            }
            if (retrofitBuilder == null) {
                retrofitBuilder = l.b.a.a_2.a()
            }
            // Fields are read from the Builder once here, so later setter calls don't change this
            // config.
            return HttpConfig(this)
        }
    }
}
