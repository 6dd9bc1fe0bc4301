/*
 * createLoadingDialog builds the dialog at a starting progress. updateProgress later gets a dialog
 * and the new value to show, and both calls receive the version bundle.
 */
package app.update.callback;

import android.app.Dialog;
import android.content.Context;

import app.update.builder.VersionBundle;

/**
 * Builds the downloading dialog and shows the progress (0-100) in it.
 */
public interface DownloadDialogListener {
    Dialog createLoadingDialog(Context context, int progress, VersionBundle versionBundle);

    void updateProgress(Dialog dialog, int progress, VersionBundle versionBundle);
}
