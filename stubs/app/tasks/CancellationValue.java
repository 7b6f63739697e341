// Stand-in for Guava's AbstractFuture.Cancellation: the value a cancelled future holds.
package app.tasks;

public final class CancellationValue {
}
