/*
 * Logs each RxJava error's toString, its class and message, without the stack trace.
 */
package app.databinding

import com.blankj.utilcode.util.LogUtils
import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        LogUtils.e("ErrorHandler", error.toString())
    }
}
