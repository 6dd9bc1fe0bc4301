/*
 * Runnable that makes the bridge owner's extend button visible. The owner's view must exist when
 * it runs, and HideExtendButtonRunnable undoes it.
 */
package app.shop.navigation

import android.view.View
import android.widget.TextView
import app.databinding.ViewIds
import com.sn.shop.ui.fragment.WebViewFragment

class ShowExtendButtonRunnable(private val host: WebViewFragment.JsBridge) : Runnable {
    override fun run() {
        val extendBtn: TextView = host.owner.view!!.findViewById(ViewIds.extend_btn)
        extendBtn.visibility = View.VISIBLE
    }

}
