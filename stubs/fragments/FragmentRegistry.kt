// Stand-in for AndroidX FragmentManager (androidx.fragment.app): pending permission requests and the fragment store.
package fragments

import java.util.ArrayDeque

class FragmentRegistry {
    val pendingPermissionRequests = ArrayDeque<PermissionRequestInfo>()
    val store = Store()

    class Store {
        val fragments = HashMap<String, Member>()

        fun findByWho(who: String?): Member? = fragments[who]
    }

    // A fragment; apps override the result callback, which does nothing by default.
    open class Member {
        open fun deliverPermissionResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {}
    }
}
