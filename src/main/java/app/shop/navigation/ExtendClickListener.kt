/*
 * Click handler that sends the fragment's extendKey to its nativeCallback, reading the key at
 * click time.
 */
package app.shop.navigation

import android.view.View
import com.sn.shop.ui.fragment.WebViewFragment

class ExtendClickListener(private val fragment: WebViewFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.nativeCallback(fragment.extendKey)
    }

}
