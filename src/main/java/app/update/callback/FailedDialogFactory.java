/*
 * Its one factory method gets the context and the bundle of the version whose download failed, and
 * returns the dialog.
 */
package app.update.callback;

import android.app.Dialog;
import android.content.Context;

import app.update.builder.VersionBundle;

/**
 * Builds and shows the "download failed" dialog; the engine wires its retry and cancel views.
 */
public interface FailedDialogFactory {
    Dialog createFailedDialog(Context context, VersionBundle versionBundle);
}
