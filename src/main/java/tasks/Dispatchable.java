/*
 * Queued task callback; dispatch receives the finished task when draining reaches it.
 */
package tasks;

interface Dispatchable {
  void dispatch(Task task);
}
