// Stand-in for Guava's InternalFutureFailureAccess (com.google.common.util.concurrent.internal): base of futures that expose a failure.
package futurebase;

public abstract class FailureAccess {
}
