// Stand-in for Guava's ListenableFuture as the futures package of app.tasks names it (same contract as futures.ObservableFuture).
package app.tasks;

public interface ObservableFuture extends futures.ObservableFuture {
}
