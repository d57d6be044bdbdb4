package app.wakelock;

/** The default WakeLockTracker. */
final class ContextUtils implements WakeLockTracker {
}
