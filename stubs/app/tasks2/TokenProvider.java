// Stand-in for the Flutter google_sign_in plugin's Delegate: the context and the requested OAuth scopes.
package app.tasks2;

import android.content.Context;

import java.util.List;

public final class TokenProvider {
    public final Context context;
    public final List<String> scopes;

    public TokenProvider(Context context, List<String> scopes) {
        this.context = context;
        this.scopes = scopes;
    }
}
