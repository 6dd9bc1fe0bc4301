/*
 * Binds a sectioned product grid. Header entries use the category header layout passed to the
 * superclass, and content entries use one of two product layouts chosen by view type. Product rows
 * send clicks to the product listener, and headers send them to the category listener.
 */
package com.sn.shop.ui.adapter

import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sn.library.data.CategoryGoodsData
import com.sn.shop.R
import app.binding.ItemCategoryGoodsRecyclerviewBinding
import app.binding.ItemCategoryGoodsHeaderBinding
import app.binding.ItemGoodVouchersViewBinding
import app.ui.listener.CategoryClickListener
import app.ui.listener.ProductClickListener

/**
 * GoodsAdapter
 */
class GoodsAdapter(data: MutableList<SectionEntity>, private val headerClickListener: CategoryClickListener,
                   private val itemClickListener: ProductClickListener) :
 BaseSectionQuickAdapter<SectionEntity, BaseDataBindingHolder<ViewDataBinding>>
 (R.layout.item_category_goods_header, data) {
  companion object {
   var TAG: String = GoodsAdapter::class.java.simpleName
  }

  init {
    // View type 1 is the plain product cell and type 2 is the voucher cell. convert switches on
    // these same numbers, so a new type needs both a layout here and a branch there.
    addItemType(1, R.layout.item_category_goods_recyclerview)
    addItemType(2, R.layout.item_good_vouchers_view)
  }

  override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: SectionEntity) {
    val binding = holder.dataBinding
    when (holder.itemViewType) {
      1 -> {
        // If the holder's binding or the entry is not the expected class, the row is skipped and
        // keeps whatever it showed before, with no error.
        if (binding is ItemCategoryGoodsRecyclerviewBinding && item is CategoryGoodsData.Product) {
          binding.setProduct(item)
          binding.executePendingBindings()
          binding.setHandler(itemClickListener)
        }
      }
      2 -> {
        if (binding is ItemGoodVouchersViewBinding && item is CategoryGoodsData.Product) {
          binding.setProduct(item)
          binding.executePendingBindings()
          binding.setListener(itemClickListener)
        }
      }
    }
    LogUtils.eTag(TAG, item.toString())
  }

  override fun convertHeader(helper: BaseDataBindingHolder<ViewDataBinding>, item: SectionEntity) {
    val binding = helper.dataBinding
    if (binding is ItemCategoryGoodsHeaderBinding && item is CategoryGoodsData.Category) {
      binding.setCategory(item)
      binding.executePendingBindings()
      binding.setPresenter(headerClickListener)
    }
    LogUtils.eTag(TAG, item.toString())
  }

}
