/*
 * Lists products for a see-more screen. addItems only appends and then redraws the whole list, so
 * callers cannot clear it here. Each product is bound to its row on every bind, while the optional
 * click presenter is set only once per row.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sn.library.data.CategoryGoodsData
import com.sn.shop.R
import app.binding.ItemSeeMoreRecyclerviewBinding
import app.ui.listener.ProductItemClickListener

class SeeMoreAdapter(private val itemClickListener: ProductItemClickListener?): RecyclerView.Adapter<SeeMoreAdapter.SeeMoreViewHolder>() {
    val items = ArrayList<CategoryGoodsData.Product>()

    fun addItems(list: List<CategoryGoodsData.Product>) {
        this.items.addAll(list)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
       return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeeMoreViewHolder {
        val binding = DataBindingUtil.inflate<ItemSeeMoreRecyclerviewBinding>(LayoutInflater.from(parent.context), R.layout.item_see_more_recyclerview, parent, false)
        // The presenter is the same for every row, so it is attached once when the row's binding
        // is created; if the listener is null, rows get no presenter.
        itemClickListener?.let {
            binding.setPresenter(it)
        }
        return SeeMoreViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeeMoreViewHolder, position: Int) {
        // Reused holders get only the product at their new position, bound to variable id 3; the
        // presenter set at creation stays.
        holder.binding.setVariable(3, items[position])
    }


     class SeeMoreViewHolder(val binding: ItemSeeMoreRecyclerviewBinding) : RecyclerView.ViewHolder(binding.root)
}
