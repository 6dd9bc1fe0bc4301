/*
 * Holds nullable display fields and an array of nested entries, and overrides equality and hashing
 * so that the array is compared by its elements and equal instances share a hash code.
 */
package com.sn.library.data

data class NewUserActiveData(
    val id: Int?,
    val name: String?,
    val listPicUrl: String?,
    val backColour: String?,
    val detailPicUrl: String?,
    val createTime: Long?,
    val promotionQuantityList: Array<PromotionQuantityList>,
) {
    // Arrays are compared and hashed by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object of a different runtime class, so the cast below cannot fail.
        if (javaClass != other?.javaClass) return false

        other as NewUserActiveData

        if (id != other.id) return false
        if (name != other.name) return false
        if (listPicUrl != other.listPicUrl) return false
        if (backColour != other.backColour) return false
        if (detailPicUrl != other.detailPicUrl) return false
        if (createTime != other.createTime) return false
        // Checks element by element using each entry's generated data-class equals, so arrays of
        // different length are unequal.
        if (!promotionQuantityList.contentEquals(other.promotionQuantityList)) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field with the multiplier 31, and a null field adds 0; for example, a null id
        // starts the result at 0.
        var result = id ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (listPicUrl?.hashCode() ?: 0)
        result = 31 * result + (backColour?.hashCode() ?: 0)
        result = 31 * result + (detailPicUrl?.hashCode() ?: 0)
        result = 31 * result + (createTime?.hashCode() ?: 0)
        result = 31 * result + promotionQuantityList.contentHashCode()
        return result
    }

    /**
     * The generated equals and hashCode of this nested type drive the array comparison and hashing
     * above.
     */
    data class PromotionQuantityList(
        val promotionId: Int?,
        val quantity: Int?,
        val status: Int?,
        val promotionTitle: String?,
        val interpretation: String?,
        val publishType: Int?,
        val publishName: String?,
        val distributionId: Int?,
    )
}
