package com.sn.library.data

/**
 *
 * Describe: Web通用分享
 */
data class WebShare(
    val title: String,
    val content: String,
    val url: String
)
