/*
 * Base Application that exposes itself through a static getInstance and builds the subclass's
 * HttpConfig once in onCreate. Both stay null until onCreate runs.
 */
package app.base

import android.app.Application
import android.content.Context
import app.net.HttpConfig

abstract class BaseApplication : Application() {
    var httpConfig: HttpConfig? = null
        private set

    companion object {
        private var instance: BaseApplication? = null
        @JvmStatic
        fun getInstance(): BaseApplication? {
            return instance
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate so that classes in secondary dex files can be loaded.
        androidx.multidex.MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Set after instance, so createHttpConfig can already reach getInstance.
        httpConfig = createHttpConfig()
    }


    abstract fun createHttpConfig(): HttpConfig

}
