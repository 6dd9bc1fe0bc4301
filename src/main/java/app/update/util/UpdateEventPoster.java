/*
 * Broadcasts download progress on the default EventBus as a successful update event whose code
 * holds the progress value.
 */
package app.update.util;

import app.update.event.UpdateEvent;

import org.greenrobot.eventbus.EventBus;

public class UpdateEventPoster {
    public static void postProgress(int p) {
        UpdateEvent activityResultMessage = new UpdateEvent<>();
        activityResultMessage.setSuccessful(true);
        activityResultMessage.setCode(p);
        EventBus.getDefault().post(activityResultMessage);
    }
}
