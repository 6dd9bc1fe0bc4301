/*
 * Forwards every click on a View to a single ClickHandler, adding the sourceId fixed at
 * construction. One handler can therefore serve many views and tell them apart by that id, and
 * both fields stay the same for the listener's lifetime.
 */
package app.databinding.click;

import android.view.View;

/**
 * Click listener the bindings install on their views: passes each click to the binding's
 * ClickHandler together with the source id that tells the clicked views apart.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final ClickHandler mListener;
    public final int mSourceId;

    public BindingClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
