/*
 * Click listener that ignores every click; one shared instance.
 */
package app.listeners

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
