// Stand-in for Google Play services' com.google.android.gms.tasks.DuplicateTaskCompletionException:
// thrown when a completed task is completed again (takes the app's own tasks.Task, as its caller hands it).
package com.google.android.gms.tasks;

import tasks.Task;

public final class DuplicateTaskCompletionException extends IllegalStateException {
    private DuplicateTaskCompletionException(String message, Throwable cause) {
        super(message, cause);
    }

    public static IllegalStateException of(Task task) {
        if (!task.isComplete()) {
            return new IllegalStateException("Task is not yet complete");
        }
        Exception failure = task.getException();
        String outcome = failure != null ? "failure" : task.isCanceled() ? "cancellation" : "result " + task.getResult();
        return new DuplicateTaskCompletionException("Complete with: " + outcome, failure);
    }
}
