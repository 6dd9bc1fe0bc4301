/*
 * Shows the phone login screen, backed by a PhoneLoginViewModel that is created anew with each
 * view. onCreateView builds the view model and binding and registers lifecycle-independent
 * observers on phone and agreed. onViewCreated adds view-scoped observers for login results,
 * navigation and the agreement and privacy events, wires the back button, and fills in the phone
 * and top hint. The view model is started on every onResume and stopped on every onStop.
 */
package com.sn.shop.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.databinding.ViewIds
import app.binding.FragmentLoginBinding
import app.shop.navigation.LoginBackClickListener
import app.shop.navigation.LoginBooleanObserver
import app.shop.navigation.LoginPrivacyPolicyObserver
import app.shop.navigation.LoginResultNavigateObserver
import app.shop.navigation.LoginResultObserver
import app.shop.navigation.LoginUserAgreementObserver
import app.shop.navigation.LoginStringObserver
import app.shop.navigation.LoginTextObserver
import app.login.PhoneLoginViewModel
import com.blankj.utilcode.util.Utils
import com.sn.shop.R

class LoginFragment : MainBaseFragment() {
    /**
     * Readable outside the class but set only here. It is replaced in each onCreateView, so it
     * refers to the current view's model.
     */
    lateinit var loginViewModel: PhoneLoginViewModel
        private set
    private lateinit var binding: FragmentLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each onCreateView builds a new PhoneLoginViewModel, which is not held in a ViewModelStore.
        loginViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
            .create(PhoneLoginViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        binding.viewModel = loginViewModel
        binding.lifecycleOwner = this

        // observeForever observers receive updates in any lifecycle state and stay registered
        // until removed, unlike the viewLifecycleOwner observers added in onViewCreated.
        loginViewModel.phone.observeForever(LoginStringObserver(this))
        loginViewModel.agreed.observeForever(LoginBooleanObserver(this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, while stop runs on every onStop.
        loginViewModel.start()
    }
    override fun onStop() {
        super.onStop()
        loginViewModel.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginViewModel.loginResult.observe(viewLifecycleOwner, LoginResultObserver(this))
        loginViewModel.navigateResult.observe(viewLifecycleOwner,
            LoginResultNavigateObserver(this)
        )
        loginViewModel.userAgreementEvent.observe(viewLifecycleOwner, LoginUserAgreementObserver(this))
        loginViewModel.privacyPolicyEvent.observe(viewLifecycleOwner,
            LoginPrivacyPolicyObserver(this)
        )

        view.findViewById<ImageView>(ViewIds.back).setOnClickListener(
            LoginBackClickListener(this)
        )

        // Prefill the phone field from the shared view model, if any
        loginViewModel.phone.value = mainViewModel?.phone?.value ?: ""
        // Registered after the prefill; LiveData still delivers the current value to this observer
        // once the view lifecycle is started.
        loginViewModel.phone.observe(viewLifecycleOwner,
            LoginTextObserver(this)
        )

        // getString reads the resource for the current configuration, so the hint is set again for
        // each new view.
        loginViewModel.topHint.value = getString(R.string.login_top_hint_)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
