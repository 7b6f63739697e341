// Stand-in for Play services' Api descriptor (obfuscated, merged into internal.ads): the auth API constant's type.
package com.google.android.gms.internal.ads;

public final class J6_2 {
}
