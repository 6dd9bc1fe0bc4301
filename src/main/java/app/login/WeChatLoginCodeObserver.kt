/*
 * Passes each non-null WeChat auth code from WeChatCodeHolder to
 * PhoneLoginViewModel.handleAuthCode; it is registered only between the view model's start and
 * stop.
 */
package app.login

import androidx.lifecycle.Observer
import app.wechat.WeChatCodeHolder
import com.sn.library.event.WXCode

class WeChatLoginCodeObserver(private val viewModel: PhoneLoginViewModel) : Observer<WXCode?> {
    override  fun onChanged(wxCode: WXCode?) {
        wxCode?.apply {
            viewModel.handleAuthCode(authCode)
            // Clears the holder so a code is handled once; the null update is skipped above.
            WeChatCodeHolder.wxCode.postValue(null)
        }
    }
}
