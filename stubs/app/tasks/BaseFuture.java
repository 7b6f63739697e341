// Stand-in for Guava's AbstractFuture (com.google.common.util.concurrent): completes once with a value, failure or cancellation, then runs its listeners.
package app.tasks;

import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;

public class BaseFuture extends InternalFutureFailureAccess implements ObservableFuture {
    private static final LazyLogger log = new LazyLogger();
    private static final Object NULL = new Object();
    public volatile Object value;
    private List<Runnable> listeners = new ArrayList<>();

    public boolean set(Object v) {
        return complete(v == null ? NULL : v);
    }

    public boolean setException(Throwable t) {
        return complete(new FailureValue(t));
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // This stub ignores mayInterruptIfRunning and never interrupts the task, while Guava's
        // cancel(true) calls interruptTask() and lets wasInterrupted() report it.
        return complete(new CancellationValue());
    }

    private boolean complete(Object v) {
        List<Runnable> pending;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = v;
            pending = listeners;
            listeners = null;
            notifyAll();
        }
        for (Runnable r : pending) {
            r.run();
        }
        return true;
    }

    /**
     * A null listener or executor is accepted here and a null executor only fails later as a
     * logged NullPointerException, whereas Guava throws NullPointerException from addListener at
     * once.
     */
    @Override
    public void addListener(Runnable listener, Executor executor) {
        Runnable r = () -> {
            try {
                executor.execute(listener);
            } catch (RuntimeException e) {
                log.getLogger().log(Level.SEVERE, "RuntimeException while executing runnable " + listener + " with executor " + executor, e);
            }
        };
        synchronized (this) {
            if (listeners != null) {
                listeners.add(r);
                return;
            }
        }
        r.run();
    }

    @Override
    protected Throwable tryInternalFastPathGetFailure() {
        Object v = value;
        return this instanceof FastPathFuture && v instanceof FailureValue ? ((FailureValue) v).cause : null;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancellationValue;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == null) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = end - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    private Object result() throws ExecutionException {
        Object v = value;
        if (v instanceof CancellationValue) {
            throw new CancellationException("Task was cancelled.");
        }
        if (v instanceof FailureValue) {
            throw new ExecutionException(((FailureValue) v).cause);
        }
        return v == NULL ? null : v;
    }
}
