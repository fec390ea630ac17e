/*
 * One holder serves two unrelated asynchronous callbacks through five untyped slots. Used as a
 * CallbackToFutureAdapter.Resolver, attachCompleter reads the slots as an Executor, a Tracer, a
 * String, a Function0 and a MutableLiveData, and schedules a TracedOperationRunnable with the
 * completer. Used as a Task Continuation, then reads the same slots as a ConfigFetchHandler, two
 * Firebase Installations tasks, a fetch Date and a custom-signals HashMap, and turns them into a
 * fetch Task. An instance must be built with the slot types of the interface it is used through,
 * or that method's casts fail.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Tracer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared holder: the five slots are read as different types depending on which interface is invoked.
public final class RemoteConfigFetchCallback implements Continuation, CallbackToFutureAdapter.Resolver {

    /**
     * Holds the Executor for attachCompleter and the ConfigFetchHandler for then.
     */
    public final Object executor;

    /**
     * Holds the Tracer for attachCompleter and the installation ID task for then.
     */
    public final Object tracer;

    /**
     * Holds the String name for attachCompleter and the installation token task for then.
     */
    public final Object name;

    /**
     * Holds the Function0 for attachCompleter and the fetch Date for then.
     */
    public final Object callback;

    /**
     * Holds the MutableLiveData for attachCompleter and the custom-signals HashMap for then.
     */
    public final Object liveData;

    public RemoteConfigFetchCallback(Object executor, Object tracer, Object name, Object callback, Object liveData) {
        this.executor = executor;
        this.tracer = tracer;
        this.name = name;
        this.callback = callback;
        this.liveData = liveData;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Executor executor = (Executor) this.executor;
        Tracer tracer = (Tracer) this.tracer;
        String name = (String) this.name;
        Function0 callback = (Function0) this.callback;
        MutableLiveData liveData = (MutableLiveData) this.liveData;
        // The work is only scheduled here, and the completer passes to TracedOperationRunnable,
        // which must complete it later. The returned Unit serves as the future's debug tag.
        executor.execute(
                new TracedOperationRunnable(tracer, name, callback, liveData, completer)
        );
        return Unit.INSTANCE;
    }

    @Override
    public Object then(Task task) {
        ConfigFetchHandler configFetchHandler = (ConfigFetchHandler) this.executor;
        Task installationIdTask = (Task) this.tracer;
        Task installationTokenTask = (Task) this.name;
        Date fetchTime = (Date) this.callback;
        HashMap customSignals = (HashMap) this.liveData;
        int[] statusCodes = ConfigFetchHandler.k;
        // The ID task is checked first, so if both tasks fail, only the ID error is reported, with
        // that task's l() attached as the cause.
        if (!installationIdTask.q()) {
            Task failedTask = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", installationIdTask.l()));

            return failedTask;
        }
        if (!installationTokenTask.q()) {
            Task failedTask2 = Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", installationTokenTask.l()));
            return failedTask2;
        }
        String installationId = (String) installationIdTask.m();
        String authToken = ((InstallationTokenResult) installationTokenTask.m()).a();
        try {
            // A FirebaseRemoteConfigException thrown by the handler becomes a failed Task, so
            // callers see every error through the returned Task and never as a thrown exception.
            ConfigFetchHandler.FetchResponse fetchResponse = configFetchHandler.a(installationId, authToken, fetchTime, customSignals);
            // A nonzero fetchResponse.a returns the response at once. When it is zero, the result
            // is a further task built from f.d(fetchResponse.b), continued on handler.c with a
            // MultiListenerAdapter that holds the response.
            if (fetchResponse.a != 0) {
                Task completedTask = Tasks.forResult(fetchResponse);
                return completedTask;
            } else {
                Task chainedTask = configFetchHandler.f.d(fetchResponse.b).s(configFetchHandler.c, new MultiListenerAdapter(12, fetchResponse));
                return chainedTask;
            }
        } catch (FirebaseRemoteConfigException firebaseRemoteConfigException) {
            Task failedTask3 = Tasks.forException(firebaseRemoteConfigException);
            return failedTask3;
        }
    }
}
