/*
 * Gets the context and the bundle whose content the dialog shows, and returns the dialog it built.
 */
package app.update.callback;

import android.app.Dialog;
import android.content.Context;

import app.update.builder.VersionBundle;

/**
 * Builds and shows the "new version" dialog; the engine wires its commit and cancel views.
 */
public interface UpdateDialogFactory {
    Dialog createDialog(Context context, VersionBundle versionBundle);
}
