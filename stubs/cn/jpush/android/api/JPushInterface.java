// Stand-in for the JPush SDK's JPushInterface: the push service cannot be reached from here, so no device is
// registered with it. The registration id it would hand back comes from the setting "jpush.registrationId"
// (a system property), empty until init has run, as with the real service before registration.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean initialised;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        initialised = true;
    }

    public static String getRegistrationID(Context context) {
        return initialised ? System.getProperty("jpush.registrationId", "") : "";
    }
}
