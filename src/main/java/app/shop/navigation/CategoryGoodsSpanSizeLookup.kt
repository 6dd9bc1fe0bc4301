package app.shop.navigation

import androidx.recyclerview.widget.GridLayoutManager
import com.sn.shop.ui.fragment.CategoryGoodsFragment

class CategoryGoodsSpanSizeLookup(private val manager: GridLayoutManager) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(i: Int): Int {
        val data = CategoryGoodsFragment.adapter?.data
        if (data != null) {
            // Items of type 1 take one span; any other type, or no adapter data, takes the full row.
            val itemType = data[i].itemType
            if (itemType == 1) {
                return 1
            }
            return manager.spanCount
        }
        return manager.spanCount
    }

}
