/*
 * Pairs a total count with an array of goods. It overrides equality because arrays would otherwise
 * compare by reference.
 */
package com.sn.library.data

data class CategoryData(
    val total : Int,
    val data: Array<CategoryGoodsData>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as CategoryData

        if (total != other.total) return false
        // Matches only when both arrays hold equal elements in the same order.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = total
        // contentHashCode keeps hashes consistent with the element-wise equals.
        result = 31 * result + data.contentHashCode()
        return result
    }
}
