/*
 * Carries one information record as mutable fields; only category, ext, informationType,
 * sourceType and status cannot be null.
 */
package com.sn.library.data

data class Records(
    var category: Int,
    var content: String?,
    var createTime: String?,
    var description: String?,
    var ext: Ext,
    var informationCode: String?,
    var informationType: Int,
    var platformCode: String?,
    var shopCode: String?,
    var sourceType: Int,
    var status: Int,
    var title: String?,
    var username: String?,
    var isShowTime: Boolean = false,
    var simpleTime: String?
) {
    /**
     * Nested holder for the record's single optional url.
     */
    data class Ext(
        var url: String?
    )
}
