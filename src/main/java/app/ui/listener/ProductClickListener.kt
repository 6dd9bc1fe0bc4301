/*
 * Callback for a product tap; the view may be null, but the product is non-null.
 */
package app.ui.listener

import android.view.View
import com.sn.library.data.CategoryGoodsData

interface ProductClickListener {
    fun onProductClick(view: View?, product: CategoryGoodsData.Product)
}
