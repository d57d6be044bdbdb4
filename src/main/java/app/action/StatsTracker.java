package app.action;

/** Holds the callback that a shown notification reports to. */
public final class StatsTracker {
    private StatsTracker() {
    }

    /** Told whether the notification was posted. */
    public interface Callback {
        void onSuccess();

        void onFailure();
    }
}
