// Stand-in for the Flutter google_sign_in plugin's BackgroundTaskRunner lambda: runs a callable and completes the future with its outcome.
package runners;

import app.tasks.BaseFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class CallableRunner implements Runnable {
    private final BaseFuture future;
    private final Callable<?> task;

    public CallableRunner(ListenableFuture<?> future, int kind, Callable<?> task) {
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
