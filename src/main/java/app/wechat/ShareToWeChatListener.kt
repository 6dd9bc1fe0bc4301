/*
 * Hands the page URL, title, description, image URL and thumbnail resource to the WeChat share
 * manager for a chat, then closes the sheet.
 */
package app.wechat

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class ShareToWeChatListener(val context: Context, val url: String, val title: String, val description: String, val imageUrl: String, val thumbResId: Int, val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // 分享到微信会话
        WeChatShareManager.getInstance().shareWebpageToSessionFromUrl(context, url, title, description, imageUrl, thumbResId)
        dialog.dismiss()
    }
}
