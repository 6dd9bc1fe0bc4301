/*
 * Carries the dialog text and the APK address to the dialog factories and listeners. Create
 * returns an empty bundle with both fields null, and each setter returns the same instance for
 * chaining.
 */
package app.update.builder;

/**
 * What the version dialog shows and where the new APK is downloaded from.
 */
public class VersionBundle {
    private String content;
    private String downloadUrl;

    public static VersionBundle create() {
        return new VersionBundle();
    }

    public String getContent() {
        return content;
    }

    public VersionBundle setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public VersionBundle setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
