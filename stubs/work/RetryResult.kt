// Stand-in for WorkManager's ListenableWorker.Result.Retry (androidx.work).
package work

class RetryResult
