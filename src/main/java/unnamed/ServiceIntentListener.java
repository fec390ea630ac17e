/*
 * Forwards a service intent to the handler object stored at construction, chosen by type. Types 0
 * and 1 pass a lifecycle observer and the intent to two different static methods of ad. Any other
 * type calls d on a B1 instance.
 */
package unnamed;

import android.content.Intent;

import io.appmetrica.analytics.impl.B1;
import io.appmetrica.analytics.impl.I1;
import io.appmetrica.analytics.modulesapi.internal.service.ModuleServiceLifecycleObserver;

public final class ServiceIntentListener implements I1 {
    public final int type;
    public final Object action;

    /**
     * The object's runtime type must match the branch: ModuleServiceLifecycleObserver for types 0
     * and 1, and B1 otherwise. A mismatch makes a() throw a ClassCastException.
     */
    public ServiceIntentListener(int i, Object obj) {
        this.type = i;
        this.action = obj;
    }

    @Override
    public final void a(Intent intent) {
        int type = this.type;
        Object action = this.action;
        switch (type) {
            case 0:
                io.appmetrica.analytics.impl.ad.a((ModuleServiceLifecycleObserver) action, intent);
                break;
            case 1:
                io.appmetrica.analytics.impl.ad.b((ModuleServiceLifecycleObserver) action, intent);
                break;
            default:
                ((B1) action).d(intent);
                break;
        }
    }
}
