/*
 * Runs one app update at a time through a single UpdateManager whose mission field holds the
 * active Builder. A caller configures a Builder and calls execute, which cancels any earlier
 * mission, shows the version dialog and starts the download on confirm. OkHttp streams the APK on
 * its own thread, and every result is posted back to the main handler, which acts on it only while
 * that call is still current. Progress goes to the loading dialog, UpdateEvent and an ongoing
 * notification. The update ends in the installer, the failed dialog or a back-out.
 */
package app.update;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.sn.shop.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.update.builder.NotificationBuilder;
import app.update.builder.VersionBundle;
import app.update.callback.DownloadDialogListener;
import app.update.callback.FailedDialogFactory;
import app.update.callback.ForceUpdateCallback;
import app.update.callback.UpdateDialogFactory;
import app.update.core.UpdateSettings;
import app.update.util.ApkInstaller;
import app.update.util.DebugLog;
import app.update.util.StoragePaths;
import app.update.util.UpdateEventPoster;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs one update at a time: version dialog, download of the APK into StoragePaths with progress
 * (downloading dialog, UpdateEvent, notification), then the installer; a failed download shows the
 * failed dialog. Backing out of a forced update calls its ForceUpdateCallback.
 */
public class UpdateManager {
    /**
     * A single instance, so mission is shared by every Builder and only one update runs at a time.
     */
    private static final UpdateManager INSTANCE = new UpdateManager();
    /**
     * One notification ID for every update, so notify replaces the same progress entry and cancel
     * removes it.
     */
    private static final int NOTIFICATION_ID = 0x7570;
    private static final String CHANNEL_ID = "update";

    private final OkHttpClient client = new OkHttpClient();
    /**
     * Background callbacks post here, so dialog and notification work happens on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The Builder currently running, or null; execute sets it, and cancelAll and backOut clear it.
     */
    private Builder mission;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public Builder createBuilder(VersionBundle versionBundle) {
        return new Builder(versionBundle);
    }

    /**
     * Stops the running update: its dialogs close, the download stops, the notification goes.
     */
    public void cancelAll(Context context) {
        // stop dismisses rather than cancels the dialogs, so no cancel listener fires and the
        // force-update callback is not called.
        if (mission != null) {
            mission.stop();
            mission = null;
        }
        // Cancelled even when there is no mission, so a notification left from an earlier download
        // is removed too.
        NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
    }

    /**
     * An inner class, so each Builder reaches the singleton's shared client, handler, mission and
     * cancelAll.
     */
    public class Builder {
        private final VersionBundle versionBundle;
        private boolean showDownloadingDialog = true;
        private boolean needCheckMd5;
        private NotificationBuilder notificationBuilder;
        private boolean debugFlag;
        private boolean updateSuccessFlag;
        private ForceUpdateCallback forceUpdateCallback;
        private UpdateDialogFactory versionDialogFactory;
        private DownloadDialogListener downloadingDialogListener;
        private FailedDialogFactory downloadFailedDialogFactory;

        private Context context;
        private Dialog versionDialog;
        private Dialog loadingDialog;
        private Dialog failedDialog;
        /**
         * The download in flight. Callbacks compare against it to ignore stale results, and stop,
         * downloaded and failed set it to null.
         */
        private Call call;
        /**
         * The last percent shown; -1 means none yet, so the first showProgress(0) is not skipped.
         */
        private int progress;

        Builder(VersionBundle versionBundle) {
            this.versionBundle = versionBundle;
        }

        public Builder setShowDownloadingDialog(boolean showDownloadingDialog) {
            this.showDownloadingDialog = showDownloadingDialog;
            return this;
        }

        /** No checksum comes with the version, so the flag is only kept. */
        public Builder setNeedCheckMd5(boolean needCheckMd5) {
            this.needCheckMd5 = needCheckMd5;
            return this;
        }

        public Builder setNotificationBuilder(NotificationBuilder notificationBuilder) {
            this.notificationBuilder = notificationBuilder;
            return this;
        }

        public Builder setDebugFlag(boolean debugFlag) {
            this.debugFlag = debugFlag;
            return this;
        }

        /** Kept for the caller; a finished download always goes to the installer. */
        public Builder setUpdateSuccessFlag(boolean updateSuccessFlag) {
            this.updateSuccessFlag = updateSuccessFlag;
            return this;
        }

