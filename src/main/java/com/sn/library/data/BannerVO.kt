/*
 * Mutable holder for one banner's id, text, type, link and image path.
 */
package com.sn.library.data

data class BannerVO(
    var id : Int,
    var title : String,
    var desc : String,
    var type : Int,
    var url: String,
    var imagePath: String
)
