// Stand-in for Play services' Continuation (com.google.android.gms.tasks): maps a finished task to a result.
package taskcore;

import com.google.android.gms.tasks.Task;

public interface Continuation {
    Object then(Task<?> task) throws Exception;
}
