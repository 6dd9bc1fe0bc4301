package app.login

import android.view.View
import app.event.ConsumableEvent
import com.blankj.utilcode.util.LogUtils

class AltSpanClickListener(private val viewModel: PhoneLoginViewModel) : View.OnClickListener {
    override fun onClick(v: View) {
        LogUtils.eTag("Span", "onclick")
        // Same as SpanClickListener, but signals navigateEvent.
        viewModel.navigateEvent.postValue(ConsumableEvent(Unit))
    }

}
