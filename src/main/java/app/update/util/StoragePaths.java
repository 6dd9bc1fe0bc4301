package app.update.util;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }


    public static String getStoragePath() {

        final String packagName = "/AllenVersionPath/";
        String storagePackagePath;
        // Falls back to the data directory when external storage is not mounted.
        if (isExternalStorageMounted()) {
            storagePackagePath = Environment.getExternalStorageDirectory()
              + packagName;
        } else {
            storagePackagePath = Environment.getDataDirectory().getPath()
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
