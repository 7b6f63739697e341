// Stand-in for the Flutter google_sign_in plugin's BackgroundTaskRunner listener lambda: hands the finished future to the callback.
package runners;

import app.tasks.CancellableFuture;
import app.tasks2.ResultCallback;
import com.google.common.util.concurrent.ListenableFuture;

public final class CallbackRunner implements Runnable {
    private final ResultCallback callback;
    private final ListenableFuture<?> future;

    public CallbackRunner(ResultCallback callback, int kind, ListenableFuture<?> future) {
        this.callback = callback;
        this.future = future;
    }

    @Override
    public void run() {
        callback.onResult((CancellableFuture) future);
    }
}
