// Stand-in for Flutter's TextInputPlugin MinMax finder (io.flutter.plugin.editing): widens bounds by transformed points.
package com.google.android.gms.internal.measurement

class J1_2(private val affine: Boolean, private val m: DoubleArray, private val minMax: DoubleArray) {
    fun d(x: Double, y: Double) {
        val w = if (affine) 1.0 else 1 / (m[3] * x + m[7] * y + m[15])
        val tx = (m[0] * x + m[4] * y + m[12]) * w
        val ty = (m[1] * x + m[5] * y + m[13]) * w
        if (tx < minMax[0]) minMax[0] = tx else if (tx > minMax[1]) minMax[1] = tx
        if (ty < minMax[2]) minMax[2] = ty else if (ty > minMax[3]) minMax[3] = ty
    }
}
