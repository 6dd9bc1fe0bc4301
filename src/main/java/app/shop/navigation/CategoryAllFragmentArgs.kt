/*
 * Holds the two navigation arguments of the category-all screen and rebuilds them from a Bundle.
 * fromBundle checks both keys, and equals, hashCode and toString all use both fields.
 */
package app.shop.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

class CategoryAllFragmentArgs(
    val categoryId: Int,
    private val detailUrl: String
): NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryAllFragmentArgs {
            bundle.classLoader = CategoryAllFragmentArgs::class.java.classLoader
            val __categoryId : Int
            // category_id is required. A missing key throws IllegalArgumentException, and no
            // default value is applied.
            if (bundle.containsKey("category_id")) {
                __categoryId = bundle.getInt("category_id")
            } else {
                throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
            }
            val __detailUrl : String?
            if (bundle.containsKey("detail_url")) {
                __detailUrl = bundle.getString("detail_url")
                if (__detailUrl == null) {
                    throw IllegalArgumentException("Argument \"detail_url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"detail_url\" is missing and does not have an android:defaultValue")
            }
            return CategoryAllFragmentArgs(__categoryId, __detailUrl)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryAllFragmentArgs) return false
        if (categoryId != other.categoryId) return false
        if (detailUrl != other.detailUrl) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual multiplier of 31. For categoryId 5 and a detailUrl
        // hash of h, the result is 155 + h, and Int overflow wraps around.
        var result = categoryId
        result = 31 * result + detailUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "CategoryAllFragmentArgs(categoryId=$categoryId, detailUrl=$detailUrl)"
    }
}
