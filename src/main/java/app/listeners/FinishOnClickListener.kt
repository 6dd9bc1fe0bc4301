/*
 * Closes the message detail screen on any click, whichever view was clicked.
 */
package app.listeners

import android.view.View
import com.sn.shop.ui.activity.MessageDetailActivity

class FinishOnClickListener(val activity: MessageDetailActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
