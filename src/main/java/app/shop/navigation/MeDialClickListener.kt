/*
 * Dials one fixed number through Navigator with the MeFragment's context. The context is read at
 * click time and is null once the fragment is detached.
 */
package app.shop.navigation

import android.view.View
import app.nav.Navigator
import com.sn.shop.ui.fragment.MeFragment

class MeDialClickListener(
    private val fragment: MeFragment,
    private val text: String
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Dials the text fixed at construction; the clicked view is ignored.
        Navigator.dialPhone(fragment.context, text)
    }
}
