// Stand-in for Play services' OnSuccessListener (com.google.android.gms.tasks).
package taskcore;

public interface SuccessListener {
    void onSuccess(Object result);
}
