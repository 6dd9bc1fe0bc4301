/*
 * Callback for a tap on a FloatData item; the view may be null, but the data is non-null.
 */
package app.ui.listener

import android.view.View
import com.sn.library.data.FloatData

interface FloatClickListener {
    fun onFloatClick(view: View?, float: FloatData)
}
