/*
 * Opens the system package installer for a downloaded APK file. On Android 7.0 and later it builds
 * a content URI through a FileProvider; before that it uses a plain file URI. The plain method
 * always starts the install activity, then resets the update settings and cancels pending update
 * work. The callback variant passes the URI to a custom listener instead, and in that case skips
 * both steps.
 */
package app.update.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.update.UpdateManager;
import app.update.callback.CustomInstallListener;
import app.update.core.UpdateSettings;

import java.io.File;

public final class ApkInstaller {
  public static void installApk(Context context, File file) {
    Intent installAPKIntent = new Intent();
    installAPKIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    installAPKIntent.setAction(Intent.ACTION_VIEW);
    Uri u;
    //android 7.0
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // The authority is the package name plus ".versionProvider" and must match a declared
      // provider, or getUriForFile throws IllegalArgumentException.
      u = FileProvider.getUriForFile(context,context.getPackageName() +
        ".versionProvider",file);
      installAPKIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    } else {
      u = Uri.fromFile(file);
    }
    installAPKIntent.setDataAndType(u, "application/vnd.android.package-archive");
    context.startActivity(installAPKIntent);

    UpdateSettings.reset();
    UpdateManager.getInstance().cancelAll(context);
  }


  /**
   * 安装apk
   *
   * @param context  上下文
   * @param file     文件
   * @param listener 监听器
   */
  public static void installApkWithCallback(Context context, File file, CustomInstallListener listener) {
    Intent installAPKIntent = new Intent();
    installAPKIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    installAPKIntent.setAction(Intent.ACTION_VIEW);
    Uri u;
    //android 7.0
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      u = FileProvider.getUriForFile(context,context.getPackageName() +
        ".versionProvider",file);
      installAPKIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    } else {
      u = Uri.fromFile(file);
    }
    // When a listener is given, it handles the install itself, so the intent is never started and
    // nothing is reset or cancelled.
    if (listener != null) {
      listener.install(context, u);
    } else {
      installAPKIntent.setDataAndType(u, "application/vnd.android.package-archive");
      context.startActivity(installAPKIntent);

      UpdateSettings.reset();
      UpdateManager.getInstance().cancelAll(context);
    }
  }
}
