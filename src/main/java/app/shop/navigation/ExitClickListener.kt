/*
 * Handles the exit button by closing the agreement dialog and then quitting the whole app through
 * AppUtils.exitApp.
 */
package app.shop.navigation

import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.sn.shop.ui.fragment.AgreementDialogLambda

class ExitClickListener(
    private val owner: AgreementDialogLambda
): View.OnClickListener {
    override fun onClick(it: View?) {
        owner.fragment.agreementDialog?.dismiss()
        AppUtils.exitApp()
    }
}
