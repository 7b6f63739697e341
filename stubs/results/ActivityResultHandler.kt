// Stand-in for AndroidX ActivityResultCallback (androidx.activity.result) as FragmentManager's permissions launcher uses it.
package results

interface ActivityResultHandler {
    fun onRequestPermissionsResult(result: Any?)
}
