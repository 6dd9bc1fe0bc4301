/*
 * On click, reloads the agreement web view at the activity's currentUrl, which
 * AgreementWebViewClient updates on each followed link.
 */
package app.listeners

import android.view.View

import com.sn.shop.ui.activity.AgreementActivity

class AgreementReloadListener(private val activity: AgreementActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.webView.loadUrl(activity.currentUrl)
    }
}
