/*
 * Holds paged records, paging counters and a header flag.
 */
package com.sn.library.data

data class MyMessageBean(
    var current: Int,
    var pages: Int,
    var searchCount: Boolean,
    var size: Int,
    var total: Int,
    var records: List<Records>,
    var isHeader: Boolean,
)
