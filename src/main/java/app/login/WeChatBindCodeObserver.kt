/*
 * Passes each non-null WeChat auth code from WeChatCodeHolder to
 * WeChatBindViewModel.bindWeChatCode, then clears the holder.
 */
package app.login

import androidx.lifecycle.Observer
import com.sn.library.event.WXCode
import app.wechat.WeChatCodeHolder

class WeChatBindCodeObserver(private val viewModel: WeChatBindViewModel) : Observer<WXCode?> {

    override fun onChanged(wxCode: WXCode?) {
        if (wxCode != null) {
            viewModel.bindWeChatCode(wxCode.authCode)
            // Clears the held code so it is not bound twice; the null this posts is skipped above.
            WeChatCodeHolder.wxCode.postValue(null)
        }
    }
}
