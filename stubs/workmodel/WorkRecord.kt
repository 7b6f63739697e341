// Stand-in for WorkManager's WorkSpec (androidx.work.impl.model): the worker's class name.
package workmodel

class WorkRecord(@JvmField val workerClassName: String)
