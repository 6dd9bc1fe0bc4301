/*
 * Starts the settings update check for a page. run returns at once, and the outcome arrives later
 * through updateResult.
 */
package app.listeners

import app.login.SettingsViewModel

/**
 * A web page's "checkVersion": the same update check as the settings screen; the page's activity
 * observes the view model's updateResult with UpdateResultObserver.
 */
class CheckVersionTask(private val viewModel: SettingsViewModel) : Runnable {
    override fun run() {
        viewModel.checkUpdate()
    }
}
