/*
 * Callback that receives the completed CancellableFuture after a TaskExecutor task ends.
 */
package app.tasks2;

import app.tasks.CancellableFuture;

public interface ResultCallback {
    void onResult(CancellableFuture future);
}
