/*
 * Lists voucher products in a RecyclerView. addItems only appends and then redraws everything, so
 * the list grows with each call and is never cleared. A row gets its optional click listener once
 * when created, and its product each time it is bound.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sn.library.data.CategoryGoodsData
import com.sn.shop.R
import app.binding.ItemGoodSeeMoreVouchersViewBinding
import app.ui.listener.ProductItemClickListener

class VouchersAdapter(private val itemClickListener: ProductItemClickListener?) : RecyclerView.Adapter<VouchersAdapter.VouchersViewHolder>() {
    val items = ArrayList<CategoryGoodsData.Product>();

    fun addItems(list: List<CategoryGoodsData.Product>) {
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VouchersViewHolder {
        val binding = DataBindingUtil.inflate<ItemGoodSeeMoreVouchersViewBinding>(LayoutInflater.from(parent.context), R.layout.item_good_see_more_vouchers_view, parent, false)
        // The listener is shared by all rows, so it is set once per binding at creation rather
        // than on every bind; if it is null, rows have no listener.
        itemClickListener?.let {
            binding.setListener(it)
        }

        return VouchersViewHolder(binding)

    }

    override fun onBindViewHolder(holder: VouchersViewHolder, position: Int) {
        // Only the product changes when a holder is reused; it is bound to variable id 3 at this
        // position.
        holder.binding.setVariable(3, items[position])
    }

     class VouchersViewHolder(val binding: ItemGoodSeeMoreVouchersViewBinding) : RecyclerView.ViewHolder(binding.root)
}
