/*
 * Builds the "me" screen from a data-bound layout backed by its own MeViewModel, then attaches one
 * handler to each of seven LiveData fields and asks the view model to load its data. Each handler
 * is built with this fragment. The two public methods let code that holds the fragment open the
 * login flow or show a bottom-sheet call dialog. Observers are tied to the view lifecycle, so they
 * are dropped when the view is destroyed and added again when it is recreated.
 */
package com.sn.shop.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.Utils
import com.sn.shop.R
import app.binding.FragmentMeBinding
import app.databinding.AppNavigation
import app.login.MeViewModel
import app.listeners.DismissClickListener
import app.shop.navigation.MeCouponGateObserver
import app.shop.navigation.MeDialClickListener
import app.shop.navigation.MeLoginRedirectObserver
import app.shop.navigation.MeCallDialogObserver
import app.shop.navigation.MeOpenPageObserver
import app.shop.navigation.MeSettingsGateObserver
import app.shop.navigation.MeOrdersGateObserver
import app.shop.navigation.MeAgreementObserver

class MeFragment : MainBaseFragment() {

    companion object {
        fun newInstance() = MeFragment()
    }

    private lateinit var viewModel: MeViewModel
    private lateinit var binding: FragmentMeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The factory's create builds a new MeViewModel each time the view is made and does not
        // store it in a ViewModelStore, so it is separate from the activity-shared mainViewModel
        // in the base class.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
            .create(MeViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_me,
            container,
            false
        )
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.headerModel.value = getString(R.string.me)
        // Registered with viewLifecycleOwner rather than the fragment, so a rebuilt view does not
        // stack a second copy of every observer.
        viewModel.messages.observe(viewLifecycleOwner, MeOpenPageObserver(this))
        viewModel.orders.observe(viewLifecycleOwner, MeOrdersGateObserver(this))
        viewModel.dial.observe(viewLifecycleOwner, MeCallDialogObserver(this))
        viewModel.coupons.observe(viewLifecycleOwner, MeCouponGateObserver(this))
        viewModel.settings.observe(viewLifecycleOwner, MeSettingsGateObserver(this))
        viewModel.action.observe(viewLifecycleOwner, MeLoginRedirectObserver(this))
        viewModel.notice.observe(viewLifecycleOwner, MeAgreementObserver(this))
        // Runs after all seven observers are attached, once per view creation.
        viewModel.fetchData()
    }

    fun navigateToLoginOrRegister() {
        findNavController().navigate(AppNavigation.actionLogin())
    }

    /**
     * Uses dial both as the number shown and as the value given to the row's click listener, so
     * the row acts on the number it displays.
     */
    fun showCallDialog(dial: String) {
        val dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(
                viewRes = R.layout.dialog_call_bottom_layout,
                scrollable = true, noVerticalPadding = true, horizontalPadding = false
            )
        }
        val customView = dialog.getCustomView()
        // The cancel text and the call row are looked up in the inflated custom layout. Tapping
        // cancel dismisses this dialog, and tapping anywhere in the row goes to
        // MeDialClickListener with the same number.
        val cancel = customView.findViewById<TextView>(R.id.call_cancel)
        val layout = customView.findViewById<RelativeLayout>(R.id.call_layout)
        layout.findViewById<TextView>(R.id.call_phone_num).text = dial
        cancel.setOnClickListener(DismissClickListener(dialog))
        layout.setOnClickListener(MeDialClickListener(this, dial))
    }
}
