/*
 * Acts when a true value arrives. It reads the new-user list from the shared view model, picks an
 * activity URL based on the list size, navigates there and then sets loading to false.
 */
package app.shop.navigation

import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AppNavigation
import com.blankj.utilcode.util.LogUtils
import com.sn.shop.ui.fragment.CategoryGoodsFragment

class NewUserActiveObserver(private val fragment: CategoryGoodsFragment) : Observer<Boolean> {
    override fun onChanged(data: Boolean?) {
        data?.let { it ->
            if (it) {
                CategoryGoodsFragment.viewModel?.newUsers?.value?.let {
                    // One entry opens its detail page by id, and several entries open the activity
                    // list. An empty list only logs and gives no URL.
                    val activeUrl: String? = when {
                        it.size == 1 -> "${AppNavigation.H5_BASE}pages/activity/detail/index?id=${it[0].id}"
                        it.size > 1 -> "${AppNavigation.H5_BASE}pages/activity/index"
                        else -> {
                            LogUtils.eTag("CategoryGoodsFragment", "New User Active dose not have data!")
                            null
                        }
                    }
                    activeUrl?.let {
                        val action = ActionDirections.buildAction(activeUrl)
                        if (action != null) {
                            NavHostFragment.findNavController(fragment).navigate(action)
                        }
                    }
                }
                // Runs for every true value, even when the list is missing or no navigation
                // happened.
                CategoryGoodsFragment.viewModel?.loading?.value = false
            }
        }
    }

}
