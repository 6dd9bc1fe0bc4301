/*
 * The flag is static, so one value serves the whole process; reset puts it back to false, the
 * value it starts with.
 */
package app.update.core;

/**
 * Settings of the running update, set by UpdateManager.Builder.execute.
 */
public class UpdateSettings {
    private static boolean debug;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        UpdateSettings.debug = debug;
    }

    public static void reset() {
        debug = false;
    }
}