        public Builder setForceUpdateListener(ForceUpdateCallback forceUpdateCallback) {
            this.forceUpdateCallback = forceUpdateCallback;
            return this;
        }

        public Builder setVersionDialogListener(UpdateDialogFactory versionDialogFactory) {
            this.versionDialogFactory = versionDialogFactory;
            return this;
        }

        public Builder setDownloadingDialogListener(DownloadDialogListener downloadingDialogListener) {
            this.downloadingDialogListener = downloadingDialogListener;
            return this;
        }

        public Builder setDownloadFailedDialogListener(FailedDialogFactory downloadFailedDialogFactory) {
            this.downloadFailedDialogFactory = downloadFailedDialogFactory;
            return this;
        }

        /**
         * Replaces any running update with this one and shows the version dialog (or, without a
         * factory, starts the download).
         */
        public void execute(Context context) {
            // Any earlier mission is replaced first, so its call and dialogs cannot act on this
            // one.
            cancelAll(context);
            this.context = context;
            mission = this;
            // Set through a static call, so the latest execute's flag stays in effect.
            UpdateSettings.setDebug(debugFlag);
            if (versionDialogFactory == null) {
                download();
                return;
            }
            versionDialog = versionDialogFactory.createDialog(context, versionBundle);
            // Uses dismiss, not cancel, so confirming does not fire the cancel listener and back
            // out.
            onClick(versionDialog, R.id.versionchecklib_version_dialog_commit, v -> {
                versionDialog.dismiss();
                download();
            });
            onClick(versionDialog, R.id.versionchecklib_version_dialog_cancel, v -> versionDialog.cancel());
            // Any cancel of the dialog, whether by its button or otherwise, ends in backOut.
            versionDialog.setOnCancelListener(d -> backOut());
        }

        private void download() {
            // Reset so that showProgress(0) below always publishes, even on a retry that follows
            // an earlier 0.
            progress = -1;
            if (showDownloadingDialog && downloadingDialogListener != null) {
                // Created only when both the flag and the listener allow it; a null result just
                // means there is no progress dialog.
                loadingDialog = downloadingDialogListener.createLoadingDialog(context, 0, versionBundle);
                if (loadingDialog != null) {
                    onClick(loadingDialog, R.id.versionchecklib_loading_dialog_cancel, v -> loadingDialog.cancel());
                    // Cancelling the loading dialog stops the call first, so its late callbacks
                    // are ignored, and then backs out.
                    loadingDialog.setOnCancelListener(d -> {
                        stop();
                        backOut();
                    });
                }
            }
            showProgress(0);
            // The file name is the same every time, so each download overwrites the last.
            File apk = new File(StoragePaths.getStoragePath(), "update.apk");
            try {
                call = client.newCall(new Request.Builder().url(versionBundle.getDownloadUrl()).build());
            } catch (RuntimeException e) {
                // a missing or malformed URL fails like a broken download
                DebugLog.logError("bad download url: " + versionBundle.getDownloadUrl());
                failed();
                return;
            }
            // Captured so that callbacks of a replaced or stopped call can tell they are stale.
            final Call current = call;
            current.enqueue(new Callback() {
                @Override
                public void onFailure(Call c, IOException e) {
                    DebugLog.logError("download failed: " + e);
                    mainHandler.post(() -> {
                        // Checked on the main thread: after stop or a retry, call differs and the
                        // failure is dropped.
                        if (call == current) failed();
                    });
                }

                @Override
                public void onResponse(Call c, Response response) {
                    // Runs on OkHttp's thread, and try-with-resources closes the body on every
                    // path.
                    try (ResponseBody body = response.body()) {
                        // A non-2xx status or a missing body becomes an IOException, so it takes
                        // the same failure path as a network error.
                        if (!response.isSuccessful() || body == null) {
                            throw new IOException("HTTP " + response.code());
                        }
                        save(body, apk, current);
                    } catch (IOException e) {
                        onFailure(c, e);
                        return;
                    }
                    mainHandler.post(() -> {
                        if (call == current) downloaded(apk);
                    });
                }
            });
        }

