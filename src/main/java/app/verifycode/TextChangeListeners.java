/*
 * Callback contract for text edits: one method receives the changed range and the other receives
 * only the text.
 */
package app.verifycode;

public interface TextChangeListeners {

    interface TextChangeListener {

        void onTextChangedRange(final CharSequence charSequence, final int start, final int before, final int count);
        void onTextChanged(final CharSequence charSequence);

    }

}
