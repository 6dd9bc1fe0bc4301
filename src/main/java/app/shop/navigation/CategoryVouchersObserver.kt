/*
 * On any change, reloads the category for the fragment's current category id; nothing is loaded
 * while that id is null.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import com.sn.shop.ui.fragment.CategoryVouchersGoodsFragment

@Suppress("unused")
class CategoryVouchersObserver(
    private val fragment: CategoryVouchersGoodsFragment
) : Observer<Any> {
    override fun onChanged(t: Any?) {
        fragment.categoryId?.let {
            fragment.viewModel.loadCategory(it)
        }
    }
}
