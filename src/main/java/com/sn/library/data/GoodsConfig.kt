/*
 * Holds a list of banner entries, each with an optional url and link, typed as XBanner
 * BaseBannerInfo items.
 */
package com.sn.library.data

import com.stx.xhb.androidx.entity.BaseBannerInfo

data class GoodsConfig(
    var banners: List<Banners>
) {

    data class Banners(
        var url: String? = null,
        var link: String? = null
    ) : BaseBannerInfo {
        override fun getXBannerTitle(): String {
            TODO("Not yet implemented")
        }

        override fun getXBannerUrl(): Any {
            TODO("Not yet implemented")
        }
    }

}
