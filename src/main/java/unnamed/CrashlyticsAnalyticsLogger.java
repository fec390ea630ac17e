/*
 * Crashlytics analytics event logger backed by an AnalyticsDeferredProxy. Each event Bundle is
 * forwarded to the object held in the proxy. A breadcrumb handler can be added to the proxy's list
 * while the proxy's lock is held.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;

public final class CrashlyticsAnalyticsLogger
implements AnalyticsEventLogger {
    public final AnalyticsDeferredProxy deferredProxy;

    public CrashlyticsAnalyticsLogger(AnalyticsDeferredProxy analyticsDeferredProxy) {
        this.deferredProxy = analyticsDeferredProxy;
    }

    @Override
    public void a(Bundle bundle) {
        // Forwards the bundle unchanged, with no buffering here.
        this.deferredProxy.a.a(bundle);
    }

    public void registerBreadcrumbHandler(CompositeCallbacks compositeCallbacks) {
        AnalyticsDeferredProxy analyticsDeferredProxy = this.deferredProxy;
        // Locking on the proxy makes the check and the add one step for other code that
        // synchronizes on the same proxy.
        synchronized (analyticsDeferredProxy) {
            if (analyticsDeferredProxy.b != null) {
                analyticsDeferredProxy.c.add(compositeCallbacks);
            }
            analyticsDeferredProxy.b.getClass();
            Logger.a.b("Could not register handler for breadcrumbs events.", null);
        }
    }
}