        /** Writes the body to the file, handing each new percentage to the main thread. */
        private void save(ResponseBody body, File apk, Call current) throws IOException {
            // contentLength is -1 when the size is unknown, which keeps the percent at 0
            // throughout.
            long total = body.contentLength();
            long done = 0;
            int shown = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // Checked on every buffer so that a stopped call ends the copy; the
                    // IOException then goes through the stale-checked failure path.
                    if (current.isCanceled()) throw new IOException("cancelled");
                    out.write(buffer, 0, n);
                    done += n;
                    // Worked example: a total of 2,000,000 with 1,000,000 done gives 100,000,000 /
                    // 2,000,000 = 50. Multiplying in long keeps done * 100 from overflowing int on
                    // large files.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only changes are posted, so the percent, which only grows, causes at most
                    // 100 posts however many buffers are read.
                    if (percent != shown) {
                        shown = percent;
                        mainHandler.post(() -> {
                            if (call == current) showProgress(percent);
                        });
                    }
                }
            }
        }

        private void showProgress(int percent) {
            // Drops repeats, such as the 100 from downloaded after save has already posted 100.
            if (percent == progress) return;
            progress = percent;
            // A non-null loadingDialog means download found a listener, so
            // downloadingDialogListener is set here.
            if (loadingDialog != null) {
                downloadingDialogListener.updateProgress(loadingDialog, percent, versionBundle);
            }
            UpdateEventPoster.postProgress(percent);
            notifyProgress(percent);
        }

        private void downloaded(File apk) {
            // Cleared first, so a later stop no longer has a call to cancel.
            call = null;
            showProgress(100);
            dismiss(loadingDialog);
            // Removes the notification that showProgress(100) just updated, before the installer
            // starts.
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
            // mission still holds this Builder after success, so a later cancelAll only reaches
            // its already closed dialogs.
            ApkInstaller.installApk(context, apk);
        }

        private void failed() {
            call = null;
            dismiss(loadingDialog);
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
            // Without a failed dialog, a failure counts as the user leaving the update.
            if (downloadFailedDialogFactory == null) {
                backOut();
                return;
            }
            failedDialog = downloadFailedDialogFactory.createFailedDialog(context, versionBundle);
            onClick(failedDialog, R.id.versionchecklib_failed_dialog_retry, v -> {
                failedDialog.dismiss();
                // Retry reuses this Builder and starts a fresh call, so callbacks of the failed
                // one stay stale.
                download();
            });
            onClick(failedDialog, R.id.versionchecklib_failed_dialog_cancel, v -> failedDialog.cancel());
            failedDialog.setOnCancelListener(d -> backOut());
        }

        /** The user left the update; a forced one is not allowed to be left. */
        private void backOut() {
            // Cleared only if still current, so a Builder replaced by a newer execute cannot clear
            // that newer mission.
            if (mission == this) {
                mission = null;
            }
            // Called on every back-out when set, whatever the reason; cancelAll does not lead
            // here, since stop only dismisses.
            if (forceUpdateCallback != null) {
                forceUpdateCallback.onForceUpdate();
            }
        }

        void stop() {
            // Cancelling makes OkHttp report onFailure and makes save stop at its next buffer;
            // setting call to null makes both stale.
            if (call != null) {
                call.cancel();
                call = null;
            }
            dismiss(versionDialog);
            dismiss(loadingDialog);
            dismiss(failedDialog);
        }

        private void notifyProgress(int percent) {
            if (notificationBuilder == null) return;
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android O on. Creating an existing channel again leaves its
            // importance unchanged, so this can run on every update.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        notificationBuilder.getContentTitle(), NotificationManager.IMPORTANCE_LOW));
            }
            // Ongoing and determinate on a 0 to 100 scale; downloaded, failed and cancelAll remove
            // it by NOTIFICATION_ID.
            manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(notificationBuilder.getIcon())
                    .setContentTitle(notificationBuilder.getContentTitle())
                    .setProgress(100, percent, false)
                    .setOngoing(true)
                    .build());
        }

        private void onClick(Dialog dialog, int id, View.OnClickListener listener) {
            // A null dialog or a layout without that id is skipped, so factories may leave buttons
            // out.
            View view = dialog == null ? null : dialog.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }

        private void dismiss(Dialog dialog) {
            // Only showing dialogs are dismissed, and none are cancelled, so cancel listeners stay
            // silent.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
