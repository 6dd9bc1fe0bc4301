/*
 * Callback for a category tap, given the tapped view and the category, both of which may be null.
 */
package app.ui.listener

import android.view.View
import com.sn.library.data.CategoryGoodsData

interface CategoryClickListener {
    fun onCategoryClick(view: View?, category: CategoryGoodsData.Category?)
}
