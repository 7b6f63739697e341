// Stand-in for the Flutter google_sign_in plugin's BackgroundTaskRunner lambda: runs a callable and completes the future with its outcome.
package runners;

import app.tasks.BaseFuture;

import java.util.concurrent.Callable;

public final class CallableRunner implements Runnable {
    private final BaseFuture future;
    private final Callable<?> task;

    public CallableRunner(futures.ObservableFuture future, int kind, Callable<?> task) {
        this.future = (BaseFuture) future;
        this.task = task;
    }

    @Override
    public void run() {
        if (future.isCancelled()) {
            return;
        }
        try {
            future.set(task.call());
        } catch (Throwable t) {
            future.setException(t);
        }
    }
}
