/*
 * Callback that receives the result object of a successful task.
 */
package tasks;

public interface OnSuccessListener {
  void onSuccess(Object result);
}
