/*
 * A text span that forwards taps to an optional listener and paints its text in one fixed color,
 * skipping ClickableSpan's default underline.
 */
package app.state

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(private val listener: View.OnClickListener?, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) { listener?.onClick(widget) }
    override fun updateDrawState(ds: TextPaint) { ds.color = color}
}
