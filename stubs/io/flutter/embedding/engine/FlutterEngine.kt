// Stand-in for Flutter's FlutterEngine (io.flutter.embedding.engine): holds the Dart executor its channels talk through
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor

class FlutterEngine(context: Context) {
    val dartExecutor = DartExecutor()
}
