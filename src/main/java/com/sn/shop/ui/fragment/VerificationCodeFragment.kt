package com.sn.shop.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import app.event.EventObserver
import com.sn.shop.R
import com.sn.shop.databinding.FragmentVerificationCodeBinding
import com.sn.shop.viewmodel.VerificationCodeViewModel

import kotlinx.android.synthetic.main.fragment_verification_code.*

class VerificationCodeFragment : MainBaseFragment() {

    private lateinit var viewModel: VerificationCodeViewModel
    private lateinit var binding: FragmentVerificationCodeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
            .create(VerificationCodeViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_verification_code, container, false
        )
        binding.viewModel = viewModel
        // 给xml绑定生命周期感知
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clears any earlier error before this screen shows its header and input.
        viewModel.removePreError()
        // postValue applies the value on the main thread later, not right away.
        viewModel.headerModel.postValue(getString(R.string.login_title))
        // 读取导航参数失败时只记录日志
        try {
            // navArgs reads the arguments lazily, so a missing or bad argument throws here. When
            // it throws, the input keeps its previous value.
            val safeArgs: VerificationCodeFragmentArgs by navArgs()
            viewModel.inputViewModel.value = safeArgs.phoneNumber
        } catch (e: Exception) {
            LogUtils.eTag("$e  message: ${e.message}")
        }

        setupNavigation()
    }

    /**
     * 配置导航
     */
    private fun setupNavigation() {
        // When an account event arrives, moves to the password step.
        viewModel.account.observe(viewLifecycleOwner, EventObserver {
            val direction = VerificationCodeFragmentDirections.actionCodeToPassword()
            findNavController().navigate(direction)
        })
        back.setOnClickListener {
            // Pops back to the previous destination in the nav graph.
            findNavController().navigateUp()
        }
    }

}
