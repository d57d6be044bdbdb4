/*
 * Mutable count stored per key in WakeLockManager's counters map.
 */
package app.wakelock;

final class ReferenceCounter {
  int count;

  ReferenceCounter(DefaultWakeLockTracker tracker) {}
}
