/*
 * Wraps a single object so it can act both as a component factory and as a listener-set event.
 * create returns that same stored reference on every call, whatever container it is given.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentProvider implements ComponentFactory, ListenerSet.Event {
    /**
     * Set once by whichever constructor is used and never reassigned, so every create call hands
     * out the identical instance.
     */
    public final Object value;

    /**
     * eventTime and time are not kept. Only value is stored.
     */
    public ComponentProvider(AnalyticsListener.EventTime eventTime, Object value, long time) {
        this.value = value;
    }

    public ComponentProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return this.value;
    }

    public void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
    }
}
