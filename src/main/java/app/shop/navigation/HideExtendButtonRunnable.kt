/*
 * Runnable that hides the bridge owner's extend button with GONE, which frees its layout space.
 * The owner's view must exist when it runs.
 */
package app.shop.navigation

import android.view.View
import android.widget.TextView
import app.databinding.ViewIds
import com.sn.shop.ui.fragment.WebViewFragment

class HideExtendButtonRunnable(private val host: WebViewFragment.JsBridge) : Runnable {
    override fun run() {
        val extendBtn: TextView = host.owner.view!!.findViewById(ViewIds.extend_btn)
        extendBtn.visibility = View.GONE
    }
}
