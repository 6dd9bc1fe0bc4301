package com.sn.library.data

/**
 *
 * Describe:用户信息
 */
data class UserInfo(
    val avatarUrl: String?,
    val fullName: String?,
    val gender: String?,
    val weChatLinked: Boolean = false,
)
