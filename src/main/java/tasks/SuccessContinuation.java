/*
 * Turns a successful result into the next task to chain on.
 */
package tasks;

public interface SuccessContinuation {
  Task then(Object value);
}
