// Stand-in for FlutterFire's plugin registry (firebase_core): results kept by plugin name
package taskbridge

object ResultRegistry {
    val results = HashMap<String, Any?>()
}
