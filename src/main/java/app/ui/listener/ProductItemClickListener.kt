/*
 * Receives product taps; implementations must accept a null view as well as a null product.
 */
package app.ui.listener

import android.view.View
import com.sn.library.data.CategoryGoodsData

/**
 * A tap on a product of the category and vouchers lists; the product may be null.
 */
interface ProductItemClickListener {
    fun onProductItemClick(view: View?, product: CategoryGoodsData.Product?)
}
