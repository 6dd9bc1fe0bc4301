/*
 * A mutable holder for one step of an update. Until a setter runs, an event reads as unsuccessful
 * with code 0.
 */
package app.update.event;

/**
 * Posted on the EventBus while an update downloads; code carries the progress.
 */
public class UpdateEvent<T> {
    private boolean successful;
    private int code;

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
