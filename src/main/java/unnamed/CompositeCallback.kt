/*
 * Packs many unrelated one-method callbacks into one class that holds two untyped values. Each
 * override casts first and second to the types its own use needs, and overrides with several uses
 * branch on kind. The casts are not checked against kind, so a wrong pairing throws
 * ClassCastException when the callback is called. The uses include tracing a component factory,
 * routing link clicks and running work with a cancel flag. Others record remote-config fetch
 * status, open the real-time config connection, cache a config container, delete or count upload
 * events, forward media events, fan out deferred providers and apply window insets.
 */
package unnamed

import android.content.Intent
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.work.DirectExecutor
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import ru.galnelio.feature_mediapicker_impl.MediaPickerBottomSheetDialogFragment
import ru.galnelio.feature_text_parser_api.model.HtmlLinksMetadata
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.feature_text_parser_impl.annotatedString.AnnotatedStringProvider
import ru.galnelio.libs_cloudtips.databinding.FragmentPaymentInfoBinding
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment
import ru.galnelio.osnova.di.impl.markwonPlugins.LinkClickResolverImpl

/**
 * Shared two-value callback; [kind] selects which behaviour runs where an interface has several uses.
 */
class CompositeCallback(
    val first: Any?,
    val second: Any?,
    val kind: Int,
) : LinkInteractionListener, ComponentFactory<Any?>, SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>, OnCompleteListener<Any?>, CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any?>, OnApplyWindowInsetsListener, Consumer<Any?>, Deferred.DeferredHandler<Any?>, SynchronizationGuard.CriticalSection<Any?> {
    /**
     * Wraps the factory call in a trace section named by first. The finally block ends the section
     * even when the factory throws, so begin and end stay paired.
     */
    override fun c(p1: ComponentContainer): Any? {
        val name = first as String
        val component = second as Component<*>
        try {
            Trace.beginSection(name)
            return component.f.c(p1)
        }
        finally {
            Trace.endSection()
        }
    }

    override fun b(p0: LinkAnnotation) {
        val b = (first as HtmlLinksMetadata)
        val c = second as AnnotatedStringProvider
        // Only clickable metadata handles links, and only URL annotations with a non-null link go
        // further. Any other annotation does nothing.
        if (b.clickable) {
            val url = (p0 as? LinkAnnotation.Url)
            url?.a?.let {
                when (val property = (Hyperlink.Companion.fromUrl(it))) {
                    is Hyperlink.Anchor -> {
                        // Anchors return here without reaching the resolver, while email, hashtag,
                        // mention and web links all go to the same resolver.
                        return
                    }
                    is Hyperlink.Email -> {
                        (c.linkClickResolver as LinkClickResolverImpl).resolve(property)
                    }
                    is Hyperlink.Hashtag -> {
                        (c.linkClickResolver as LinkClickResolverImpl).resolve(property)
                    }
                    is Hyperlink.Mention -> {
                        (c.linkClickResolver as LinkClickResolverImpl).resolve(property)
                    }
                    is Hyperlink.WebUrl -> {
                        (c.linkClickResolver as LinkClickResolverImpl).resolve(property)
                    }
                }
            }
        }
    }

    /**
     * Both branches register a CancelFlagSetter on the completer's future before handing the work
     * to the given executor, and the runnable shares the same flag. Kind 7 returns the label
     * setForegroundAsync and every other kind returns Unit.
     */
    override fun a(p0: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            7 -> {
                val executor = first as Executor
                val update = second as ForegroundUpdate
                val cancelled = AtomicBoolean(false)
                val cancelListener = CancelFlagSetter(cancelled, 0)
                val directExecutor = DirectExecutor.INSTANCE
                val future = p0.c
                future?.a(cancelListener, directExecutor)
                executor.execute(CompleterRunnable(cancelled, p0, update, 12))
                return "setForegroundAsync"
            }
            else -> {
                val executor = first as Executor
                val block = second as Function0<*>
                val cancelled = AtomicBoolean(false)
                val cancelListener = CancelFlagSetter(cancelled, 1)
                val directExecutor = DirectExecutor.INSTANCE
                val future = p0.c
                future?.a(cancelListener, directExecutor)
                // Codes 12 and 23 pick the CompleterRunnable behaviour for a foreground update or
                // for a plain block.
                executor.execute(CompleterRunnable(cancelled, p0, block, 23))
                return Unit
            }
        }
    }

    /**
     * Kind 3 passes the task to the fetch handler with 0L and the custom headers, kind 4 records
     * the outcome in preferences, and any other kind handles the real-time connection task.
     */
    override fun g(p0: Task<Any?>): Any? {
        when (kind) {
            3 -> {
                val fetchHandler = first as ConfigFetchHandler
                val customHeaders = second as HashMap<*, *>
                return fetchHandler.b(p0, 0L, customHeaders)
            }
            4 -> {
                val fetchHandler = first as ConfigFetchHandler
                val fetchTime = second as Date
                if (p0.q()) {
                    val prefsClient = fetchHandler.h
                    // Each write is done under prefsClient.b, so status updates from different
                    // threads do not interleave. The fetch time is stored only on this branch.
                    synchronized(prefsClient.b) {
                        prefsClient.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    // A task that is not in the q() state and has no exception writes nothing, so
                    // the stored status stays as it was.
                    val exception = p0.l()
                    if (exception != null) {
                        // Throttling is stored as status 2 and every other failure as 1, so later
                        // reads can tell the two apart.
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            val prefsClient = fetchHandler.h
                            synchronized(prefsClient.b) {
                                prefsClient.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val prefsClient = fetchHandler.h
                            synchronized(prefsClient.b) {
                                prefsClient.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // The same task is returned unchanged, so the next step in the chain sees the
                // original result or failure.
                return p0
            }
            else -> {
                val client = first as ConfigRealtimeHttpClient
                val connectionTask = second as Task<*>
                var inputStream: InputStream? = null
                var errorStream: InputStream? = null
                var responseCode: Int? = null
                try {
                    // A failed connection task becomes an IOException, so it goes through the same
                    // catch and finally path as read errors.
                    if (!connectionTask.q()) {
                        throw IOException(connectionTask.l())
                    }
                    client.f = connectionTask.m() as HttpURLConnection
                    inputStream = client.f.inputStream
                    errorStream = client.f.errorStream
                    responseCode = client.f.responseCode
                    // Only a 200 response sets c to 8 and builds and starts g. Any other code goes
                    // straight to the finally block.
                    if (responseCode == 200) {
                        synchronized(client) {
                            client.c = 8
                        }
                        client.q.e(0, ConfigSharedPrefsClient.f)
                        client.g = client.j(client.f)
                        client.g.c()
                    }
                } catch (e: IOException) {
                    // If client.e is true, the error sets c to 8 instead of logging the retry
                    // message.
                    if (client.e) {
                        synchronized(client) {
                            client.c = 8
                        }
                    } else {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            e
                        )
                    }
                } finally {
                    // The streams are closed and b is cleared on success, on IOException and on an
                    // early throw alike.
                    client.b(inputStream, errorStream)
                    synchronized(client) {
                        client.b = false
                    }
                    // A missing response code counts as retryable
                    val retryable = !client.e && (responseCode == null || ConfigRealtimeHttpClient.d(responseCode))
                    // Example: an IOException before any response leaves responseCode null, so
                    // with e false the attempt counts as retryable and k gets the current time.
                    if (retryable) {
                        client.k(Date(System.currentTimeMillis()))
                    }
                    // A code that is not retryable and not 200 is reported as a server exception.
                    // A 403 uses the text read from the error stream; for any other code, such as
                    // 401 when d(401) is false, the message ends with HTTP status code: 401.
                    if (!retryable && responseCode != null && responseCode != 200) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode
                        )
                        val errorMessage = if (responseCode == 403) ConfigRealtimeHttpClient.f(client.f.errorStream) else message
                        client.g(FirebaseRemoteConfigServerException(responseCode, errorMessage, 0))
                    } else {
                        // Every other outcome, including 200 and retryable codes, goes through h.
                        client.h()
                    }
                }
                // The connection and g are cleared after the finally block, so a later call does
                // not see this attempt's objects.
                client.f = null
                client.g = null
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * Stores the container on the cache client as an already-finished task, under the client's
     * lock, so readers of c get it without waiting. p1 is ignored, and the result is another
     * finished task holding the same container.
     */
    override fun e(p1: Any?): Task<Any?> {
        val cacheClient = (first as ConfigCacheClient)
        val configContainer = (second as ConfigContainer)
        synchronized(cacheClient) {
            cacheClient.c = Tasks.forResult(configContainer)
        }
        return Tasks.forResult<Any?>(configContainer)
    }

    override fun execute(): Any? {
        when (kind) {
            16 -> {
                val b = (first as Uploader)
                val events = second as Iterable<*>
                val eventStore = b.c as SQLiteEventStore
                // An empty iterable runs no statement; otherwise every listed event id is deleted
                // in one statement.
                if (events.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + SQLiteEventStore.M(events)
                    eventStore.l().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val b = (first as Uploader)
                val set = (second as HashMap<*, *>)
                // Each entry records its Int count as dropped events with reason INVALID_PAYLOD
                // under its String key. An empty map records nothing.
                for (entry in set.entries) {
                    val metricsStore = b.i
                    val count = (entry.value as Int).toLong()
                    val key = entry.key as String
                    (metricsStore as SQLiteEventStore).E(count, LogEventDropped.Reason.INVALID_PAYLOD, key)
                }
                return null
            }
        }
    }

    /**
     * Forwards the dispatcher's stored a and b values, together with the load data, to each
     * listener it is given.
     */
    override fun accept(p0: Any?) {
        val b = (first as MediaSourceEventListener.EventDispatcher)
        val c = second as MediaLoadData
        (p0 as MediaSourceEventListener).i(b.a, b.b, c)
    }

    /**
     * Gives the same provider to both handlers, first then second, so one deferred value reaches
     * two consumers.
     */
    override fun h(p1: Provider<Any?>) {
        val firstHandler = first as Deferred.DeferredHandler<Any?>
        val secondHandler = second as Deferred.DeferredHandler<Any?>
        firstHandler.h(p1)
        secondHandler.h(p1)
    }

    /**
     * Stores insets.b as topInset and insets.d as bottomInset on the fragment, then uses the
     * bottom one as the container's bottom margin.
     */
    override fun i(p0: View, p1: WindowInsetsCompat): WindowInsetsCompat {
        val container = first as View
        val fragment = second as MediaPickerBottomSheetDialogFragment
        val params = container.layoutParams as ViewGroup.MarginLayoutParams
        val insets = p1.e(519)
        fragment.topInset = insets.b
        fragment.bottomInset = insets.d
        // Example: a bottomInset of 48 gives margins (left, 0, right, 48). The top margin is
        // forced to 0, and p1 is returned unchanged for other views.
        params.setMargins(params.leftMargin, 0, params.rightMargin, fragment.bottomInset)
        container.layoutParams = params
        return p1
    }

    /**
     * Calls w on each listener with the stored reason and media item.
     */
    override fun invoke(p0: Any?) {
        val c = ((first as MediaItem))
        val reason = second as Int
        val b = (p0 as Player.Listener)
        b.w(reason, c)
    }

    /**
     * Kind 6 passes the intent back to the service without looking at the task's outcome. Any
     * other kind hands the fragment, its binding and the task to PaymentInfoFragment.
     */
    override fun onComplete(p0: Task<Any?>) {
        when (kind) {
            6 -> {
                val service = first as EnhancedIntentService
                val intent = second as Intent
                service.a(intent)
            }
            else -> PaymentInfoFragment.onTaskComplete(first as PaymentInfoFragment, second as FragmentPaymentInfoBinding, p0)
        }
    }
}
