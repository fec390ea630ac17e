/*
 * Adapts an ActivityLifecycleListener callback to one of two methods on a shared Wk target, chosen
 * by an integer fixed at construction; each event is forwarded with its activity and event
 * unchanged.
 */
package unnamed;

import android.app.Activity;

import io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityEvent;
import io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityLifecycleListener;
import io.appmetrica.analytics.impl.Wk;

public final class ActivityEventForwarder implements ActivityLifecycleListener {
    /**
     * Selects the target method: 0 routes to a, and any other value, including negatives, routes
     * to b.
     */
    public final int variant;
    public final Wk target;

    public ActivityEventForwarder(Wk wk, int variant) {
        this.variant = variant;
        this.target = wk;
    }

    @Override // io.appmetrica.analytics.coreapi.internal.lifecycle.ActivityLifecycleListener
    public final void onEvent(Activity activity, ActivityEvent activityEvent) {
        int variant = this.variant;
        Wk wk = this.target;
        switch (variant) {
            case 0:
                wk.a(activity, activityEvent);
                break;
            default:
                wk.b(activity, activityEvent);
                break;
        }
    }
}
