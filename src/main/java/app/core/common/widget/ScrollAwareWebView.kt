/*
 * Keeps a WebView from losing a vertical drag to its parent. On a move event, a change of vertical
 * direction stops the parent from intercepting the touch. An over-scroll at a content edge lets
 * the parent intercept again.
 */
package app.core.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.view.MotionEvent
import android.webkit.WebView

class ScrollAwareWebView(context: Context) : WebView(context) {

    private var wasScrollingDown = false
    private var parentCanIntercept = true
    private val lastTouch = PointF()
    
    // Reaching an edge lets the parent take over the gesture again
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        parentCanIntercept = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouch.x = event.x
                lastTouch.y = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // lastTouch is set only on ACTION_DOWN, so this compares against the down point,
                // not the previous move. For example, down at y=500 and move to y=450 gives true.
                val isScrollingDown = lastTouch.y > event.y
                // True whenever the direction differs from the last move event. Because
                // wasScrollingDown starts false, a first move with the finger going up counts as a
                // change.
                if (parentCanIntercept &&
                    (wasScrollingDown && !isScrollingDown
                        || !wasScrollingDown && isScrollingDown)
                ) {
                    parentCanIntercept = false
                }
                wasScrollingDown = isScrollingDown
                // Sent on every move, so the parent is told again with the current flag each time.
                requestDisallowInterceptTouchEvent(!parentCanIntercept)
            }
            else -> Unit // ignore all other gestures
        }
        // The WebView still handles every event itself, whatever was decided above.
        return super.onTouchEvent(event)
    }
}
