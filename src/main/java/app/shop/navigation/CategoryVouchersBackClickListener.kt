/*
 * Navigates one step up from the vouchers goods fragment when the view is clicked, using that
 * fragment's nav controller.
 */
package app.shop.navigation

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.sn.shop.ui.fragment.CategoryVouchersGoodsFragment

@Suppress("unused")
class CategoryVouchersBackClickListener(private val fragment: CategoryVouchersGoodsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}
