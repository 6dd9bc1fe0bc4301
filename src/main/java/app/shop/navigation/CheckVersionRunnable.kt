/*
 * Runs a page's version check from the web view fragment's bridge. It makes a new
 * SettingsViewModel straight from the factory, outside any ViewModelStore. UpdateResultObserver is
 * tied to the fragment's view lifecycle, so results stop arriving once that view is destroyed.
 */
package app.shop.navigation

import androidx.lifecycle.ViewModelProvider
import app.listeners.UpdateDialogActivity
import app.listeners.UpdateResultObserver
import app.login.SettingsViewModel
import com.blankj.utilcode.util.Utils
import com.sn.shop.ui.fragment.WebViewFragment

/**
 * The page's "checkVersion": the same check as Settings, so a newer version opens the update
 * dialog and otherwise the up-to-date dialog shows. Nothing happens outside an UpdateDialogActivity.
 */
class CheckVersionRunnable(private val host: WebViewFragment.JsBridge) : Runnable {
    override fun run() {
        val activity = host.owner.activity as? UpdateDialogActivity ?: return
        val viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
            .create(SettingsViewModel::class.java)
        viewModel.updateResult.observe(host.owner.viewLifecycleOwner, UpdateResultObserver(activity))
        viewModel.checkUpdate()
    }
}
