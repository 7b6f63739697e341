// Stand-in for the Crashlytics Flutter plugin's FlutterError (io.flutter.plugins.firebase.crashlytics).
package io.flutter.plugins.firebase.crashlytics

class FlutterError(message: String?) : Exception(message)
