/*
 * Passes each consumed payload, together with one fixed Activity, to one of two methods on a Wk
 * handler. The kind code given at construction decides which of the two methods is called.
 */
package unnamed;

import android.app.Activity;

import io.appmetrica.analytics.impl.Wk;

public final class ActivityConsumer implements io.appmetrica.analytics.impl.ae {
    public final int kind;
    public final Wk handler;
    public final Activity activity;

    public ActivityConsumer(Wk wk, Activity activity, int i) {
        this.kind = i;
        this.handler = wk;
        this.activity = activity;
    }

    @Override // io.appmetrica.analytics.impl.ae
    public final void consume(Object obj) {
        // Kind 0 calls handler.a, and every other kind value, not only 1, calls handler.b. Both
        // branches cast the argument to hc, so a payload of any other type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                io.appmetrica.analytics.impl.hc payload = (io.appmetrica.analytics.impl.hc) obj;
                this.handler.a(activity, payload);
                break;
            default:
                Activity activity2 = this.activity;
                io.appmetrica.analytics.impl.hc payload2 = (io.appmetrica.analytics.impl.hc) obj;
                this.handler.b(activity2, payload2);
                break;
        }
    }
}
