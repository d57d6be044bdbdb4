/*
 * Task whose outcome is set once by setResult or setException, with completed, result, exception
 * and listeners guarded by lock. Listeners are wrapped in Complete-, Failure- or
 * SuccessDispatcher. Before completion they are queued; on completion notifyListeners calls each
 * one under the lock and then drops the list. A listener added after completion is dispatched at
 * once from the caller's thread through its executor. Overloads without an executor use
 * DirectExecutors.directExecutor().
 */
package app.tasks;

import taskapi.CompleteListener;
import taskapi.DirectExecutors;
import taskapi.OnCompleteListener;
import taskapi.OnFailureListener;
import taskapi.OnSuccessListener;
import taskapi.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class TaskImpl extends Task {
    private volatile boolean cancelled;
    private boolean completed;
    private Exception exception;
    private Object result;

    private final Object lock = new Object();
    private List listeners = new ArrayList();

    public TaskImpl() {
    }

    @Override
    public final Task addOnCompleteListener(final OnCompleteListener listener) {
        return addOnCompleteListener(DirectExecutors.directExecutor(), listener);
    }

    public final Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        return addOrRunListener(new CompleteDispatcher(executor, listener));
    }

    @Override
    public final Task addOnFailureListener(final OnFailureListener listener) {
        return addOnFailureListener(DirectExecutors.directExecutor(), listener);
    }

    public final Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        return addOrRunListener(new FailureDispatcher(executor, listener));
    }

    @Override
    public final Task addOnSuccessListener(final OnSuccessListener listener) {
        return addOnSuccessListener(DirectExecutors.directExecutor(), listener);
    }

    public final Task addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        return addOrRunListener(new SuccessDispatcher(executor, listener));
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            // A failed task throws here instead of returning; before completion this returns null
            // rather than waiting.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // True only after setResult, because setException leaves exception non-null. Passing
            // null to setException still counts as success.
            return completed && !isCancelled() && exception == null;
        }
    }

    public final void setException(Exception e) {
        synchronized (lock) {
            // The first completion wins: any later setResult or setException leaves the outcome
            // and the listeners unchanged.
            if (!completed) {
                completed = true;
                exception = e;
                lock.notifyAll();
                // Listeners run with lock held, so with the direct executor their callbacks
                // execute here, inside the setter's lock.
                notifyListeners();
            }
        }
    }

    public final void setResult(Object result) {
        synchronized (lock) {
            if (!completed) {
                completed = true;
                this.result = result;
                lock.notifyAll();
                notifyListeners();
            }
        }
    }

    private Task addOrRunListener(CompleteListener listener) {
        // The completed check and the add share one lock hold. A listener is therefore either
        // queued before completion and notified later, or sees completed as true and is dispatched
        // now, outside the lock.
        boolean dispatch = false;
        synchronized (lock) {
            dispatch = isComplete();
            if (!dispatch) {
                listeners.add(listener);
            }
        }
        if (dispatch) {
            listener.onComplete(this);
        }
        return this;
    }

    /**
     * Reached only from the setters, with lock already held. A listener that throws ends the loop;
     * its exception leaves the setter, wrapped in RuntimeException if it was a checked exception.
     */
    private void notifyListeners() {
        synchronized (lock) {
            for (CompleteListener cl : (List<CompleteListener>) listeners) {
                try {
                    cl.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Once completed is true, addOrRunListener never reaches the list again, so dropping
            // it here is safe.
            listeners = null;
        }
    }

}
