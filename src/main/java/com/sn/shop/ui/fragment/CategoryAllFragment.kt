/*
 * Shows the products of one category, whose id comes from the navigation arguments, in a
 * two-column grid, and opens a product's web detail page when it is tapped. onCreateView builds
 * the binding and view model only on the first pass, and onActivityCreated wires the list once.
 * The isViewInitialized flag, cleared in onDestroy, lets a recreated view reuse the same root and
 * adapter. Taps arrive through ProductItemClickListener and leave through the navigation
 * controller.
 */
package com.sn.shop.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.sn.library.data.CategoryGoodsData
import com.sn.shop.R
import app.state.SwitchState
import app.databinding.AppNavigation
import app.databinding.ViewIds
import app.binding.FragmentCategoryAllBinding
import app.ui.listener.ProductItemClickListener
import app.ui.adapter.SeeMoreAdapter
import app.shop.navigation.CategoryAllClickListener
import app.shop.navigation.CategoryAllFragmentArgs
import app.shop.navigation.CategoryAllObserver
import app.login.CategoryAllViewModel

class CategoryAllFragment : Fragment(), ProductItemClickListener {
  companion object {
  }

  private lateinit var binding: FragmentCategoryAllBinding
  lateinit var viewModel: CategoryAllViewModel
  /**
   * Set from the navigation arguments in initBinding. When it is null, setupRecyclerView skips
   * loading.
   */
  var categoryId: Int? = null
  private var isViewInitialized = false
  private lateinit var categoryAllAdapter: SeeMoreAdapter

  private fun setupRecyclerView() {
    // 初始化 Adapter
    categoryAllAdapter = SeeMoreAdapter(this)

    val layoutManager = GridLayoutManager(activity, 2)
    binding.recyclerView.layoutManager = layoutManager
    binding.recyclerView.adapter = categoryAllAdapter

    viewModel.bindProductListener(categoryAllAdapter)
    categoryId?.let { viewModel.loadCategory(it) }
    isViewInitialized = true
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Runs once per instance. The refresh observer and the back listener below are attached on
    // every call because the view may be new.
    if (!isViewInitialized) {
      setupRecyclerView()
    }
    viewModel.refreshSignal.observe(viewLifecycleOwner, CategoryAllObserver(this))

    view!!.findViewById<ImageView>(ViewIds.back).setOnClickListener(CategoryAllClickListener(this))
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View? {
    // After the first pass the existing binding root is returned again, so the view keeps its list
    // and adapter when the fragment's view is recreated.
    if (!isViewInitialized) {
      initBinding(inflater, container)
    }
    return binding.root
  }

  override fun onDestroy() {
    super.onDestroy()
    isViewInitialized = false
  }

  private fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
    // AndroidViewModelFactory.create builds a new instance rather than fetching one from a
    // ViewModelStore, so this view model is held only by this fragment's field.
    viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(CategoryAllViewModel::class.java)
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_all, container, false)
    binding.setViewModel(viewModel)
    binding.lifecycleOwner = this
    // This screen turns the shared switch state off. CategoryGoodsFragment turns it on when it
    // builds its binding.
    SwitchState.enabled.value = false

    val args: CategoryAllFragmentArgs by navArgs()
    categoryId = args.categoryId
    viewModel.setTitle(resources.getString(R.string.me_action_bar_title))
  }

  override fun onProductItemClick(view: View?, product: CategoryGoodsData.Product?) {
    val productId = product?.code
    LogUtils.dTag("CategoryAllFragment", "onItemClicked -> ${product?.code}")
    // For a product with code "A1", the URL is H5_BASE followed by
    // pages/product/detail/index/?id=A1.
    val detailUrl = AppNavigation.H5_BASE + "pages/product/detail/index/?id=" + productId
    LogUtils.eTag("CategoryAllFragment", "detailUrl -> $detailUrl")
    val action = AppNavigation.allGoodsToWebView(detailUrl)
    findNavController().navigate(action)
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

}
