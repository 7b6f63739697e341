// Stand-in for Play services' Task (com.google.android.gms.tasks): the outcome of an asynchronous operation.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract TResult getResult();

    public abstract boolean isSuccessful();

    public abstract Exception getException();
}
