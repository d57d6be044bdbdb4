package app.wakelock;

/** The tracker a WakeLockManager reports to; nothing reports to it yet. */
interface WakeLockTracker {
}
