package com.sn.shop.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.Utils
import com.sn.shop.MeFragmentDirections
import com.sn.shop.R
import com.sn.shop.databinding.FragmentMeBinding
import app.login.MeViewModel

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
        // create() on the factory builds a new MeViewModel on every call and it is not kept in a
        // ViewModelStore. Each new view therefore starts from fresh state.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
            .create(MeViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_me,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.headerModel.value = getString(R.string.me)
        viewModel.userName.observe(viewLifecycleOwner, Observer {

        })
        viewModel.email.observe(viewLifecycleOwner, Observer {

        })
        viewModel.dial.observe(viewLifecycleOwner, Observer {
            // 收到通知，去拨打客服电话
            it.getContentIfNotHandled()?.let {
                // Acts only when getContentIfNotHandled returns content, so a dial event that has
                // already been handled does not reopen the dialog when the view is recreated.
                showCallDialog(it)
            }
        })
        viewModel.currency.observe(viewLifecycleOwner, Observer {

        })
        viewModel.fb.observe(viewLifecycleOwner, Observer {

        })
        viewModel.action.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let {
                // Navigation is guarded the same way, so a replayed action event does not push the
                // screen a second time.
                navigateToAction()
            }

        })
        viewModel.notice.observe(viewLifecycleOwner, Observer {

        })
        // Runs after every observer is registered, so the results of the fetch reach them.
        viewModel.fetchData()
    }

    private fun navigateToAction() {
        val direction = MeFragmentDirections.actionActionShow()
        findNavController().navigate(direction)
    }

    private fun showCallDialog(dial: String) {
        val dialog = MaterialDialog(requireActivity(), BottomSheet(LayoutMode.WRAP_CONTENT)).show {
            customView(
                viewRes = R.layout.dialog_call_bottom_layout,
                scrollable = true, noVerticalPadding = true, horizontalPadding = false
            )
        }
        val customView = dialog.getCustomView()
        val cancel = customView.findViewById<TextView>(R.id.call_cancel)
        val layout = customView.findViewById<RelativeLayout>(R.id.call_layout)
        layout.findViewById<TextView>(R.id.call_phone_num).text = dial
        cancel.setOnClickListener {
            // Cancel only closes the sheet and starts nothing.
            dialog.cancel()
        }
        layout.setOnClickListener {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // The dialog stays open afterwards. For example, "4001234" becomes "tel:4001234".
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$dial")))
        }
    }
}
