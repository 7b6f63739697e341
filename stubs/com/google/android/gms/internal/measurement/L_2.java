// Stand-in for Play services' obfuscated measurement result receiver (measurement.L_2).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface L_2 {
    void j3(Bundle result) throws RemoteException;
}
