// Stand-in for Google Mobile Ads' ad listener wrapper (com.google.android.gms.ads.internal): wraps a DispatchHolder.
package listeners

import dispatch.DispatchHolder

class HolderListener(val holder: DispatchHolder)
