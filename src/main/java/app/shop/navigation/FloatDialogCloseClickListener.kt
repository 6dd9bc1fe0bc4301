/*
 * Closes the float dialog fragment when the attached view is clicked, whichever view it was.
 */
package app.shop.navigation

import android.view.View
import com.sn.shop.ui.fragment.FloatDialogFragment

@Suppress("unused")
class FloatDialogCloseClickListener(private val fragment: FloatDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
