/*
 * Timer task that flips the code view's cursor visibility each time it runs and asks for a redraw;
 * postInvalidate allows it to run off the UI thread.
 */
package app.verifycode;

import com.sn.library.view.vcedittext.VerificationCodeEditText;

import java.util.TimerTask;

public class CursorBlinkTask extends TimerTask {

    public final VerificationCodeEditText view;

    public CursorBlinkTask(final VerificationCodeEditText view) {
        this.view = view;
    }

    @Override
    public void run() {
        // 切换光标显示状态并重绘
        this.view.setCursorShown(!this.view.isCursorShown());
        this.view.postInvalidate();
    }
}
