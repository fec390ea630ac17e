/*
 * One class implements many single-method interfaces from Firebase, media3, Coil, Google Play
 * services tasks and AppMetrica, and type decides what each method does. Most methods match only a
 * few type values and send every other value to their else branch.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.media3.common.Label
import androidx.media3.common.Player
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.flac.FlacExtractor
import androidx.media3.extractor.flv.FlvExtractor
import coil3.EventListener
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.common.base.Function
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.concurrent.UiExecutor
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import io.appmetrica.analytics.impl.G0
import io.appmetrica.analytics.impl.Id
import io.appmetrica.analytics.impl.Rd
import io.appmetrica.analytics.impl.al
import kotlin.text.Charsets

/**
 * type is fixed at construction, and the same instance can be registered under any of the
 * interfaces listed.
 */
class MultiRoleDelegate(val type: Int) : Transformer<Any?, Any?>, EventListener.Factory, coil.EventListener.Factory, ComponentFactory<Any?>, Function<Any?, Any?>, ListenerSet.Event<Any?>, Continuation<Any?, Any?>, LibraryVersionComponent.VersionExtractor<Context>, OnFailureListener, SuccessContinuation<Any?, Any?>, ExtractorsFactory, ExoMediaDrm.Provider, Rd {

    constructor(type: Int, o: Any?) : this(type)

    /**
     * Serves both Transformer and the Guava Function, which share this signature. Any type other
     * than 0, 7 or 23 reaches the Label cast, so a differently typed input throws
     * ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        return when (type) {
            0 -> {
                val event = input as SessionEvent
                val encoded = SessionEvents.b.encode(event)
                Log.d("FirebaseSessions", "Session Event Type: SESSION_START")
                // The encoded string is turned into bytes with Charsets.b. The debug line names
                // SESSION_START for every event passed in.
                encoded.toByteArray(Charsets.b)
            }
            7 -> DefaultAnalyticsCollector((input as Clock))
            23 -> (input as PerfMetric).n()
            else -> {
                val label = input as Label
                "${label.a}: ${label.b}"
            }
        }
    }

    override fun a(g0: G0): al {
        return when(type) {
            // Type 28 uses Id.a, and every other type uses Id.b.
            28 -> Id.a(g0)
            else -> Id.b(g0)
        }
    }

    override fun extract(context: Context): String {
        return when(type) {
            // Types 11 and 12 return an empty string when applicationInfo is null.
            11 -> context.applicationInfo?.targetSdkVersion?.toString() ?: ""
            12 -> context.applicationInfo?.minSdkVersion?.toString() ?: ""
            13 -> {
                // The features are checked in order and the first match wins, so a device
                // reporting both television and watch yields "tv". If none match, the result is an
                // empty string.
                if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else ""
            }
            else -> {
                // A null installer package name yields an empty string instead of calling
                // FirebaseCommonRegistrar.a.
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
            }
        }
    }

    override fun create(container: ComponentContainer): Any? {
        return when (type) {
            // Types 3, 4 and 5 read ExecutorsRegistrar fields a, c and b in that order. Any type
            // not listed falls back to FirebaseSessionsRegistrar.a.
            3 -> ExecutorsRegistrar.a.get()
            4 -> ExecutorsRegistrar.c.get()
            5 -> ExecutorsRegistrar.b.get()
            6 -> UiExecutor.INSTANCE
            16 -> FirebaseInstallationsRegistrar.a(container)
            17 -> FirebasePerfRegistrar.a(container)
            20 -> FirebaseSessionsRegistrar.b(container)
            else -> FirebaseSessionsRegistrar.a(container)
        }
    }

    override fun createExtractors(): Array<Extractor> {
        return when (type) {
            // Each call returns a new one-element array with a fresh extractor: FLAC for type 22,
            // FLV otherwise.
            22 -> arrayOf(FlacExtractor())
            else -> arrayOf(FlvExtractor())
        }
    }

    override fun then(input: Any?): Task<Any?> {
        return when (type) {
            // The input is cast according to type and then discarded, and the result always comes
            // from Tasks.e(null). A mismatched input throws ClassCastException.
            18 -> (input as ConfigContainer)
            else -> (input as ConfigFetchHandler.FetchResponse)
        }.let { Tasks.e(null) }
    }

    override fun then(task: Task<Any?>): Any? {
        return when (type) {
            // The task is not read. Type 9 returns 403, and every other type returns -1.
            9 -> 403
            else -> -1
        }
    }

    /**
     * Casts the argument to Player.Listener, which throws for any other object.
     */
    override fun invoke(o: Any?) { (o as Player.Listener).I() }

    /**
     * Passes the message and the exception to Logger.a.c whatever type holds.
     */
    override fun onFailure(e: Exception) { Logger.a.c("Error fetching settings.", e) }
}
