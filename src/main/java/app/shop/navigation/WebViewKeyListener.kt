/*
 * Consumes the back key on release. It goes back in the WebView history when it can, and otherwise
 * goes back through the fragment's goBack.
 */
package app.shop.navigation

import android.view.KeyEvent
import android.view.View
import com.sn.shop.ui.fragment.WebViewFragment

class WebViewKeyListener(private val fragment: WebViewFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Key-down events and all other keys return false and are passed on unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
            if (fragment.webView.canGoBack()) {
                fragment.webView.goBack()
            } else {
                fragment.goBack()
            }
            return true
        }
        return false
    }

}
