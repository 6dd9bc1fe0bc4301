/*
 * Hands the page URL, title, description, image URL and thumbnail resource to the WeChat share
 * manager for the timeline, then closes the sheet.
 */
package app.wechat

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog

class ShareToMomentsListener(val context: Context, val url: String, val title: String, val description: String, val imageUrl: String, val thumbResId: Int, val dialog: MaterialDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        // 分享到微信朋友圈
        WeChatShareManager.getInstance().shareWebpageToTimelineFromUrl(context, url, title, description, imageUrl, thumbResId)
        dialog.dismiss()
    }
}
