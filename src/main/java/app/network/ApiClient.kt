/*
 * Builds one Retrofit instance from the application's HttpConfig and hands out cached service
 * implementations created from it. The singleton is created on the first getInstance call through
 * a holder object; its init reads the config, builds the OkHttp client with buildOkHttpClient and
 * throws if no config is available. getService creates each interface once and returns that same
 * object on later calls.
 */
package app.network

import app.net.HttpConfig
import app.base.BaseApplication
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * 创建api的服务
 */
class ApiClient private constructor() {
    // api服务缓存
    private val serviceCache: MutableMap<String, Any> = HashMap()
    private val retrofit:Retrofit
    /**
     * 根据[T]创建api服务
     */
    fun <T> getService(clazz: Class<T>): T {
        // Locking on the client keeps two threads from creating separate services for the same
        // interface; entries are keyed by canonical name and never removed.
        synchronized(this) {
            var instance = serviceCache[clazz.canonicalName]
            if (instance == null) {
                instance = retrofit.create(clazz)
                serviceCache[clazz.canonicalName] = instance!!
            }
            // The cast is unchecked, but the entry under this name was created from clazz.
            return instance as T
        }
    }

    fun buildOkHttpClient(httpConfig: HttpConfig): OkHttpClient {
        var builder = OkHttpClient.Builder()
        // All three HttpConfig timeouts are read as milliseconds.
        builder.connectTimeout(httpConfig.connectTimeout, TimeUnit.MILLISECONDS)
        builder.readTimeout(httpConfig.readTimeout, TimeUnit.MILLISECONDS)
        builder.writeTimeout(httpConfig.writeTimeout, TimeUnit.MILLISECONDS)
        val interceptors = httpConfig.interceptors
        if (interceptors != null && interceptors.isNotEmpty()) {
            for (i in interceptors.indices) {
                // Application interceptors are added in list order and run in that order for each
                // call.
                builder.addInterceptor(interceptors[i])
            }
        }
        val networkInterceptors = httpConfig.networkInterceptors
        if (networkInterceptors != null && networkInterceptors.isNotEmpty()) {
            for (i in networkInterceptors.indices) {
                // Network interceptors run only for requests that actually go to the network, not
                // for responses served from cache.
                builder.addNetworkInterceptor(networkInterceptors[i])
            }
        }
        if (httpConfig.sslSocketFactory != null) {
            builder.sslSocketFactory(httpConfig.sslSocketFactory!!)
        }
        if (httpConfig.hostnameVerifier != null) {
            builder.hostnameVerifier(httpConfig.hostnameVerifier!!)
        }
        if (httpConfig.requestInterceptor != null) {
            // the hook may hand back a different builder, which is used from here on
            builder = httpConfig.requestInterceptor!!.configure(builder)
        }
        if (httpConfig.cookieJar != null) {
            // Set after the hook, so the cookie jar lands on whichever builder the hook returned.
            builder.cookieJar(httpConfig.cookieJar!!)
        }
        return builder.build()
    }

    private object SingletonHolder {
        /**
         * Created when SingletonHolder is first accessed; JVM class initialization makes this
         * happen once, even across threads.
         */
        val INSTANCE = ApiClient()
    }

    companion object {
        fun getInstance(): ApiClient {
            return SingletonHolder.INSTANCE
        }
    }

    init {
        val httpConfig: HttpConfig = BaseApplication.getInstance()?.httpConfig ?:
            throw RuntimeException("You must return a non-null value in your application!")
        val builder = Retrofit.Builder()
        builder.baseUrl(httpConfig.baseUrl)
        builder.client(buildOkHttpClient(httpConfig))
        builder.addConverterFactory(httpConfig.converterFactory)
        builder.addCallAdapterFactory(httpConfig.callAdapterFactory)
        // Assigned once here; getService calls create on this instance for each new interface.
        retrofit = builder.build()
    }
}
