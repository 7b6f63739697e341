/*
 * Reports cancellation when the future's stored value is a CancellationValue.
 */
package app.tasks;

public final class CancellableFuture extends BaseFuture implements FastPathFuture { @Override public final boolean isCancelled() { return this.value instanceof CancellationValue; } }
