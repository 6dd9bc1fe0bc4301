/*
 * Shows a category's voucher list in a RecyclerView and opens a tapped product's web page through
 * navigation. onCreateView builds the binding and view model once via initBinding.
 * onActivityCreated then wires the adapter and starts the category load once via
 * setupRecyclerView. isInitialized stops both steps from repeating when the view is recreated, and
 * onDestroy clears it. Per-view work, which is the refresh observer and the back button listener,
 * runs on every onActivityCreated.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.state.SwitchState
import app.databinding.AppNavigation
import app.databinding.ViewIds
import app.binding.FragmentCategoryVouchersAllBinding
import app.ui.listener.ProductItemClickListener
import app.ui.adapter.VouchersAdapter
import app.shop.navigation.CategoryAllFragmentArgs
import app.shop.navigation.CategoryVouchersBackClickListener
import app.shop.navigation.CategoryVouchersObserver
import app.login.SubCategoryViewModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.sn.library.data.CategoryGoodsData
import com.sn.shop.R

/**
 * Lists one category's vouchers. Tapping a product opens its detail page in a web view.
 */
class CategoryVouchersGoodsFragment : Fragment(), ProductItemClickListener {
    private lateinit var binding: FragmentCategoryVouchersAllBinding
    lateinit var viewModel: SubCategoryViewModel
    /**
     * Filled from the navigation arguments in initBinding; while it is null, setupRecyclerView
     * skips the category load.
     */
    var categoryId: Int? = null
    // Binding and list are built once and kept across view recreation until onDestroy
    private var isInitialized = false

    private lateinit var vouchersAdapter: VouchersAdapter


    private fun setupRecyclerView() {
        vouchersAdapter = VouchersAdapter(this)
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = vouchersAdapter
        // The adapter is handed to the view model before loadCategory is called, so it is in place
        // when loading starts.
        viewModel.bindProductListener(vouchersAdapter)
        categoryId?.run {
            viewModel.loadCategory(this)
        }

        // Set only after the adapter and the load are in place, so a later view recreation reuses
        // them instead of rebuilding.
        isInitialized = true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Relies on onCreateView having already run initBinding, because setupRecyclerView reads
        // both binding and viewModel.
        if (!isInitialized) {
            setupRecyclerView()
        }
        // The refresh observer goes with each new view.
        viewModel.refreshSignal.observe(viewLifecycleOwner, CategoryVouchersObserver(this))

        requireView().findViewById<ImageView>(ViewIds.back).setOnClickListener(
            CategoryVouchersBackClickListener(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On a recreated view the same binding is returned, so its root still holds the list and
        // adapter set up earlier.
        if (!isInitialized) {
            initBinding(inflater, container)
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        isInitialized = false
    }

    private fun initBinding(inflater: LayoutInflater, container: ViewGroup?) {
        // Calling the factory's create directly builds a new SubCategoryViewModel each time rather
        // than fetching a stored one, so the instance lives only as long as this field.
        viewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(
                SubCategoryViewModel::class.java
            )
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_category_vouchers_all,
                container,
                false
            )
        binding.setViewModel(viewModel)
        // The binding is tied to the fragment rather than to the view lifecycle, matching that it
        // is kept across view recreation.
        binding.lifecycleOwner = this

        SwitchState.enabled.value = false
        // navArgs reads the fragment's arguments bundle lazily, here on first access.
        val args: CategoryAllFragmentArgs by navArgs()
        categoryId = args.categoryId
        viewModel.setTitle(resources.getString(R.string.me_action_bar_title))

    }


    override fun onProductItemClick(view: View?, product: CategoryGoodsData.Product?) {
        val id = product?.code
        LogUtils.dTag("CategoryAllFragment", "onItemClicked -> ${product?.code}")
        // The product code becomes the id query parameter after the H5 base address; for example,
        // code 42 gives "...pages/product/detail/index/?id=42".
        val url = "${AppNavigation.H5_BASE}pages/product/detail/index/?id=${id}"
        LogUtils.eTag("CategoryAllFragment", "detailUrl -> $url")

        val directions = AppNavigation.vouchersGoodsToWebView(url)
        findNavController().navigate(directions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
