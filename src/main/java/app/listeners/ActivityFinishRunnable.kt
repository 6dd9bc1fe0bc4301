/*
 * Opens the main screen from the owner's activity, then finishes that activity.
 */
package app.listeners

import app.nav.Navigator

class ActivityFinishRunnable(val owner: LogoutClickListener) : Runnable {
    override fun run() {
        Navigator.openMain(owner.activity)
        owner.activity.finish()
    }
}
