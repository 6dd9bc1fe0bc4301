package app.listeners

import com.sn.library.event.LoginEvent

class LoginEventConsumer(private val owner: UpdateDialogActivity) : f.a.e.g_2<LoginEvent> {
    override fun accept(loginEvent: LoginEvent) {
        // Go to login.
        owner.goLogin()
    }
}
