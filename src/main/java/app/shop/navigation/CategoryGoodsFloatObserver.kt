/*
 * Opens the float dialog when a non-empty list of float items arrives, passing the items as an
 * array in the navigation action.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AppNavigation
import com.sn.library.data.FloatData
import com.sn.shop.ui.fragment.CategoryGoodsFragment

class CategoryGoodsFloatObserver(private val fragment: CategoryGoodsFragment) :
    Observer<ArrayList<FloatData>> {

    override fun onChanged(data: ArrayList<FloatData>) {
        if (data.size > 0) {
            // Navigation is skipped while the fragment has no activity.
            if (fragment.activity != null) {
                val action = AppNavigation.goodsToFloatDialog(data.toTypedArray())
                NavHostFragment.findNavController(fragment).navigate(action)
            }
        }
    }
}
