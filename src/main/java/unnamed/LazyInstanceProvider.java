/*
 * Supplies a value chosen by action each time get is called, wherever a Provider is expected.
 * Depending on action, the value is an empty set, a new single-thread scheduled executor, a gauge
 * manager result, or null.
 */
package unnamed;

import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;
import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.Collections;
import java.util.concurrent.Executors;

public final class LazyInstanceProvider implements Provider {
    public final int action;

    public LazyInstanceProvider(int action) {
        this.action = action;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.action) {
            case 0:
                // Returns the shared immutable empty set, so callers must not add to it.
                return Collections.EMPTY_SET;
            case 1:
                // The static field is read and discarded, which initializes its class if that has
                // not happened yet, and then null is returned. The default branch does the same.
                Store store = FirebaseMessaging.l;
                return null;
            case 2:
                // Each get creates a separate executor rather than reusing one.
                return Executors.newSingleThreadScheduledExecutor();
            case 3:
                return GaugeManager.c();
            case 4:
                return GaugeManager.b();
            case 5:
                return null;
            default:
                DefaultClock clock = RemoteConfigComponent.j;
                return null;
        }
    }
}
