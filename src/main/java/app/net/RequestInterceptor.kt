/*
 * Hook that adjusts an OkHttpClient.Builder. The builder it returns is the one to use.
 */
package app.net

import okhttp3.OkHttpClient

interface RequestInterceptor {
    /**
     * Configure each call
     */
    fun configure(requestBuilder: OkHttpClient.Builder): OkHttpClient.Builder
}
