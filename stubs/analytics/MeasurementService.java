// Stand-in for Firebase Analytics' measurement service interface (zzgb).
package analytics;

import android.os.RemoteException;

public interface MeasurementService {
    void setCurrentScreen(long id, String name, String className, String packageName) throws RemoteException;
}
