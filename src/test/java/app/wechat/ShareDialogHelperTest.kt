/*
 * Opens the share sheet in a bare AppCompatActivity and taps its WeChat chat option. Through
 * WeChatSpy it then checks the request built for the SDK: a webpage message for a chat session,
 * with the given URL and title and non-empty thumbnail data.
 */
package app.wechat

import androidx.appcompat.app.AppCompatActivity
import com.sn.shop.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShareDialogHelperTest {
    @Test
    fun theShareSheetSendsTheWebpageToAWeChatChat() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Installed before the sheet opens, so the click's request is recorded.
        WeChatSpy.install()
        ShareDialogHelper.showShareDialog(activity, "https://shop.example/goods/7", "Apples", "Fresh apples", "", R.drawable.splash_logo)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<android.view.View>(R.id.share_wx).performClick()

        val req = WeChatSpy.sent.single() as SendMessageToWX.Req
        // WXSceneSession is the SDK's scene for a single chat.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene)
        assertEquals("https://shop.example/goods/7", (req.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("Apples", req.message.title)
        // The image URL passed is empty, yet thumbnail bytes must still be present.
        assertTrue(req.message.thumbData.isNotEmpty())
    }
}
