/*
 * Intent check for the J1 owner, where kind picks one of three static J1 methods to run on the
 * intent: kind 0 uses b, kind 1 uses a, and any other value uses c, and the boolean is returned as
 * is.
 */
package unnamed;

import android.content.Intent;

import io.appmetrica.analytics.impl.H1;
import io.appmetrica.analytics.impl.J1;

public final class IntentFilterCheck implements H1 {
    public final int kind;
    public final J1 owner;

    public IntentFilterCheck(J1 source, int i) {
        this.kind = i;
        this.owner = source;
    }

    @Override // io.appmetrica.analytics.impl.H1
    public final boolean a(Intent intent) {
        boolean matches;
        switch (this.kind) {
            case 0:
                matches = J1.b(this.owner, intent);
                return matches;
            case 1:
                matches = J1.a(this.owner, intent);
                return matches;
            default:
                matches = J1.c(this.owner, intent);
                return matches;
        }
    }
}
