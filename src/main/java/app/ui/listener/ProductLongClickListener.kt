package app.ui.listener

import android.view.View
import com.sn.library.data.CategoryGoodsData

/**
 * Long-press counterpart of ProductClickListener, with the same arguments.
 */
interface ProductLongClickListener {
    fun onProductLongClick(view: View?, product: CategoryGoodsData.Product?)
}
