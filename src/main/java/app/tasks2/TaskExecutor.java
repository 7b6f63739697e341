/*
 * Runs Callable tasks on a ThreadPoolExecutor and delivers each finished future to a
 * ResultCallback on the main thread via MainThreadExecutor. The no-argument constructor gives one
 * worker, so tasks run one at a time in order; the other gives a pool that grows on demand and
 * lets idle threads end after 60 seconds.
 */
package app.tasks2;

import app.tasks.CancellableFuture;

import runners.CallableRunner;
import runners.CallbackRunner;

import com.google.common.util.concurrent.ListenableFuture;
import com.yandex.mobile.ads.impl.P1_2;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    public final ThreadPoolExecutor executor;

    public TaskExecutor() {
        // With an unbounded queue the pool never grows past one thread, so extra submissions wait
        // instead of running in parallel.
        executor = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    public TaskExecutor(P1_2 threadFactory) {
        // A SynchronousQueue holds no tasks, so each submission either reuses an idle thread or
        // starts a new one.
        executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    // Runs the task in the background and hands the finished future to the callback on the main thread.
    public void submit(Callable task, ResultCallback resultCallback) {
        // The future exists before the task starts so the runner can complete it; by the
        // ListenableFuture contract, a listener added after completion still runs.
        ListenableFuture cancellableFuture = new CancellableFuture();
        this.executor.execute(new CallableRunner(cancellableFuture, 2, task));
        cancellableFuture.addListener(new CallbackRunner(resultCallback, 3, cancellableFuture), new MainThreadExecutor());
    }
}
