/*
 * Runs the settings screen: it binds one ViewModel for the settings actions and one for the action
 * bar into the layout, then shows the app version. LiveData observers turn third-login,
 * quit-login, update-check and logout results into UI actions. The quit-login and check-failed
 * dialogs are built here for those observers and listeners to use. initModel must run before
 * initActionBar and observeViewModel, since it creates both ViewModels.
 */
package com.sn.shop.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.Utils
import com.sn.shop.R
import app.core.common.widget.MessageDialog
import app.binding.ActivitySettingsBinding
import app.listeners.DismissClickListener
import app.listeners.DialogDismissListener
import app.listeners.LogoutClickListener
import app.listeners.SettingsFinishObserver
import app.listeners.SettingsCheckFailedObserver
import app.listeners.SettingsQuitLoginObserver
import app.listeners.SettingsThirdLoginObserver
import app.listeners.UpdateDialogActivity
import app.listeners.UpdateResultObserver
import app.login.SettingsViewModel
import app.login.NavigationViewModel

class SettingsActivity : UpdateDialogActivity() {

    private lateinit var settingsViewModel: SettingsViewModel
    private lateinit var actionBarViewModel: NavigationViewModel
    private lateinit var settingsBinding: ActivitySettingsBinding

    /**
     * Nullable and unset here; it holds a dialog built by createCheckFailedDialog for reuse.
     */
    var checkFailedDialog: MessageDialog? = null


    private fun initModel() {
        // Both ViewModels come straight from the factory, so each activity instance gets new ones.
        settingsViewModel = ViewModelProvider
            .AndroidViewModelFactory
            .getInstance(Utils.getApp())
            .create(SettingsViewModel::class.java)
        actionBarViewModel = ViewModelProvider
            .AndroidViewModelFactory
            .getInstance(Utils.getApp())
            .create(NavigationViewModel::class.java)

        settingsBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        settingsBinding.apply {
            setActionModel(settingsViewModel)
            setStateModel(actionBarViewModel)
            lifecycleOwner = this@SettingsActivity
        }
        // Called only after the binding and lifecycle owner are set, so the bound layout can show
        // the version.
        settingsViewModel.showVersion()
    }

    private fun observeViewModel() {
        settingsViewModel.accountEvent.observe(this, SettingsThirdLoginObserver(this))

        settingsViewModel.homeEvent.observe(this, SettingsQuitLoginObserver(this))

        settingsViewModel.updateResult.observe(this, UpdateResultObserver(this))

        // The logout result is routed to the check-failed observer.
        settingsViewModel.logoutResult.observe(this, SettingsCheckFailedObserver(this))
    }

    private fun initActionBar() {
        val title = resources.getString(R.string.me_setting)
        actionBarViewModel.setTitle(title)
        // A navigation event closes this screen through SettingsFinishObserver.
        actionBarViewModel.navigation.observe(this, SettingsFinishObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel()
        initActionBar()
        observeViewModel()
    }

    /**
     * Builds a title-only dialog with one confirm button that dismisses it. The message and
     * negative button are hidden with View.GONE, and a touch outside also cancels it.
     */
    fun createCheckFailedDialog(): MessageDialog {
        return MessageDialog(this) {
            setTitleText(this@SettingsActivity.getString(R.string.update_check_failed))
            setCancelOnOutsideTouch(true)
            setMessage(visibility = View.GONE)
            setPositiveButton(this@SettingsActivity.getString(R.string.sure), DialogDismissListener(this))
            setNegativeButton("", null, View.GONE)
        }
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, SettingsActivity::class.java)

        /**
         * Gives listeners and observers outside the class access to the private settings
         * ViewModel.
         */
        fun getSettingsViewModel(activity: SettingsActivity): SettingsViewModel = activity.settingsViewModel
    }

    /**
     * Defaults to a modal dialog, and callers may pass another DialogBehavior.
     */
    fun showQuitLoginDialog(dialogBehavior: DialogBehavior = ModalDialog) {
        val dialog = MaterialDialog(this, dialogBehavior)

        dialog.customView(
            R.layout.dialog_quit_login_layout,
            scrollable = true,
            noVerticalPadding = true, horizontalPadding = false
        )

        // Tying the dialog to this activity's lifecycle stops it outliving the screen.
        dialog.lifecycleOwner(this)
        dialog.show()

        // The custom view is looked up after customView has set it, and its two buttons are wired
        // after show.
        val view = dialog.getCustomView()

        val quitBtn = view.findViewById<Button>(R.id.dialog_quit_btn)
        view.findViewById<Button>(R.id.dialog_back_up_btn).setOnClickListener(
            DismissClickListener(dialog)
        )

        // The quit button gets both the activity and the dialog, while the back button only
        // dismisses the dialog.
        quitBtn.setOnClickListener(
            LogoutClickListener(this, dialog)
        )

    }
}
