package com.sn.library.data

/**
 *
 * Describe: WebActivity的配置类
 */
class WebData(
    val title: String = "",
    val content: String = "",
    val url: String = "",
    val localPath: String = "",
    val needLogin: Boolean = false,
    val share: Boolean = false,
    val extendButtonText: String? = "",
    val tiltleText: String? = "",
    val extendButtonKey: String? = "",
    val needGoback: Boolean = false,
    val shareMessageBean: WebShare? = null,

    val themeMode: String,
    val backgroundColor: String,
    val titleColor: String,
    val fullScreen: Boolean
)
