/*
 * Passes the activity's extendKey to its nativeCallback on any click, with no other check.
 */
package app.listeners

import android.view.View
import com.sn.shop.ui.activity.MyOrderActivity

class MyOrderExtendClickListener(val activity: MyOrderActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.nativeCallback(activity.extendKey)
    }
}
