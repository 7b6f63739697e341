// Stand-in for WorkManager's TaskExecutor (androidx.work.impl.utils.taskexecutor): runs work off the main thread.
package workutil;

public interface BackgroundExecutor {
    void runInBackground(Runnable task);
}
