/*
 * Shows a full-screen dialog that is not cancelable, with a banner carousel of FloatData items
 * passed in through navigation arguments. onCreate copies the argument list. onCreateView builds
 * the binding and an event view model whose event is observed by a dismiss observer. onViewCreated
 * attaches the close button and the banner adapter. Tapping a banner item navigates to that item's
 * activity page.
 */
package com.sn.shop.ui.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.AppNavigation
import app.databinding.ViewIds
import app.binding.DialogFloatFragmentWindowBinding
import app.ui.listener.FloatClickListener
import app.ui.adapter.FloatBannerAdapter
import app.shop.navigation.FloatDialogCloseClickListener
import app.shop.navigation.FloatDialogDismissObserver
import app.shop.navigation.FloatDialogFragmentArgs
import app.shop.navigation.FloatDirections
import app.login.EventViewModel
import com.blankj.utilcode.util.Utils
import com.sn.library.data.FloatData
import com.sn.shop.R
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

class FloatDialogFragment : DialogFragment(), FloatClickListener {
    private lateinit var floatDialogViewModel: EventViewModel
    private lateinit var binding: DialogFloatFragmentWindowBinding
    private var bannerAdapter: FloatBannerAdapter? = null

    /**
     * Filled once in onCreate, before any view exists, and passed by reference to the banner
     * adapter.
     */
    private var floatDataList = ArrayList<FloatData>()

    private fun initBanner() {
        bannerAdapter = FloatBannerAdapter(floatDataList, this)

        // Needs the inflated view, so initBanner can only run from onViewCreated or later.
        val floatBanner =
            requireView().findViewById<Banner<FloatData, FloatBannerAdapter>>(ViewIds.banner)
        floatBanner.setAdapter(bannerAdapter)

        val indicator = requireView().findViewById<CircleIndicator>(ViewIds.indicator)
        // The indicator is a separate view in the layout and is linked to the banner here.
        floatBanner.setIndicator(indicator, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args: FloatDialogFragmentArgs by navArgs()
        floatDataList.addAll(args.list)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Window features must be requested before the dialog's content is set, which is why this
        // comes first in onCreateView.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)


        floatDialogViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
            .create(EventViewModel::class.java)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_float_fragment_window, container, false)
        binding.setBannerViewModel(floatDialogViewModel)
        binding.lifecycleOwner = this

        // Because it is observed with the view lifecycle, the dismiss observer is removed when
        // this view is destroyed.
        floatDialogViewModel.event.observe(viewLifecycleOwner, FloatDialogDismissObserver(this))


        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // By onStart the dialog window exists and has its content. MATCH_PARENT with a transparent
        // background lets the layout draw over the whole screen with no default dialog frame.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With both flags off, neither the back button nor a touch outside the content closes the
        // dialog.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(ViewIds.close).setOnClickListener(
            FloatDialogCloseClickListener(this)
        )

        initBanner()
    }


    override fun onFloatClick(view: View?, data: FloatData) {
        // Builds the activity detail address from the item's id; for example, id 7 gives
        // "...pages/activity/detail/index?id=7".
        val url = "${AppNavigation.H5_BASE}pages/activity/detail/index?id=${data.id}"
        if (url != null) {
            val directions = FloatDirections.buildAction(url, true)
            findNavController().navigate(directions)
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
