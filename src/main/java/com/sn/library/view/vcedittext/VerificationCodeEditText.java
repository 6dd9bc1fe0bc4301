/*
 * The constructors hide the built-in cursor so only the line drawn here shows. Each attach starts
 * a new Timer and each detach cancels it, and onDraw reads cursorShown, which the task flips.
 */
package com.sn.library.view.vcedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Timer;

import app.verifycode.CursorBlinkTask;

/**
 * Input for the SMS verification code. Its own cursor blinks after the text while the view is
 * attached and focused: CursorBlinkTask toggles it every half second on a Timer.
 */
public class VerificationCodeEditText extends AppCompatEditText {
    private static final long BLINK_MILLIS = 500;
    private boolean cursorShown;
    private Timer timer;

    public VerificationCodeEditText(Context context) {
        super(context);
        setCursorVisible(false);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCursorVisible(false);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCursorVisible(false);
    }

    /**
     * Only stores the flag; the line appears or disappears at the view's next draw.
     */
    public void setCursorShown(boolean shown) {
        cursorShown = shown;
    }

    public boolean isCursorShown() {
        return cursorShown;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A cancelled Timer cannot be reused, so every attach makes a new one. As a daemon thread
        // it does not keep the process alive, and a delay of 0 runs the first toggle at once.
        timer = new Timer("VerificationCodeCursor", true);
        timer.scheduleAtFixedRate(new CursorBlinkTask(this), 0, BLINK_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        timer.cancel();
        timer = null;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cursorShown && isFocused()) {
            CharSequence text = getText();
            // x is the left padding plus the measured text width plus scrollX. With padding 10,
            // width 42 and no scroll it is 52, and an empty text puts it at the padding.
            float x = getCompoundPaddingLeft() + (text == null ? 0 : getPaint().measureText(text, 0, text.length()))
                    + getScrollX();
            canvas.drawLine(x, getCompoundPaddingTop(), x, getHeight() - getCompoundPaddingBottom(), getPaint());
        }
    }
}
