// Stand-in for Guava's ListenableFuture (com.google.common.util.concurrent): a Future that runs listeners when done.
package futures;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ObservableFuture extends Future<Object> {
    void addListener(Runnable listener, Executor executor);
}
