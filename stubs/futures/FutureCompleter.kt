// Stand-in for AndroidX CallbackToFutureAdapter.Completer (androidx.concurrent.futures), used as a type.
package futures

class FutureCompleter
