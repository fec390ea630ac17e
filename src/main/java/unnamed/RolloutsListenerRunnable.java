/*
 * Packages a rollouts-state delivery as a Runnable, so that calling run later hands the captured
 * RolloutsState to the captured subscriber's onRolloutsStateChanged. The subscriber and state are
 * set at construction and cannot be replaced.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsListenerRunnable implements Runnable {

    public final int variant;

    public final RolloutsStateSubscriber subscriber;
    public final RolloutsState state;

    public RolloutsListenerRunnable(RolloutsStateSubscriber rolloutsStateSubscriber, RolloutsState rolloutsState, int variant) {
        this.variant = variant;
        this.subscriber = rolloutsStateSubscriber;
        this.state = rolloutsState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int variant = this.variant;
        RolloutsState rolloutsState = this.state;
        RolloutsStateSubscriber rolloutsStateSubscriber = this.subscriber;
        // Both branches make the same call, so every variant value gives the same result.
        switch (variant) {
            case 0:
                ((CrashlyticsRemoteConfigListener) rolloutsStateSubscriber).onRolloutsStateChanged(rolloutsState);
                break;
            default:
                ((CrashlyticsRemoteConfigListener) rolloutsStateSubscriber).onRolloutsStateChanged(rolloutsState);
                break;
        }
    }
}
