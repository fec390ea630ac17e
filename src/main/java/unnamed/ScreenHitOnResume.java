/*
 * Reports a screen hit to an analytics delegate each time the observed lifecycle sends ON_RESUME,
 * so returning to the screen counts again. The screen model is built from the id, key and name
 * captured at construction, and its last two fields are left null.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate;
import ru.galnelio.feature_analytics.model.ScreenKey;
import ru.galnelio.feature_analytics.model.ScreenModel;

public final class ScreenHitOnResume implements LifecycleEventObserver {
    public final ScreenHitDelegate delegate;
    public final int screenId;
    public final ScreenKey screenKey;
    public final String screenName;

    public ScreenHitOnResume(ScreenHitDelegate delegate, int id, ScreenKey key, String name) {
        this.delegate = delegate;
        this.screenId = id;
        this.screenKey = key;
        this.screenName = name;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every other lifecycle event, including ON_START and ON_PAUSE, is ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            this.delegate.onScreenHit(new ScreenModel(this.screenId, this.screenKey, this.screenName, null, null));
        }
    }
}
