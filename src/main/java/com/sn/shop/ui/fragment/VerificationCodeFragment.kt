/*
 * Runs the verification code step of login. It reads the phone number passed by navigation into
 * its own VerificationCodeViewModel, sets the title text and moves to home when the view model
 * fires its navigate event. A click on the back view goes to VerificationCodeClickListener, and
 * the view model's countdown is disposed when the fragment is destroyed.
 */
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
import app.binding.FragmentVerificationCodeBinding
import app.databinding.ViewIds
import app.login.VerificationCodeViewModel
import app.shop.navigation.VerificationCodeClickListener
import app.shop.navigation.VerificationCodeFragmentArgs
import app.shop.navigation.VerificationCodeFragmentDirections
import com.sn.shop.R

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
        binding.setViewModel(viewModel)
        // 给xml绑定生命周期感知
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // countdown is nullable, so nothing happens when it is null. Otherwise it is disposed once
        // the fragment itself, not only its view, is destroyed.
        viewModel.countdown?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.removePreError()
        // postValue hands the title to the main thread later rather than setting it at once.
        viewModel.text.postValue(getString(R.string.login_title))
        // 读取导航参数失败时只记录日志
        try {
            // The navArgs delegate is lazy, so reading phoneNumber is what parses the arguments.
            // If that throws, phoneNumber keeps its previous value and only a log line is written.
            val safeArgs: VerificationCodeFragmentArgs by navArgs()
            viewModel.phoneNumber.value = safeArgs.phoneNumber
        } catch (e: Exception) {
            LogUtils.eTag("$e  message: ${e.message}")
        }

        setupNavigation()
    }

    /**
     * 配置导航
     */
    private fun setupNavigation() {
        // When the login has finished, moves to home.
        viewModel.navigateEvent.observe(viewLifecycleOwner, EventObserver {
            // Runs for each event that EventObserver passes on and moves to the home destination
            // through the generated directions class.
            val direction = VerificationCodeFragmentDirections.actionVerificationCodeFragmentToHomeFragment()
            findNavController().navigate(direction)
        })
        requireView().findViewById<View>(ViewIds.back).setOnClickListener(VerificationCodeClickListener(this))
    }

}
