/*
 * Shows message records in a RecyclerView. Callers either append a page of records or replace the
 * whole list through addMessages, and every row shares the same click listener.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sn.library.data.Records
import com.sn.shop.R
import app.binding.ItemMessageRecyclerviewBinding
import app.ui.listener.RecordExtClickListener

class MessageAdapter(private val messageItemClick: RecordExtClickListener) : RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {
    val items = mutableListOf<Records>()

    /**
     * If isClear is true, the old records are dropped and the whole list is redrawn. Otherwise the
     * records are appended and only the new range is reported, so rows already on screen stay put.
     */
    fun addMessages(list: List<Records>, isClear: Boolean) {
        if(isClear) {
            items.clear()
        }
        items.addAll(list)
        if (isClear) {
            notifyDataSetChanged()
        } else {
            // The range starts where the new records begin: 10 existing items plus 5 new ones give
            // a size of 15, so the range starts at 15 - 5 = 10 with a count of 5.
            notifyItemRangeInserted(items.size - list.size, list.size)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val binding = DataBindingUtil.inflate<ItemMessageRecyclerviewBinding>(LayoutInflater.from(parent.context), R.layout.item_message_recyclerview, parent, false)

        return MessageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // Binds the record to variable id 22 and sets the listener again on every bind.
        holder.binding.setVariable(22, items[position])
        holder.binding.listener = messageItemClick
    }

     class MessageViewHolder(val binding: ItemMessageRecyclerviewBinding) : RecyclerView.ViewHolder(binding.root)
}
