package app.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * 功能：消息toast
 **/

public final class ToastRunnable implements Runnable {
    public final Context context;
    public final String message;

    public ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        // Meant for a background thread. prepare() throws if the thread already has a looper, and
        // loop() blocks until it quits, which it does once the toast has had its time.
        Looper.prepare();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        new Handler(Looper.myLooper()).postDelayed(Looper.myLooper()::quitSafely, 2000);
        Looper.loop();
    }
}
