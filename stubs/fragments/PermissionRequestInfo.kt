// Stand-in for AndroidX FragmentManager.LaunchedFragmentInfo (androidx.fragment.app): who asked, with which code.
package fragments

class PermissionRequestInfo(val who: String?, val requestCode: Int)
