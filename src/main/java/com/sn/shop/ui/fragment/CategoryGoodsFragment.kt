/*
 * Hosts the main goods screen: a sectioned two-column product grid plus banner, floating and
 * new-user data, all loaded through one view model. The binding, view model and adapter live in
 * the companion object, so they outlive any single fragment instance. initBinding and
 * setupRecyclerView build them only when missing, and onDestroy drops them through
 * releaseResources. Clicks on products or category headers become navigation actions.
 */
package com.sn.shop.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.sn.library.data.CategoryGoodsData
import com.sn.shop.R
import com.sn.shop.ui.adapter.GoodsAdapter
import app.core.common.widget.MessageDialog
import app.event.ActionDeduplicator
import app.state.AppState
import app.state.SwitchState
import app.databinding.AppNavigation
import app.binding.FragmentCategoryGoodsBinding
import app.ui.listener.CategoryClickListener
import app.ui.listener.ProductClickListener
import app.shop.navigation.CategoryGoodsBannerObserver
import app.shop.navigation.CategoryGoodsFloatObserver
import app.shop.navigation.CategoryGoodsItemClickListener
import app.shop.navigation.CategoryGoodsRefreshObserver
import app.shop.navigation.CategoryGoodsSpanSizeLookup
import app.shop.navigation.NewUserActiveObserver
import app.shop.navigation.NotificationPromptClickListener
import app.login.CategoryGoodsViewModel

/**
 * 商品
 *
 */
class CategoryGoodsFragment : Fragment(), ProductClickListener , CategoryClickListener {

  companion object {
    fun createFragment(): CategoryGoodsFragment {
      return CategoryGoodsFragment()
    }

    /**
     * Shared by every instance of this fragment. A new instance reuses the view built by an
     * earlier one until releaseResources clears it.
     */
    private var binding: FragmentCategoryGoodsBinding? = null
    var viewModel: CategoryGoodsViewModel? = null
    var adapter: GoodsAdapter? = null


    /**
     * Detaches the shared root from any parent, unbinds it and empties the adapter before dropping
     * all three references. The next initBinding and setupRecyclerView then build everything anew.
     */
    fun releaseResources() {
      if (binding?.root?.parent != null) {
        (binding?.root?.parent as ViewGroup).removeView(binding?.root)
      }
      binding?.unbind()
      binding = null

      adapter?.let {
        it.data?.clear()
        it.notifyDataSetChanged()
        adapter = null
      }

      viewModel = null
    }


  }

  private fun observeBanner() {
    viewModel?.loadOpenScreen()
    // Each observe call passes viewLifecycleOwner, so the observer is removed when this view is
    // destroyed and has to be added again for each new view.
    viewModel?.openScreen?.observe(viewLifecycleOwner, CategoryGoodsBannerObserver(this))


  }

  private fun observeFloatData() {
    viewModel?.loadFloatData()
    viewModel?.floatData?.observe(viewLifecycleOwner, CategoryGoodsFloatObserver(this))
  }

  private fun observeNewUsers() {
    viewModel?.loadNewUsers()
    viewModel?.loading?.observe(viewLifecycleOwner, NewUserActiveObserver(this))
  }

  private fun setupRecyclerView() {
    // Runs only while no adapter exists, that is, the first time after creation or after
    // releaseResources. The refresh observer is registered for every new view.
    if (adapter == null) {
      adapter = GoodsAdapter(viewModel!!.sections, this, this)
      val layoutManager = GridLayoutManager(context, 2)
      layoutManager.spanSizeLookup = CategoryGoodsSpanSizeLookup(layoutManager)
      binding?.recyclerView?.layoutManager = layoutManager
      adapter?.setOnItemClickListener(CategoryGoodsItemClickListener(this))
      binding?.recyclerView?.setHasFixedSize(true)
      binding?.recyclerView?.adapter = adapter

      // The adapter is handed to the view model before loadGoodsData, so the view model already
      // holds it when loading starts.
      viewModel?.bindAdapter(adapter!!)

      viewModel?.loadGoodsData()
    }
    // One shared observer: it moves to this view, whichever instance registered it before.
    viewModel?.refreshSignal?.removeObserver(CategoryGoodsRefreshObserver)
    viewModel?.refreshSignal?.observe(viewLifecycleOwner, CategoryGoodsRefreshObserver)
  }

  private fun requestNotification() {
    val promptedUser =
      SPUtils.getInstance().getBoolean("SP_HAS_PROMPT_USER_TO_OPEN_NOTIFICATION", false)

    // The prompt appears only when the stored flag is still false and notifications are off for
    // the app. Without an attached context nothing is shown.
    if (!promptedUser && !NotificationUtils.areNotificationsEnabled()) {
      context?.let { MessageDialog(it) {
        setTitleText(getString(R.string.notification_title))
        setPositiveButton(
          getString(R.string.notification_positive),
          NotificationPromptClickListener(this)
        )
        setNegativeButton(visibility = View.GONE)
      }.show() }
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    observeBanner()

    setupRecyclerView()

    ActionDeduplicator { observeFloatData() }.invokeOnce()

    observeNewUsers()

    requestNotification()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
    initBinding(inflater, container)

    // Clearing these window flags brings back the status bar and keeps the layout inside the
    // screen bounds.
    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

    // A reused root can still be attached to the container of an earlier view. It is detached
    // first because a view can have only one parent.
    if (binding?.root?.parent != null) {
      (binding?.root?.parent as ViewGroup).removeView(binding?.root)
    }
    return binding?.root
  }

  override fun onDestroy() {
    super.onDestroy()

    // Clears the companion state, so the next instance builds a new binding, view model and
    // adapter.
    releaseResources()
  }

  private fun initBinding(
    inflater: LayoutInflater,
    container: ViewGroup?) {

    if (viewModel == null) {
      viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(CategoryGoodsViewModel::class.java)
    }

    if (binding == null) {
      binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_goods, container, false)
    }

    binding?.setViewModel(viewModel)
    binding?.lifecycleOwner = this

    AppState.visible.value = false
    AppState.pending.value = false

    SwitchState.enabled.value = true

  }

  override fun onProductClick(view: View?, product: CategoryGoodsData.Product){
    val productId = product.code
    // A product without a code opens nothing.
    if (productId != null) {
      val detailUrl = AppNavigation.H5_BASE + "pages/product/detail/index/?id=" + productId
      LogUtils.eTag("CategoryGoodsFragment", "detailUrl -> $detailUrl")
      val action = AppNavigation.goodsToWebView(detailUrl)
      findNavController().navigate(action)
    }

  }

  override fun onCategoryClick(view: View?, category: CategoryGoodsData.Category?) {
    category?.let {cat->
      cat.meta?.let { meta->
        when (meta.style) {
          // Style 1 opens the all-goods screen and style 2 opens the voucher variant. Any other
          // style, a missing meta or a missing id does nothing.
          1 -> {
            cat.id?.let {
              // The id must be a decimal string, so "12" gives 12. Any other text makes parseInt
              // throw NumberFormatException.
              val id = Integer.parseInt(it)
              val action = AppNavigation.globalGoodsToAll(id, "")
              action?.let { it1 -> findNavController().navigate(it1) }
            }
          }
          2 -> {
            cat.id?.let {
              val id = Integer.parseInt(it)
              val action = AppNavigation.vouchersGlobalGoodsToAll(id, "")
              action?.let { it1 -> findNavController().navigate(it1) }
            }

          }

        }
      }
    }
  }

  /**
   * Nothing is released here. The shared binding survives until onDestroy.
   */
  override fun onDestroyView() {
    super.onDestroyView()
  }

}
