// Stand-in for Guava's AbstractFuture.Trusted: marks futures whose stored value may be read directly.
package app.tasks;

public interface FastPathFuture {
}
