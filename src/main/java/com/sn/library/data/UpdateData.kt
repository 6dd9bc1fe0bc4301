/*
 * Upgrade details sent over RxBus; isUserCheck stays true unless SNErrorHandler clears it.
 */
package com.sn.library.data

data class UpdateData(
    val appVersion: String?,
    var isForcedUpgrade: Int,
    val parentAppVersion: String?,
    val upgradeContent: String?,
    var upgradeUrl: String?,
    val versionCode: String?,
    var isUserCheck: Boolean = true
)
