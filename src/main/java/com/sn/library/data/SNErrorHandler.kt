/*
 * Turns a failed ApiResult into side effects: 2010 posts a LoginEvent, 3002 posts parsed
 * UpdateData, and other codes toast msg and yield a Throwable built from error.
 */
package com.sn.library.data

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.sn.library.api.ApiResult
import com.sn.library.event.LoginEvent
import com.sn.library.rx.RxBus

import app.net.BusinessErrorHandler

class SNErrorHandler : BusinessErrorHandler {

    override fun <T> handleBusinessError(result: ApiResult<T>): Throwable? {
        when (result.code) {
            "2010" -> {
                RxBus.getInstance().post(LoginEvent())
            }
            "3002" -> {
                try {
                    val fromJson =
                        GsonUtils.fromJson(result.msg, UpdateData::class.java)
                    // Clears isUserCheck, which defaults to true, so listeners see a server-pushed
                    // update.
                    fromJson.isUserCheck = false
                    RxBus.getInstance().post(fromJson)
                } catch (e: Exception) {
                    // If msg cannot be parsed, a placeholder with isForcedUpgrade 1 and empty
                    // strings is still posted.
                    RxBus.getInstance()
                        .post(UpdateData("", 1, "", "", "", "", false))
                    LogUtils.eTag("")
                }
            }
            else -> {
                ToastUtils.showLong(result.msg)
                return Throwable(result.error)
            }
        }
        // Codes 2010 and 3002 return null, so no error propagates.
        return null
    }

    override fun handleException(e: Throwable, isHandled: Boolean): Throwable? {
        return e
    }

    companion object {
        const val TAG = "SNErrorHandler"
    }
}
