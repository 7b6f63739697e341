// Stand-in for WorkManager's WorkForegroundUpdater (androidx.work.impl.utils): the executor its updates run on.
package workutil

class ForegroundNotifier(@JvmField val executor: BackgroundExecutor)
