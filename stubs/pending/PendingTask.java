// Stand-in for Play services' Task (com.google.android.gms.tasks) as the auth service client returns it: a finished call's result or exception.
package pending;

import com.google.android.gms.tasks.Task;

public final class PendingTask extends Task<Object> {
    private final Object result;
    private final Exception exception;

    public PendingTask(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public Object getResult() {
        return result;
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }
}
