// Stand-in for Kotlin's EmptyCoroutineContext (kotlin.coroutines).
package coroutinecontext

object EmptyContext
