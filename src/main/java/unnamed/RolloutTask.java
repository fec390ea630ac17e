/*
 * One class implements five callback interfaces, and each interface method reads first, second and
 * third as its own types. accept forwards a media load event, apply delegates to a screenshot
 * helper, execute stores a transport event and schedules upload, and onSuccess publishes rollout
 * state. Only then() reads kind: 0 opens the remote config realtime connection, 1 relays a task
 * outcome, and any other value activates a fetched config. The interface the caller uses the
 * object through, together with kind for then(), must match what the three slots actually hold.
 */
package unnamed;

import android.app.ActivityManager;
import android.util.Log;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RolloutTask implements Continuation, SynchronizationGuard.CriticalSection, Consumer, OnSuccessListener, FunctionWithThrowable {

    /**
     * Read only by then(): 0 and 1 have their own cases and every other value takes the activation
     * case.
     */
    public final int kind;

    public final Object first;

    public final Object second;
    public final Object third;

    /**
     * kind is the last parameter, after the three payload objects.
     */
    public RolloutTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // androidx.media3.common.util.Consumer
    public void accept(Object value) {
        MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.first;
        MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.second;
        MediaLoadData mediaLoadData = (MediaLoadData) this.third;
        MediaSourceEventListener mediaSourceEventListener = (MediaSourceEventListener) value;
        // Hands the dispatcher's field a, the period id and the load data to the listener's b
        // method. This runs once for each listener the consumer is applied to.
        mediaSourceEventListener.b(eventDispatcher.a, mediaPeriodId, mediaLoadData);
    }

    @Override // io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
    public Object apply(Object value) {
        // Pure delegation: the three captured objects and the ActivityManager argument go to the
        // static d0.a.
        return io.appmetrica.analytics.screenshot.impl.d0.a((io.appmetrica.analytics.screenshot.impl.g0) this.first, (io.appmetrica.analytics.screenshot.impl.d0) this.second, (io.appmetrica.analytics.screenshot.impl.n) this.third, (ActivityManager) value);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Inside the critical section the event is first saved to the SQLite store and then a job
        // is scheduled for the same context with 1 and false, so scheduling happens after the
        // event is stored. Returns null as there is no value.
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventInternal eventInternal = (EventInternal) this.third;
        ((SQLiteEventStore) defaultScheduler.d).v(transportContext, eventInternal);
        ((JobInfoScheduler) defaultScheduler.a).a(transportContext, 1, false);
        return null;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        URL url;
        Task connectionTask;
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ConfigRealtimeHttpClient configRealtimeHttpClient = (ConfigRealtimeHttpClient) first;
                Task tokenTask = (Task) second;
                Task idTask = (Task) third;
                int[] array = ConfigRealtimeHttpClient.s;
                // The token task is checked first, so if both tasks failed the error reports the
                // token failure, with that task's exception as the cause.
                if (!tokenTask.q()) {
                    return Tasks.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.l()));
                }
                if (!idTask.q()) {
                    return Tasks.d(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.l()));
                }
                try {
                    try {
                        // The URL is built from the client's own field n through c.
                        url = new URL(configRealtimeHttpClient.c(configRealtimeHttpClient.n));
                    } catch (MalformedURLException malformedUrlException) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed");
                        url = null;
                    }
                    // Opening the connection can throw IOException, which the outer catch turns
                    // into a failed task.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    // The results are read only after both tasks were confirmed successful above.
                    String token = ((InstallationTokenResult) tokenTask.m()).a();
                    // Adds the installation id and auth token to the connection before it is
                    // wrapped in a completed task.
                    configRealtimeHttpClient.i(httpURLConnection, (String) idTask.m(), token);
                    connectionTask = Tasks.e(httpURLConnection);
                } catch (IOException e) {
                    connectionTask = Tasks.d(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
                }
                return connectionTask;
            case 1:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) first;
                AtomicBoolean atomicBoolean = (AtomicBoolean) second;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) third;
                // Three outcomes: success copies the result, failure copies the exception, and a
                // task with neither (cancelled) only flips the flag. getAndSet returns the old
                // value, so the first such task sets it to true and does nothing, and a later one
                // finds true and cancels the token source.
                if (task.q()) {
                    taskCompletionSource.d(task.m());
                } else if (task.l() != null) {
                    taskCompletionSource.c(task.l());
                } else if (atomicBoolean.getAndSet(true)) {
                    cancellationTokenSource.a();
                }
                // Always returns a completed task with a null result; the real outcome goes
                // through the completion source.
                return Tasks.e(null);
            default:
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) first;
                Task newConfigTask = (Task) second;
                Task currentConfigTask = (Task) third;
                // No usable fetched config means there is nothing to activate, so the task
                // completes with false.
                if (!newConfigTask.q() || newConfigTask.m() == null) {
                    return Tasks.e(Boolean.FALSE);
                }
                ConfigContainer configContainer = (ConfigContainer) newConfigTask.m();
                // The current config is compared only when its task succeeded and it is not null.
                // An equal field c counts as unchanged and gives false without writing anything.
                if (currentConfigTask.q()) {
                    ConfigContainer currentContainer = (ConfigContainer) currentConfigTask.m();
                    if (currentContainer != null && configContainer.c.equals(currentContainer.c)) {
                        return Tasks.e(Boolean.FALSE);
                    }
                }
                // Otherwise the fetched container goes to d.d, and ActivateConfigContinuation runs
                // on executor b; the task from that chain is returned.
                return firebaseRemoteConfig.d.d(configContainer).i(firebaseRemoteConfig.b, new ActivateConfigContinuation(firebaseRemoteConfig));
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object result) {
        RolloutsStateSubscriptionsHandler rolloutsStateSubscriptionsHandler = (RolloutsStateSubscriptionsHandler) this.first;
        Task task = (Task) this.second;
        RolloutsStateSubscriber rolloutsStateSubscriber = (RolloutsStateSubscriber) this.third;
        ConfigContainer configContainer = (ConfigContainer) result;
        try {
            // The value published comes from the captured task's result, not from the result
            // argument. A null container publishes nothing.
            ConfigContainer currentContainer = (ConfigContainer) task.m();
            if (currentContainer != null) {
                // The container is converted with b.a and the subscriber is notified on executor c
                // through a RolloutsListenerRunnable of kind 1.
                rolloutsStateSubscriptionsHandler.c.execute(new RolloutsListenerRunnable(rolloutsStateSubscriber, rolloutsStateSubscriptionsHandler.b.a(currentContainer), 1));
            }
        } catch (FirebaseRemoteConfigException e) {
            // A FirebaseRemoteConfigException is logged as a warning and dropped, so this update
            // is skipped and later updates are still delivered.
            Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
        }
    }
}
