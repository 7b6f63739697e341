// Stand-in for WorkManager's SettableFuture (androidx.work.impl.utils.futures): a settable future that can follow another.
package workfuture;

import app.tasks.BaseFuture;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public class MutableFuture extends BaseFuture {
    /**
     * Unlike WorkManager's setFuture, this returns nothing and never passes this future's
     * cancellation back to the source.
     */
    public void setFuture(ListenableFuture<?> source) {
        source.addListener(() -> {
            if (source.isCancelled()) {
                cancel(false);
                return;
            }
            try {
                set(source.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (InterruptedException e) {
                setException(e);
            }
        }, Runnable::run);
    }
}
