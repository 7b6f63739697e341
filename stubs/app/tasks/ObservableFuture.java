// Stand-in for Guava's ListenableFuture as app.tasks names it: the same contract, with Object results.
package app.tasks;

import com.google.common.util.concurrent.ListenableFuture;

public interface ObservableFuture extends ListenableFuture<Object> {
}
