/*
 * Implements F8 by forwarding b() to the static Qd.b() and returning its result unchanged.
 */
package unnamed;

import io.appmetrica.analytics.impl.F8;
import io.appmetrica.analytics.impl.Qd;

public final class AppMetricaPrivacyBridge implements F8 {
    @Override
    public final boolean b() {
        return Qd.b();
    }
}
