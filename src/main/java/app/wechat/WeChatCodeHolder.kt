package app.wechat

import b.p.w
import com.sn.library.event.WXCode

object WeChatCodeHolder {
    /**
     * The value type is nullable, so readers must handle a missing code.
     */
    val wxCode = w<WXCode?>()
}
