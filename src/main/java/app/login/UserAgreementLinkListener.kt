/*
 * Click target of the user-agreement span in the login agreement text. It only signals; the screen
 * observing userAgreementEvent does the navigation.
 */
package app.login

import android.view.View
import app.event.ConsumableEvent
import com.blankj.utilcode.util.LogUtils

class UserAgreementLinkListener(private val viewModel: PhoneLoginViewModel) : View.OnClickListener {
    override fun onClick(v: View) {
        LogUtils.eTag("Span", "onclick")
        // Posts a new event on every click, including repeated ones.
        viewModel.userAgreementEvent.postValue(ConsumableEvent(Unit))
    }

}
