/*
 * Starts app screens through ActivityUtils. Each method takes a nullable Context and does nothing
 * at all when it is null. The context only builds the intent; the launch call itself is never
 * given the context.
 */
package app.nav

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.sn.shop.ui.activity.AgreementActivity
import com.sn.shop.ui.activity.MainActivity
import com.sn.shop.ui.activity.MessageActivity
import com.sn.shop.ui.activity.MyOrderActivity
import com.sn.shop.ui.activity.SettingsActivity
import com.sn.shop.ui.activity.ThirdLoginActivity

/**
 * 页面跳转辅助类
 */
object Navigator {

    fun openAgreement(context: Context?, type: Int) {
        if (context != null) {
            val intent = AgreementActivity.createIntent(context)
            // The type is sent under the extra key key_agreement_type, so the reader must use that
            // exact string.
            intent.putExtra("key_agreement_type", type)
            ActivityUtils.startActivity(intent)
        }
    }

    fun openMain(context: Context?) {
        if (context != null) {
            // CLEAR_TOP replaces the main screen below instead of stacking a second one on it.
            ActivityUtils.startActivity(MainActivity.createIntent(context).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        }
    }

    fun openMessages(context: Context?) {
        if (context != null) {
            ActivityUtils.startActivity(MessageActivity.createIntent(context))
        }
    }

    fun openMyOrders(context: Context?) {
        if (context != null) {
            ActivityUtils.startActivity(MyOrderActivity.createIntent(context))
        }
    }

    fun openSettings(context: Context?) {
        if (context != null) {
            ActivityUtils.startActivity(SettingsActivity.createIntent(context))
        }
    }

    /**
     * Opens the dialer with the number filled in rather than placing a call, so no call permission
     * is needed. The context here is only null-checked. For example, 400123 becomes tel:400123.
     */
    fun dialPhone(context: Context?, phoneNum: String) {
        if (context != null) {
            ActivityUtils.startActivity(Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:$phoneNum")))
        }
    }

    fun openThirdLogin(context: Context?) {
        if (context != null) {
            ActivityUtils.startActivity(ThirdLoginActivity.createIntent(context))
        }
    }
}
