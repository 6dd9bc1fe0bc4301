/*
 * Its single callback gets the context and the Uri of the file to install.
 */
package app.update.callback;

import android.content.Context;
import android.net.Uri;

/**
 * Takes over installing the downloaded APK.
 */
public interface CustomInstallListener {
    void install(Context context, Uri uri);
}
