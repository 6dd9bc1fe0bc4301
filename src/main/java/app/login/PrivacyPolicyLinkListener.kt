/*
 * Click target of the privacy-policy span in the login agreement text. postValue defers delivery
 * to the main looper.
 */
package app.login

import android.view.View
import app.event.ConsumableEvent
import com.blankj.utilcode.util.LogUtils

class PrivacyPolicyLinkListener(private val viewModel: PhoneLoginViewModel) : View.OnClickListener {
    override fun onClick(v: View) {
        LogUtils.eTag("Span", "onclick")
        // Same as UserAgreementLinkListener, but signals privacyPolicyEvent.
        viewModel.privacyPolicyEvent.postValue(ConsumableEvent(Unit))
    }

}
