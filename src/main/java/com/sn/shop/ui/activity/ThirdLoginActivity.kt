/*
 * Shows the third-party login settings screen. It binds a WeChat binding ViewModel and an
 * action-bar ViewModel into the layout and sets the bar title. It finishes when the bar's
 * navigation event fires. The WeChat observer is registered in onResume and removed in onStop, so
 * it is active only between those two callbacks.
 */
package com.sn.shop.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.Utils
import com.sn.shop.R
import app.binding.ActivityThirdLoginBinding
import app.listeners.ThirdLoginFinishObserver
import app.listeners.UpdateDialogActivity
import app.login.NavigationViewModel
import app.login.WeChatBindViewModel

class ThirdLoginActivity : UpdateDialogActivity() {

    private lateinit var actionBarViewModel: NavigationViewModel
    private lateinit var thirdLoginViewModel: WeChatBindViewModel
    private lateinit var thirdLoginBinding: ActivityThirdLoginBinding

    @SuppressLint("LogNotTimber")
    private fun initViewModel() {
        // Built straight from the factory, so a recreated activity starts with new ViewModel
        // instances.
        thirdLoginViewModel = ViewModelProvider
            .AndroidViewModelFactory
            .getInstance(Utils.getApp())
            .create(WeChatBindViewModel::class.java)

        actionBarViewModel = ViewModelProvider
            .AndroidViewModelFactory
            .getInstance(Utils.getApp())
            .create(NavigationViewModel::class.java)

        // The binding must exist before the models are set on it and before any view renders their
        // data.
        thirdLoginBinding = DataBindingUtil.setContentView(this, R.layout.activity_third_login)

        thirdLoginBinding.apply {
            setUserInfo(actionBarViewModel)
            setSettingsViewModel(thirdLoginViewModel)
            lifecycleOwner = this@ThirdLoginActivity
        }
    }

    private fun observeViewModel() {
        actionBarViewModel.navigation.observe(this@ThirdLoginActivity, ThirdLoginFinishObserver(this))
    }

    private fun initActionBar() {
        val title = resources.getString(R.string.me_settings_third_login)
        actionBarViewModel.setTitle(title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // The title is set after initViewModel, because the action-bar model does not exist until
        // then.
        initActionBar()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, paired with the removal in onStop.
        thirdLoginViewModel.observeWeChat()
    }

    override fun onStop() {
        super.onStop()
        thirdLoginViewModel.removeWeChatObserver()
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, ThirdLoginActivity::class.java)
    }
}
