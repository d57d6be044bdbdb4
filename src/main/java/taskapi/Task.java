/*
 * Abstract task: callers register completion, failure or success listeners, each add method
 * returning a Task, and query the task's state, result and exception.
 */
package taskapi;

/** The task contract that app.tasks implements. */
public abstract class Task {
    public abstract Task addOnCompleteListener(OnCompleteListener listener);

    public abstract Task addOnFailureListener(OnFailureListener listener);

    public abstract Task addOnSuccessListener(OnSuccessListener listener);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isCancelled();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
