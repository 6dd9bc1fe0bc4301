package app.databinding

import com.blankj.utilcode.util.LogUtils
import f.a.e.g_2

object ErrorLogger : g_2<Throwable> {
    override fun accept(error: Throwable) {
        // Logs only toString(), that is the class name and message, with no stack trace.
        LogUtils.e("ErrorHandler", error.toString())
    }
}
