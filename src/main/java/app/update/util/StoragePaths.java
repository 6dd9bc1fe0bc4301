package app.update.util;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

public class StoragePaths {

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    public static String getStoragePath() {

        final String packagName = "/AllenVersionPath/";
        String storagePackagePath;
        // The app's own directories (writable without permissions on every API level); falls back
        // to the internal files directory when external storage is not mounted.
        File externalDir = Utils.getApp().getExternalFilesDir(null);
        if (isExternalStorageMounted() && externalDir != null) {
            storagePackagePath = externalDir.getPath()
              + packagName;
        } else {
            storagePackagePath = Utils.getApp().getFilesDir().getPath()
              + packagName;
        }

        File file = new File(storagePackagePath);

        // The path is returned whether or not the directory could be created.
        if (!file.exists()) {
            file.mkdirs();
        }
        return storagePackagePath;
    }
}
