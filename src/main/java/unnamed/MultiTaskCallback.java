/*
 * Bundles a long value with two untyped objects and serves three separate callback interfaces.
 * Each interface casts the objects to the types it expects: a transport critical section, a
 * deferred native crash component handler, and a remote config fetch continuation. The interface
 * an instance is used through decides what first and second must hold, and a mismatched pairing
 * fails with ClassCastException when called. The second constructor is a typed form of the first
 * for the uploader case.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.NativeSessionFileProvider;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.HashMap;

public final class MultiTaskCallback implements Continuation, Deferred.DeferredHandler, SynchronizationGuard.CriticalSection {
    public final long time;
    public final Object first;
    public final Object second;

    public MultiTaskCallback(long time, Object first, Object second) {
        this.first = first;
        this.time = time;
        this.second = second;
    }

    public MultiTaskCallback(Uploader uploader, TransportContext transportContext, long time) {
        this.first = uploader;
        this.second = transportContext;
        this.time = time;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        Uploader uploader = (Uploader) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventStore eventStore = uploader.c;
        // The stored time is an offset added to the value from uploader.g.a(). For example, a
        // reading of 1000 and a time of 30000 give 31000 as the next request time.
        long nextRequestTime = uploader.g.a() + this.time;
        SQLiteEventStore store = (SQLiteEventStore) eventStore;
        // The store must be the SQLite implementation or the cast fails. The write runs inside the
        // guard's critical section, and null is returned because no result is needed.
        store.p(new com.google.android.datatransport.runtime.scheduling.persistence.e(nextRequestTime, transportContext));
        return null;
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void h(Provider provider) {
        // For the deferred handler, first must be a String and second the static session data.
        // Once the provider resolves, its component must be the deferred proxy, and it gets the
        // string, the unchanged time and the session data.
        String str = (String) this.first;
        StaticSessionData staticSessionData = (StaticSessionData) this.second;
        NativeSessionFileProvider nativeSessionFileProvider = CrashlyticsNativeComponentDeferredProxy.c;
        ((CrashlyticsNativeComponentDeferredProxy) ((CrashlyticsNativeComponent) provider.get())).d(str, this.time, staticSessionData);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object g(Task task) {
        // For the continuation, first is the fetch handler and second a HashMap. The completed
        // task, the stored time and the map go to the handler's b method, and its result becomes
        // the continuation's result.
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.first;
        HashMap map = (HashMap) this.second;
        int[] intervals = ConfigFetchHandler.k;
        return configFetchHandler.b(task, this.time, map);
    }
}
