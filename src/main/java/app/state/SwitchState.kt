package app.state

import b.p.w

// 全局开关相关
object SwitchState {
    val enabled = w(true)
}
