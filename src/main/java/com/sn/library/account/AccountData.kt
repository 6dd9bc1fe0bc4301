/*
 * Holds a signed-in account's tokens and profile fields as a data class; only id is mutable, and
 * it has a default.
 */
package com.sn.library.account

data class AccountData(
    var id: Long = 9527,
    val access_token: String?,
    val avatar_url: String?,
    val category: Int,
    val expires_in: Int,
    val full_name: String?,
    val jti: String?,
    val phone_number: String?,
    val platform: String?,
    val refresh_token: String?,
    val scope: String?,
    val token_type: String?,
    val user_id: Long,
    val username: String?,
    val openId: String?
)
