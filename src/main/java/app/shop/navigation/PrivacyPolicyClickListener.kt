/*
 * Singleton click handler that logs the tap under the "Span" tag and calls Navigator.openAgreement
 * with 2 and the application context.
 */
package app.shop.navigation

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import app.nav.Navigator

object PrivacyPolicyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        LogUtils.eTag("Span", "onclick")
        Navigator.openAgreement(Utils.getApp(), 2)
    }
}
