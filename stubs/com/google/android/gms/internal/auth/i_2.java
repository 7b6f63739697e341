// Stand-in for an R8-merged Play services class (internal.auth): a description node (c value, d next) and a callback.
package com.google.android.gms.internal.auth;

public final class i_2 {
    public Object c;
    public Object d;

    public i_2(char name, int kind) {
    }

    // as an EditText helper: keeps its field
    public android.widget.EditText editText;

    public i_2(android.widget.EditText editText) {
        this.editText = editText;
    }

    // as a callback: keeps the failure (n) or the success (r) it is told of
    public Throwable failure;
    public boolean succeeded;

    public void n(Throwable failure) {
        this.failure = failure;
    }

    public void r() {
        succeeded = true;
    }
}
