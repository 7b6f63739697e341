// Stand-in for Flutter's FlutterEngineCache (io.flutter.embedding.engine): engines kept by id
package io.flutter.embedding.engine

class FlutterEngineCache {
    private val engines = HashMap<String, FlutterEngine>()

    fun get(engineId: String): FlutterEngine? = engines[engineId]

    companion object {
        private val instance = FlutterEngineCache()

        @JvmStatic
        fun getInstance(): FlutterEngineCache = instance
    }
}
