/*
 * Routes taps in the sectioned category-goods list, taking the tapped entry from the adapter by
 * position. A category header opens the all-goods screen for its id, and a product entry opens its
 * detail page in the web view. Entries that are not a SectionEntity do nothing.
 */
package app.shop.navigation

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.databinding.AppNavigation
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.sn.library.data.CategoryGoodsData
import com.sn.shop.ui.fragment.CategoryGoodsFragment

class CategoryGoodsItemClickListener(private val fragment: CategoryGoodsFragment) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data[position]
        if (data is SectionEntity) {
            // Headers navigate by meta style: 1 uses globalGoodsToAll, 2 uses
            // vouchersGlobalGoodsToAll, any other style does nothing.
            if (data.isHeader) {
                if (data is CategoryGoodsData.Category) {
                    val style = data.meta?.style
                    if (style == 1) {
                        // A header with a null id does nothing. The id is converted with toInt,
                        // and the detail URL argument is passed as an empty string.
                        data.id?.let {
                            val action = AppNavigation.globalGoodsToAll(it.toInt(), "")
                            action?.let {
                                NavHostFragment.findNavController(fragment).navigate(action)
                            }
                        }
                    } else if (style == 2) {
                        data.id?.let {
                            // Works like style 1 but uses the vouchers action, and a null action
                            // is skipped here as well.
                            val action = AppNavigation.vouchersGlobalGoodsToAll(it.toInt(), "")
                            if (action != null) {
                                NavHostFragment.findNavController(fragment).navigate(action)
                            }
                        }
                    }
                }
            } else {
                if (data is CategoryGoodsData.Product) {
                    // Non-header items open a product detail page built from the product code; other
                    // entity types are ignored.
                    val detailUrl = "${AppNavigation.H5_BASE}pages/product/detail/index/?id=${data.code}"
                    LogUtils.eTag("CategoryGoodsFragment", "detailUrl -> $detailUrl")
                    val action = AppNavigation.goodsToWebView(detailUrl)
                    NavHostFragment.findNavController(fragment).navigate(action)
                }
            }
        }
    }

}
