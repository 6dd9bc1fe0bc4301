/*
 * Receives LoginEvent items from the bus subscription made in UpdateDialogActivity.onResume and
 * sends the owner to the login screen.
 */
package app.listeners

import com.sn.library.event.LoginEvent
import io.reactivex.functions.Consumer

class LoginEventConsumer(private val owner: UpdateDialogActivity) : Consumer<LoginEvent> {
    override fun accept(loginEvent: LoginEvent) {
        // Go to login.
        owner.goLogin()
    }
}
