// Stand-in for Play services' obfuscated Install Referrer service interface (measurement.B_2).
package com.google.android.gms.internal.measurement;

public interface B_2 {
}
