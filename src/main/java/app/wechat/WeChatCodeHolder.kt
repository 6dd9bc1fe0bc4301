package app.wechat

import androidx.lifecycle.MutableLiveData
import com.sn.library.event.WXCode

object WeChatCodeHolder {
    /**
     * The value type is nullable, so readers must handle a missing code.
     */
    val wxCode = MutableLiveData<WXCode?>()

    /**
     * The openId of a WeChat account the server asked a phone for; the next phone login links it.
     */
    val openId = MutableLiveData<String?>()
}
