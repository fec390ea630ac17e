/*
 * Builds a Firebase component from a ComponentContainer, choosing what to build by a type code
 * fixed at construction. The result is a heartbeat controller, or the messaging, performance or
 * remote config component that each registrar produces. The stored qualifier is used in every
 * branch: for the heartbeat controller it selects the executor, and in the other branches it is
 * handed to the registrar.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class FirebaseComponentFactory implements ComponentFactory {
    public final int type;
    public final Qualified qualifier;

    public FirebaseComponentFactory(Qualified qualified, int i) {
        this.type = i;
        this.qualifier = qualified;
    }

    @Override
    public final Object c(ComponentContainer componentContainer) {
        switch (this.type) {
            case 0:
                Context context = (Context) componentContainer.a(Context.class);
                FirebaseApp firebaseApp = (FirebaseApp) componentContainer.a(FirebaseApp.class);
                // Context and FirebaseApp are fetched from the container by class. The value
                // looked up through the qualifier is cast to Executor, so any other registered
                // type would fail here with a ClassCastException.
                return new DefaultHeartBeatController(context, firebaseApp.d(), componentContainer.d(Qualified.a(HeartBeatConsumer.class)), componentContainer.c(UserAgentPublisher.class), (Executor) componentContainer.f(this.qualifier));
            case 1:
                // Types 1 and 2 delegate entirely to their registrars, passing the qualifier and
                // the container.
                return FirebaseMessagingRegistrar.a(this.qualifier, componentContainer);
            case 2:
                return FirebasePerfRegistrar.b(this.qualifier, componentContainer);
            // Any type other than 0, 1 or 2 builds the remote config component.
            default:
                return RemoteConfigRegistrar.a(this.qualifier, componentContainer);
        }
    }
}
