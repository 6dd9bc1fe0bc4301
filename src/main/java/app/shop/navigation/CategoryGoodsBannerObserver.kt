/*
 * Fills the category-goods banner when open-screen data arrives. It sets the slide layout and url
 * list, then attaches BannerImageLoader for images and BannerClickListener for taps.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import app.databinding.ViewIds
import com.sn.library.data.OpenScreenData
import com.sn.shop.R
import com.sn.shop.ui.fragment.CategoryGoodsFragment
import com.stx.xhb.androidx.XBanner

class CategoryGoodsBannerObserver(val fragment: CategoryGoodsFragment) :
    Observer<OpenScreenData> {
    override fun onChanged(data: OpenScreenData?) {
        // A null emission leaves the banner unchanged. The fragment's view must exist when data
        // arrives.
        data?.let {
            fragment.view!!.findViewById<XBanner>(ViewIds.category_goods_banner)
                .setBannerData(R.layout.item_category_goods_banner, data.urls)
            fragment.view!!
                .findViewById<XBanner>(ViewIds.category_goods_banner)
                .loadImage(BannerImageLoader(this))
            fragment.view!!
                .findViewById<XBanner>(ViewIds.category_goods_banner)
                .setOnItemClickListener(BannerClickListener(this))
        }
    }
}
