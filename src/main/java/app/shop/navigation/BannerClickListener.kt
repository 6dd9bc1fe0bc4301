/*
 * Handles taps on banner slides. It reads the tapped item's link from its model and opens it in
 * the web view screen through the owner fragment's navigation controller.
 */
package app.shop.navigation

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AppNavigation
import com.sn.library.data.OpenScreenData
import com.stx.xhb.androidx.XBanner

class BannerClickListener(private val owner: CategoryGoodsBannerObserver) : XBanner.OnItemClickListener {
    override fun onItemClick(banner: XBanner?, model: Any?, view: View?, position: Int) {
        val detailUrl = (model as OpenScreenData.Url).link
        // A slide without a link is ignored, so no navigation happens.
        detailUrl?.let {
            val action = AppNavigation.goodsToWebView(it)
            NavHostFragment.findNavController(owner.fragment).navigate(action)
        }
    }

}
