/*
 * Handles the agree button: closes the agreement dialog, saves the user's consent in shared
 * preferences, then asks the fragment to schedule its navigation.
 */
package app.shop.navigation

import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.sn.shop.ui.fragment.AgreementDialogLambda

class AgreeClickListener(
    private val owner: AgreementDialogLambda
): View.OnClickListener {
    override fun onClick(it: View?) {
        owner.fragment.agreementDialog?.dismiss()
        SPUtils.getInstance().put("SP_USER_HAS_AGREE", true)
        owner.fragment.scheduleNavigation()
    }
}
