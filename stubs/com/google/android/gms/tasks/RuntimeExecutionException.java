// Stand-in for Google Play services' com.google.android.gms.tasks.RuntimeExecutionException:
// the unchecked wrapper of a failed task's exception.
package com.google.android.gms.tasks;

public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
