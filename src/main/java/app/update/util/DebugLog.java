/*
 * Writes an error-level log line only in debug mode, and drops null or empty messages.
 */
package app.update.util;

import android.util.Log;

import app.update.core.UpdateSettings;

public class DebugLog {

    public static void logError(String tips){
        if(UpdateSettings.isDebug() && tips != null && !tips.isEmpty()){
            Log.e("Allen Checker",tips);
        }
    }
}
