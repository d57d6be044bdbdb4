package taskapi;

import app.tasks.TaskImpl;

/** Completes the task it hands out. */
public class TaskCompletionSource {
    private final TaskImpl task = new TaskImpl();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
