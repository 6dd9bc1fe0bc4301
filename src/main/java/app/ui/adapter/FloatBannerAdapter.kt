/*
 * Feeds a list of FloatData into a banner carousel: each page inflates item_dialog, then gets its
 * item and the shared click listener bound on every bind.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sn.library.data.FloatData
import com.sn.shop.R
import com.youth.banner.adapter.BannerAdapter
import app.binding.ItemDialogBinding
import app.ui.listener.FloatClickListener

class FloatBannerAdapter(datas: List<FloatData>,
                         private val listener: FloatClickListener
) : BannerAdapter<FloatData, FloatBannerAdapter.BannerViewHolder>(datas) {

    override fun onBindView(holder: BannerViewHolder?, data: FloatData?, position: Int, size: Int) {
        // Takes the item from mDatas at position rather than using the data argument, and binds it
        // to variable id 14; if holder is null, nothing is bound.
        holder?.binding?.setVariable(14, mDatas?.get(position))
        holder?.binding?.setHandler(listener)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = DataBindingUtil.inflate<ItemDialogBinding>(LayoutInflater.from(parent.context), R.layout.item_dialog, parent, false)
        return BannerViewHolder(binding)
    }


     /**
      * Keeps the generated binding, so onBindView can set variables without looking up views.
      */
     class BannerViewHolder(val binding: ItemDialogBinding) : RecyclerView.ViewHolder(binding.root)
}
