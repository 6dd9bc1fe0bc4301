package app.update.util;

import app.update.event.UpdateEvent;

import lib.event.bus.EventDispatcher;

public class UpdateEventPoster {
    /**
     * The progress value travels in the code field of an event marked successful.
     */
    public static void postProgress(int p) {
        UpdateEvent activityResultMessage = new UpdateEvent<>();
        activityResultMessage.setSuccessful(true);
        activityResultMessage.setCode(p);
        EventDispatcher.getDefault().post(activityResultMessage);
    }
}
