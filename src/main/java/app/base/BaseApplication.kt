package app.base

import android.app.Application
import android.content.Context
import app.net.HttpConfig

abstract class BaseApplication : Application() {
    var httpConfig: HttpConfig? = null
        private set

    companion object {
        private var obj: BaseApplication? = null
        /**
         * Returns null until onCreate has run; nothing in this class clears it afterwards.
         */
        @JvmStatic
        fun getInstance(): BaseApplication? {
            return obj
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        androidx.multidex.MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        obj = this
        // Set after obj, so createHttpConfig can already reach getInstance.
        httpConfig = createHttpConfig()
    }


    abstract fun createHttpConfig(): HttpConfig

}
