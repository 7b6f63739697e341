// Stand-in for an ads SDK's overlay screen: the activity it shows in.
package overlay

import android.app.Activity

class OverlayScreen(@JvmField val activity: Activity)
