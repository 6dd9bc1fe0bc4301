package com.sn.library.data

import d.h.a.a.a.a_2

data class GoodsConfig(
    var banners: List<Banners>
) {

    /**
     * Both fields default to null, so a banner can be built empty.
     */
    data class Banners(
        var url: String? = null,
        var link: String? = null
    ) : a_2 {
        override fun getXBannerTitle(): String {
            TODO("Not yet implemented")
        }

        override fun getXBannerUrl(): Any {
            TODO("Not yet implemented")
        }
    }

}
