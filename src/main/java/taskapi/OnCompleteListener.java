/*
 * Callback that receives the task once it completes.
 */
package taskapi;

public interface OnCompleteListener {
    void onComplete(Task task);
}
