// Stand-in for Play services' obfuscated Install Referrer service proxy (measurement.z_2).
package com.google.android.gms.internal.measurement

import android.os.IBinder
import com.google.android.gms.internal.ads.F4_2

class z_2(remote: IBinder) : F4_2(remote, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService"), B_2
