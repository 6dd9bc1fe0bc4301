/*
 * Holds the icon resource and title for the download notification. Create starts with icon 0 and a
 * null title, and each setter returns the same builder so calls can be chained.
 */
package app.update.builder;

/**
 * Icon and title of the notification that shows the download progress.
 */
public class NotificationBuilder {
    private int icon;
    private String contentTitle;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public int getIcon() {
        return icon;
    }

    public NotificationBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }
}
