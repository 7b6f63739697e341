// Stand-in for Firebase Analytics' AppMeasurementDynamiteService (com.google.android.gms.measurement.internal): its hub.
package com.google.android.gms.measurement.internal

import analytics.AnalyticsHub

class AppMeasurementDynamiteService {
    lateinit var b: AnalyticsHub
}
