// Stand-in for Flutter's FlutterEngineCache (io.flutter.embedding.engine): engines kept by id
package F9

import io.flutter.embedding.engine.FlutterEngine

class b_2 {
    @JvmField
    val a = HashMap<String, FlutterEngine>()

    companion object {
        private val instance = b_2()

        @JvmStatic
        fun d(): b_2 = instance
    }
}
