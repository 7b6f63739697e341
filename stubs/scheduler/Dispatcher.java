// Stand-in for kotlinx.coroutines' CoroutineDispatcher: runs a block for a context.
package scheduler;

public interface Dispatcher {
    void dispatch(Object context, Runnable block);
}
