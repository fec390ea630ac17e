package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.media.AudioManager
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackErrorEvent
import android.media.metrics.PlaybackMetrics
import android.media.metrics.PlaybackStateEvent
import android.media.metrics.TrackChangeEvent
import android.util.Log
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.core.view.ViewCompat
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.audio.AudioManagerCompat
import androidx.media3.common.util.ConditionVariable
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.CodecParameters
import androidx.media3.exoplayer.FormatHolder
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.CancelWorkRunnable
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import io.appmetrica.analytics.impl.Db
import io.appmetrica.analytics.impl.L0
import io.appmetrica.analytics.impl.V
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.util.UUID
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.android.HandlerContext
import ru.galnelio.libs_cloudtips.ui.activities.tips.fragments.PaymentInfoFragment
import ru.galnelio.osnova.mvvm.fragment.HomeFragment
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.widget.InAppNotification
import ru.galnelio.osnova.view.widget.NotificationViewBase
import ru.galnelio.osnova.view.widget.viewpager.OsnovaViewPager

/**
 * The type picks which casts are applied to any and anyOther, and a mismatched pair throws
 * ClassCastException. Every type not listed below, including negative ones, runs the captcha
 * branch.
 */
class ActionRunnable(
    private val any: Any?,
    private val anyOther: Any?,
    private val type: Int
): Runnable {
    override fun run() {
        when (type) {
            0 -> (any as AppStartTrace).run {
                b.c(
                    (anyOther as TraceMetric.Builder).j(),
                    ApplicationProcessState.FOREGROUND_BACKGROUND
                )
            }

            1 -> {
                (any as Context).run {
                    // The AudioManager is stored before the ConditionVariable call is made.
                    AudioManagerCompat.a =
                        getSystemService(Context.AUDIO_SERVICE) as AudioManager
                }
                (anyOther as ConditionVariable).d()
            }

            2 -> (any as AudioRendererEventListener.EventDispatcher).run {
                val str = (anyOther as String)
                b.l(str)
            }

            3 -> (any as AudioRendererEventListener.EventDispatcher).run {
                val codecParameters = anyOther as CodecParameters
                b.p(codecParameters)
            }

            4 -> {
                // The work id is passed on in its string form.
                val workId = (anyOther as UUID).toString()
                CancelWorkRunnable.a(any as WorkManagerImpl, workId)
            }

            5 -> (any as ComponentActivity).run {
                val onBackPressedDispatcher = anyOther as OnBackPressedDispatcher
                // The registration is posted here from ActivityLazyProvider when it runs off the
                // main thread.
                lifecycle.a(LifecycleDispatchObserver(onBackPressedDispatcher, this, 0))
            }

            6 -> (any as List<ConstraintListener<Any?>>).run {
                val constraintTracker = anyOther as ConstraintTracker<Any?>
                // Every listener receives the tracker's current e value, and an empty list does
                // nothing.
                for (listener in this) {
                    listener.a(
                        constraintTracker.e
                    )
                }
            }

            7 -> {
                Db.a(any as Db, anyOther as V)
            }

            8 -> {
                (any as DefaultSpecialEffectsController).a(anyOther as SpecialEffectsController.Operation)
            }

            9 -> {
                val deviceCacheManager = any as DeviceCacheManager
                val context = anyOther as Context?
                if (deviceCacheManager.a == null && context != null) {
                    deviceCacheManager.a =
                        context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }

            10 -> (any as DispatchQueue).run {
                val runnable: Runnable = anyOther as Runnable
                // If the queue refuses the runnable, check throws IllegalStateException and a() is
                // not reached.
                check(d.offer(runnable)) { "cannot enqueue any more runnables" }
                a()
            }

            11 -> {
                val firebaseMessaging = any as FirebaseMessaging
                val a = anyOther as TaskCompletionSource<Any?>
                // An Exception from the call is handed to the completion source's a instead of
                // escaping run.
                try {
                    a.b(firebaseMessaging.a())
                } catch (e:Exception) {
                    a.a(e)
                }
            }

            12 -> {
                val violation = anyOther as Violation
                // The violation is logged before it is thrown, because the throw ends run.
                val message="Policy violation with PENALTY_DEATH in ${any as String}"
                Log.e("FragmentStrictMode", message, violation)
                throw violation
            }
            13 -> {
                val job=any as CancellableContinuationImpl<Unit>
                val block=anyOther as HandlerContext
                job.C(block, Unit)
            }
            14 -> (any as HomeFragment).run {
                val viewPager = anyOther as OsnovaViewPager
                // Nothing is attached when the binding or its tab layout is null.
                binding?.tabLayout?.let { viewPager.b(TabLayout.TabLayoutOnPageChangeListener(it)) }
            }
            15 -> (any as ImageDownload).run {
                val a = anyOther as TaskCompletionSource<Any?>
                try {
                    a.b(this.a())
                } catch (e:Exception) {
                    a.a(e)
                }
            }
            16 -> (any as OsnovaActivity).run {
                anyOther as InAppNotification
                // Active notifications are keyed by the activity's toString(), so each activity
                // instance holds one entry.
                val oldNotification = InAppNotification.activeNotifications[any.toString()]
                // Fade out the notification already shown for this activity, then detach it
                if (oldNotification != null) {
                    val notificationView = oldNotification.notificationView
                    // Only an old view that is still attached is faded to alpha 0.
                    if (notificationView.isAttachedToWindow) {
                        val animator = ViewCompat.b(notificationView)
                        animator.a(0f)
                        // Type 17 detaches the view from this activity's window when the fade
                        // ends, but only if it is still attached by then.
                        val endAction = ActionRunnable(
                            anyOther = any,
                            any = notificationView,
                            type = 17
                        )
                        // If a.get() is null, no end action is set and the old view is not
                        // removed.
                        animator.a.get()?.animate()?.withEndAction(endAction)
                    }
                }
                // The new notification replaces the map entry whether or not the old one was
                // faded.
                InAppNotification.activeNotifications[any.toString()] = anyOther
            }
            17 -> (any as NotificationViewBase).run {
                val activity = anyOther as OsnovaActivity
                if (isAttachedToWindow) {
                    val windowManager = activity.windowManager
                    windowManager.removeViewImmediate(this)
                }
            }
            18 -> {
                val jobService = any as JobInfoSchedulerService
                val jobParameters = anyOther as JobParameters
                // Passing false tells JobScheduler not to reschedule the job.
                jobService.jobFinished(jobParameters, false)
            }
            19 -> {
                L0.a(any as L0, anyOther as PluginErrorDetails)
            }
            20->{
                val code = (any as MediaCodecRenderer)
                code.C_2.set(
                    code.B(anyOther as FormatHolder, code.w, 0)
                )
            }
            // Types 21 to 25 forward one event each to d unchanged.
            21->{
                (any as MediaMetricsListener).run{
                    d.reportTrackChangeEvent(anyOther as TrackChangeEvent)
                }
            }
            22->{
                (any as MediaMetricsListener).run{
                    d.reportNetworkEvent(anyOther as NetworkEvent)
                }
            }
            23->{
                (any as MediaMetricsListener).run{
                    d.reportPlaybackErrorEvent(anyOther as PlaybackErrorEvent)
                }
            }
            24->{
                (any as MediaMetricsListener).run{
                    d.reportPlaybackMetrics(anyOther as PlaybackMetrics)
                }
            }
            25->{
                (any as MediaMetricsListener).run{
                    d.reportPlaybackStateEvent(anyOther as PlaybackStateEvent)
                }
            }
            26->{
                (any as Consumer<MediaSourceEventListener>).accept(anyOther as MediaSourceEventListener)
            }
            27->{
                (any as RecyclerView.OnScrollListener).run{
                    anyOther as MessengerChatFragment
                    // Throws if the chat fragment's binding is null. Otherwise the floating date
                    // fades to transparent over 200 ms.
                    anyOther.binding!!.floatingDate.animate().alpha(0F).setDuration(200L).start()
                }
            }
            28 -> {
                (any as NotificationViewBase).run {
                    anyOther as WindowManager
                    // onDismiss runs before the view is removed, and neither happens for a
                    // detached view.
                    if (isAttachedToWindow) {
                        onDismiss?.invoke()
                        anyOther.removeViewImmediate(any)
                    }
                }
            }
            else->{
                PaymentInfoFragment.CaptchaJavaScriptInterface.handleCaptcha(any as PaymentInfoFragment, anyOther as String)
            }
        }
    }
}
