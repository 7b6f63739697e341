// Stand-in for Guava's AbstractFuture.Failure: the value a failed future holds.
package app.tasks;

public final class FailureValue {
    public final Throwable cause;

    public FailureValue(Throwable cause) {
        this.cause = cause;
    }
}
