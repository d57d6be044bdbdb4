package app.wakelock;

/** The default WakeLockTracker. */
final class DefaultWakeLockTracker implements WakeLockTracker {
}
