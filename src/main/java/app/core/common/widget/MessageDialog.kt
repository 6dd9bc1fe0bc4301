/*
 * Shows a full-width dialog on a transparent window whose title, message and two buttons the
 * caller fills in through chained setters. onCreate inflates the layout and then runs
 * applyWindowSetup, which calls the constructor's callback with the dialog as receiver. Each
 * setter looks up its view by id, does nothing if the view is absent, and returns the dialog.
 */
package app.core.common.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.sn.shop.R

class MessageDialog(context: Context, private val callback: MessageDialog.() -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before applyWindowSetup, because the callback calls setters that
        // look up views in it.
        setContentView(R.layout.normal_dialog_layout)
        applyWindowSetup()
    }

    fun setTitleText(text: String? = null, visibility: Int = View.VISIBLE): MessageDialog {
        val v: TextView? = findViewById(R.id.title)
        v?.text = text
        v?.visibility = visibility
        return this
    }

    fun setPositiveButton(text: CharSequence? = null, listener: View.OnClickListener? = null, visibility: Int = View.VISIBLE): MessageDialog {
        val v: TextView? = findViewById(R.id.positive)
        v?.text = text
        v?.setOnClickListener(listener)
        v?.visibility = visibility
        return this
    }

    fun setNegativeButton(text: CharSequence? = null, listener: View.OnClickListener? = null, visibility: Int = View.VISIBLE): MessageDialog {
        val v: TextView? = findViewById(R.id.negative)
        v?.text = text
        v?.setOnClickListener(listener)
        v?.visibility = visibility
        return this
    }

    fun setMessage(text: CharSequence? = null, visibility: Int = View.VISIBLE): MessageDialog {
        val v: TextView? = findViewById(R.id.message)
        v?.text = text
        // Lets links and clickable spans inside the message text respond to taps.
        v?.movementMethod = LinkMovementMethod.getInstance()
        v?.visibility = visibility
        return this
    }

    fun setCancelOnOutsideTouch(value: Boolean): MessageDialog {
        setCanceledOnTouchOutside(value)
        return this
    }
    
    fun applyWindowSetup() {
        // Back presses do not close the dialog; only the button listeners or code can.
        setCancelable(false)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Runs last, so the setters called by the callback override any defaults set above.
        callback.invoke(this)
    }
}
