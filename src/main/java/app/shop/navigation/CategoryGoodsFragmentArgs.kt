/*
 * Rebuilds the category goods screen's two required arguments from a navigation Bundle, throwing
 * IllegalArgumentException when either key is absent.
 */
package app.shop.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

@Suppress("unused")
data class CategoryGoodsFragmentArgs(
    val categoryId: Int,
    val detailUrl: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryGoodsFragmentArgs {
            bundle.classLoader = CategoryGoodsFragmentArgs::class.java.classLoader
            // The key is checked first because getInt returns 0 for a missing key, which would
            // otherwise pass silently as a category id.
            val categoryId = if (bundle.containsKey("category_id")) {
                bundle.getInt("category_id")
            } else {
                throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
            }
            val detailUrl = if (bundle.containsKey("detail_url")) {
                // A key that is present but mapped to null is rejected too, since detailUrl is
                // non-null.
                bundle.getString("detail_url") ?: throw IllegalArgumentException("Argument \"detail_url\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"detail_url\" is missing and does not have an android:defaultValue")
            }
            return CategoryGoodsFragmentArgs(categoryId, detailUrl)
        }
    }
}
