// Stand-in for AndroidX CallbackToFutureAdapter.Resolver (androidx.concurrent.futures): attaches a completer.
package futures

interface CompleterResolver {
    fun transform(completer: FutureCompleter?): Any?
}
