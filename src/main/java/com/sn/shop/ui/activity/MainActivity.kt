/*
 * Hosts the app's main navigation screen. onCreate applies the theme, binds the layout to a
 * FrameViewModel, requests permissions, loads the stored account and starts an update check whose
 * result it observes. Each onResume asks the view model to refresh. onStart finds the
 * NavController and registers a back-press callback, and onStop removes that callback, so only one
 * is registered while the activity is started.
 */
package com.sn.shop.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.blankj.utilcode.util.PermissionUtils
import app.account.AccountManager
import com.sn.shop.R
import app.binding.ActivityMainBinding
import app.listeners.ExitConfirmCallback
import app.listeners.PermissionResultCallback
import app.listeners.UpdateCheckObserver
import app.listeners.UpdateDialogActivity
import app.login.FrameViewModel

class MainActivity : UpdateDialogActivity() {

    lateinit var binding: ActivityMainBinding
    private lateinit var mainViewModel: FrameViewModel
    /**
     * Null until the first onStart, so getNavController returns null before then.
     */
    private var navController: NavController? = null
    private var exitCallback: ExitConfirmCallback? = null

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }

    override fun getNavController(): NavController? {
        return navController
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and setContentView, or views inflated below
        // would not use it.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        // The view model is scoped to this activity, so it survives configuration changes.
        mainViewModel = ViewModelProviders.of(this).get(FrameViewModel::class.java)
        binding.setFrameViewModel(mainViewModel)
        requestAppPermissions()
        AccountManager.loadAccount()
        mainViewModel.checkUpdate()
        // The observer is attached after checkUpdate is called. LiveData still delivers the latest
        // value to a newly active observer, so an early result is not lost.
        mainViewModel.updateInfo.observe(this, UpdateCheckObserver(this))
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.refresh()
    }

    private fun requestAppPermissions() {
        PermissionUtils.permission("LOCATION", "STORAGE", "SMS").callback(PermissionResultCallback()).request()
    }

    override fun onStart() {
        super.onStart()
        // Throws if main_nav_fragment does not host a NavController.
        navController = Navigation.findNavController(this, R.id.main_nav_fragment)
        val callback = ExitConfirmCallback(this, true)
        // The callback is added without a lifecycle owner, so it stays registered until the
        // explicit remove in onStop.
        onBackPressedDispatcher.addCallback(callback)
        exitCallback = callback
    }

    override fun onStop() {
        super.onStop()
        // the next start adds a new one
        exitCallback?.remove()
    }
}
