/*
 * Holds one app-wide on/off switch as LiveData, on by default.
 */
package app.state

import androidx.lifecycle.MutableLiveData

// 全局开关相关
object SwitchState {
    val enabled = MutableLiveData(true)
}
