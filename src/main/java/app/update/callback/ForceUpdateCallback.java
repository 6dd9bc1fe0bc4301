/*
 * A single callback without arguments; implementers decide how the app reacts.
 */
package app.update.callback;

/**
 * Called when the user backs out of a forced update.
 */
public interface ForceUpdateCallback {
    void onForceUpdate();
}
