/*
 * Describes an opening screen: display settings plus Url entries that a banner view can consume
 * directly.
 */
package com.sn.library.data

import com.stx.xhb.androidx.entity.BaseBannerInfo

data class OpenScreenData(
    val platformCode: String? = "",
    val picType: Int = -1,
    val canSkip: Boolean = false,
    val countDown: Int = 0,
    val urls: ArrayList<Url> = arrayListOf()
) {
    data class Url(
        val link: String?,
        val title: String?,
        val url: String?
    ) : BaseBannerInfo {
        override fun getXBannerUrl(): String? {
            return url
        }

        /**
         * Always returns an empty string, so the banner shows no caption.
         */
        override fun getXBannerTitle(): String {
            return ""
        }
    }
}
