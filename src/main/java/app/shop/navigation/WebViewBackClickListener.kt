/*
 * Back button handler. It steps back in the WebView's history when it can, and otherwise leaves
 * through the fragment's goBack.
 */
package app.shop.navigation

import android.view.View
import com.sn.shop.ui.fragment.WebViewFragment

class WebViewBackClickListener(private val fragment: WebViewFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.webView.canGoBack()) {
            fragment.webView.goBack()
        } else {
            fragment.goBack()
        }
    }

}
