// Stand-in for Play services' PhenotypeFlag.maybeInit (internal.auth): the in-memory flags need no setup.
package com.google.android.gms.internal.auth;

import android.content.Context;

public final class m_2 {
    public static void d(Context context) {
    }
}
