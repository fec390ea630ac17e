/*
 * Disposable handle that undoes one registration, chosen by variant. Variant 0 removes a Runnable
 * from the callbacks of the HandlerContext's field c. Other variants detach a listener function
 * from the MulticastFileObserver kept for a file path, and tear that observer down once it has no
 * listeners left.
 */
package unnamed;

import androidx.datastore.core.MulticastFileObserver;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class ListenerDisposable implements DisposableHandle {
    public final int variant;
    public final Object owner;
    public final Object callback;

    public ListenerDisposable(Object obj, Object obj2, int i) {
        this.variant = i;
        this.owner = obj;
        this.callback = obj2;
    }

    @Override
    public final void dispose() {
        switch (this.variant) {
            case 0:
                ((HandlerContext) this.owner).c.removeCallbacks((Runnable) this.callback);
                return;
            default:
                String filePath = (String) this.owner;
                Function1<Integer, Unit> observer = (Function1) this.callback;
                Object obj = MulticastFileObserver.c;
                // All reads and writes of the shared path map d and the listener set a happen here
                // under MulticastFileObserver.c, so the removal and the empty check see the same
                // state.
                synchronized (obj) {
                    MulticastFileObserver.b.getClass();
                    LinkedHashMap linkedHashMap = MulticastFileObserver.d;
                    MulticastFileObserver multicastFileObserver = (MulticastFileObserver) linkedHashMap.get(filePath);
                    // A path that has no observer in the map leaves nothing to do.
                    if (multicastFileObserver != null) {
                        multicastFileObserver.a.remove(observer);
                        // Stop watching once the last listener for this path is gone
                        if (multicastFileObserver.a.isEmpty()) {
                            // The entry leaves the map before stopWatching, and both happen under
                            // the lock, so a later lookup under the same lock cannot find the
                            // stopped observer.
                            linkedHashMap.remove(filePath);
                            multicastFileObserver.stopWatching();
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }
}
