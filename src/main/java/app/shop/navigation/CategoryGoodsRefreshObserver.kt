/*
 * Reloads the open-screen data and then the goods data on any change, whatever value is emitted.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import com.sn.shop.ui.fragment.CategoryGoodsFragment

@Suppress("unused")
object CategoryGoodsRefreshObserver : Observer<Any> {
    override fun onChanged(t: Any?) {
        CategoryGoodsFragment.viewModel?.loadOpenScreen()
        CategoryGoodsFragment.viewModel?.loadGoodsData()
    }
}
