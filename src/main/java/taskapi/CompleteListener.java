package taskapi;

/** What a task hands itself to once it completes (the dispatchers of app.tasks). */
public interface CompleteListener {
    void onComplete(Task task);
}
