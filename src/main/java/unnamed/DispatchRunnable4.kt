/*
 * Dispatches on caseId inside one Runnable: run() casts first, second and third to the types the
 * chosen case needs and forwards them, mostly to a single static or member call. Cases 10 and 11
 * work together through a ListAdapterWithFooter. Case 10 computes a diff and posts case 11 to the
 * adapter's mainHandler. Case 11 applies that diff and, while pendingDiffs holds another entry,
 * submits case 10 again on diffExecutor. Cases 12, 20, 21 and 23 may complete a future or
 * completer and turn thrown errors into exceptional results. An argument of the wrong type fails
 * with ClassCastException, and a caseId not matched above reaches the final branch.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.media.AudioTrack
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentTransitionImpl
import androidx.media3.common.Format
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioTrackAudioOutput
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.KeyRequestInfo
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.session.SessionResult
import androidx.recyclerview.widget.DiffUtil
import androidx.room.util.DBUtil
import androidx.transition.ArcMotion
import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.work.Logger
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkSpecDao_Impl
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.CancelWorkRunnable
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.AppMetricaLibraryAdapterConfig
import io.appmetrica.analytics.idsync.impl.D
import io.appmetrica.analytics.idsync.internal.model.RequestConfig
import io.appmetrica.analytics.impl.L0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import ru.galnelio.libs_cloudtips.card.ThreeDsDialogFragment
import ru.galnelio.osnova.adapter.DiffUtilCallback
import ru.galnelio.osnova.adapter.ListAdapter
import ru.galnelio.osnova.adapter.ListAdapterWithFooter
import ru.galnelio.osnova.adapter.PostDiffListUpdateCallback
import ru.galnelio.osnova.view.activity.GalleryActivity
import ru.galnelio.osnova.view.activity.GalleryTransitionEndListener
import ru.galnelio.osnova.view.widget.TouchImageView

// Runs one of several small tasks on its three arguments, selected by caseId.
class DispatchRunnable4(val first: Any?, val second: Any?, val third: Any?, val caseId: Int) : Runnable {
  override fun run() {
    when (caseId) {
      // The dispatcher's b is unwrapped with !!, so a null there throws NullPointerException; case
      // 22 repeats this shape for video.
      0 -> (first as AudioRendererEventListener.EventDispatcher).b!!.onAudioInputFormatChanged(second as Format, third as DecoderReuseEvaluation)
      1 -> {
        first as AudioTrack
        second as Handler
        third as ListenerSet<*>
        // flush and release sit in try so that the posting and bookkeeping in finally still run if
        // either throws.
        try {
          first.flush()
          first.release()
        } finally {
          // The listener task is posted only while the handler's thread is alive.
          if (second.getLooper().getThread().isAlive) {
            second.post(DispatchRunnable(2, third))
          }
          // Under the lock on p, r is decremented; the call that brings it to 0 shuts down q and
          // sets it to null.
          synchronized(AudioTrackAudioOutput.p) {
            AudioTrackAudioOutput.r--
            if (AudioTrackAudioOutput.r == 0) {
              AudioTrackAudioOutput.q!!.shutdown()
              AudioTrackAudioOutput.q = null
            }
          }
        }
      }
      2 -> {
        first as WorkDatabase
        val name = second as String
        val workManager = third as WorkManagerImpl
        val v = first.workSpecDao() as WorkSpecDao_Impl
        // DBUtil.c's result, given the DAO's a and a DaoQueryFunction2 built from name and 17, is
        // cast to List<String>. Each id is then passed with workManager to CancelWorkRunnable.a in
        // list order, and an empty list does nothing.
        val ids = DBUtil.c(v.a, true, false, DaoQueryFunction2(name, 17)) as List<String>
        val iterator = ids.iterator()

        while (iterator.hasNext()) {
          val id = iterator.next()
          CancelWorkRunnable.a(workManager, id)
        }
      }
      // The arguments go in reverse: third (the Rect) comes before second (the View), and first is
      // unused.
      3 -> FragmentTransitionImpl.j(third as Rect, second as View)
      4 -> {
        val dispatcher = first as DrmSessionEventListener.EventDispatcher
        val drmSessionEventListener = second as DrmSessionEventListener
        // Cases 4 and 5 both pass the dispatcher's windowIndex and mediaPeriodId to the given
        // listener, followed by the exception or the KeyRequestInfo.
        drmSessionEventListener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, third as Exception)
      }
      5 -> {
        val dispatcher = first as DrmSessionEventListener.EventDispatcher
        val drmSessionEventListener = second as DrmSessionEventListener
        drmSessionEventListener.z(dispatcher.windowIndex, dispatcher.mediaPeriodId, third as KeyRequestInfo)
      }
      6 -> {
        first as EnhancedIntentService
        second as Intent
        third as TaskCompletionSource<Void>
        try {
          first.c(second)
        } finally {
          third.b(null)
        }
      }
      7 -> {
        val galleryActivity = first as GalleryActivity
        val view = second as TouchImageView
        val animationData = third as GalleryActivity.AnimationData
        galleryActivity.binding!!.galleryBackground.setBackgroundColor(-16777216)
        val changeBounds = ChangeBounds()
        val transitionSet = TransitionSet()
        transitionSet.R(changeBounds)
        transitionSet.L(ArcMotion())
        val changeImageTransform = ChangeImageTransform()
        transitionSet.R(changeImageTransform)
        transitionSet.T(300L)
        val galleryTransitionEndListener = GalleryTransitionEndListener(galleryActivity)
        transitionSet.Q(galleryTransitionEndListener)
        val viewParent = view.getParent()
        // The parent must be a ViewGroup or the cast fails. This call happens before the layout
        // params below are changed to the start geometry.
        TransitionManager.a(viewParent as ViewGroup, transitionSet)
        val frameLayoutLayoutParams2 = view.getLayoutParams() as FrameLayout.LayoutParams
        frameLayoutLayoutParams2.height = animationData.startHeight
        frameLayoutLayoutParams2.width = animationData.startWidth.toInt()
        frameLayoutLayoutParams2.topMargin = animationData.startY
        frameLayoutLayoutParams2.leftMargin = animationData.startX
        view.setLayoutParams(frameLayoutLayoutParams2)
        val scaleTypes = ImageView.ScaleType.values()
        // startScaleTypeOrdinal indexes ScaleType.values(), so it must be below values().size or
        // the lookup throws ArrayIndexOutOfBoundsException.
        view.setScaleType(scaleTypes[animationData.startScaleTypeOrdinal])
      }
      8 -> L0.a(first as L0, second as PluginErrorDetails, third as String)
      9 -> {
        val diffUtilCallback = first as DiffUtilCallback
        val otherItems = second as ListAdapter<*, *>
        val newItems = third as List<*>
        // With detectMoves false, moved items appear as removals plus insertions. The result is
        // handed to the main handler inside TaskRunnable kind 3.
        val calculateDiffResult = DiffUtil.calculateDiff(diffUtilCallback, false)
        otherItems.mainHandler.post(TaskRunnable(otherItems, newItems, calculateDiffResult, diffUtilCallback, 3))
      }
      10 -> {
        val diffUtilCallback = first as DiffUtilCallback
        val listAdapterWithFooter = second as ListAdapterWithFooter
        val newItems = third as List<Any?>
        val calculateDiffResult = DiffUtil.calculateDiff(diffUtilCallback, false)
        val handler = listAdapterWithFooter.mainHandler
        // The diff is computed on the calling thread, and only applying it is posted to
        // mainHandler, as case 11.
        val dispatchRunnable4 = DispatchRunnable4(listAdapterWithFooter, newItems, calculateDiffResult, 11)
        handler.post(dispatchRunnable4)
      }
      11 -> {
        val listAdapterWithFooter = first as ListAdapterWithFooter
        val otherItems = second as Collection<Any?>
        val calculateDiffResult = third as DiffUtil.DiffResult
        val pendingDiffs0 = listAdapterWithFooter.pendingDiffs
        val items0 = listAdapterWithFooter.items
        // The head of pendingDiffs is taken to be the diff applied now. It is removed before the
        // peek below so that the peek sees the next queued entry.
        if (!pendingDiffs0.isEmpty()) {
          pendingDiffs0.remove()
        }
        // items is replaced wholesale with the new list before the result is dispatched through
        // PostDiffListUpdateCallback.
        items0.clear()
        items0.addAll(otherItems)
        val postDiffListUpdateCallback = PostDiffListUpdateCallback(listAdapterWithFooter)
        calculateDiffResult.b(postDiffListUpdateCallback)
        // Example: with pairs for lists A and B queued, applying A leaves B at the head. B's diff
        // is then built from a copy of items, which now holds A, and runs as case 10. An empty
        // queue ends the chain.
        val nextPair = pendingDiffs0.peek() as Pair<*, *>?
        if (nextPair != null) {
          val nextItems = nextPair.first as List<*>
          val type = (nextPair.second as Number).toInt()
          // Copying into a CopyOnWriteArrayList gives the diff a snapshot that later edits to
          // items cannot alter.
          val calculateDiffCallback = DiffUtilCallback(type, CopyOnWriteArrayList(items0), nextItems)
          listAdapterWithFooter.diffExecutor.execute(DispatchRunnable4(calculateDiffCallback, listAdapterWithFooter, nextItems, 10))
        }
      }
      12 -> {
        val isStopped = first as AtomicBoolean
        val completer = second as CallbackToFutureAdapter.Completer<Any?>
        val block = third as WorkBlock
        // When isStopped is already true, the block is skipped and completer is never completed.
        // Otherwise a normal return sets null and any throwable becomes the exception. Case 23
        // works the same way but sets the calculation's value.
        if (!isStopped.get()) {
          try {
            block.invoke()
            completer.set(null)
          } catch (throwable: Throwable) {
            completer.setException(throwable)
          }
        }
      }
      13 -> {
        val processor = first as Processor
        val future = second as ListenableFuture<*>
        val workerWrapper = third as WorkerWrapper
        // reschedule starts true and keeps that value if get throws InterruptedException or
        // ExecutionException; only a completed future's Boolean replaces it.
        var reschedule = true
        try {
          reschedule = future.get() as Boolean
        } catch (e: InterruptedException) {
        } catch (e: ExecutionException) {
        }
        synchronized(processor.k) {
          val id = workerWrapper.a.generationalId()
          val workSpecId = id.workSpecId
          // This is an identity check, so b runs only when c returns this very wrapper instance
          // for the id.
          if (processor.c(workSpecId) === workerWrapper) {
            processor.b(workSpecId)
          }
          Logger.e().a(Processor.l, processor.javaClass.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule)
          // Every listener in j receives the generational id and reschedule while the lock on k is
          // still held.
          for (listener in processor.j) {
            (listener as ExecutionListener).onExecuted(id, reschedule)
          }
        }
      }
      14 -> SessionManager.b(first as SessionManager, second as Context, third as PerfSession)
      15 -> ThreeDsDialogFragment.ThreeDsJavaScriptInterface.handlePostMessage(first as String, second as ThreeDsDialogFragment, third as String)
      16 -> ru.quasavia.sdk.ui.dialogs.ThreeDsDialogFragment.ThreeDsJavaScriptInterface.a(first as String, second as ru.quasavia.sdk.ui.dialogs.ThreeDsDialogFragment, third as String)
      17 -> {
        first as TransportManager
        second as GaugeMetric
        third as ApplicationProcessState
        // Cases 17 to 19 differ only in the metric type and in which of E, F and G receives it.
        // Each case then hands the PerfMetric and the process state to d.
        val perfMetric = PerfMetric.J()
        perfMetric.l()
        PerfMetric.E(perfMetric.b as PerfMetric, second)
        first.d(perfMetric, third)
      }
      18 -> {
        first as TransportManager
        second as TraceMetric
        third as ApplicationProcessState
        val perfMetric = PerfMetric.J()
        perfMetric.l()
        PerfMetric.F(perfMetric.b as PerfMetric, second)
        first.d(perfMetric, third)
      }
      19 -> {
        first as TransportManager
        second as NetworkRequestMetric
        third as ApplicationProcessState
        val perfMetric = PerfMetric.J()
        perfMetric.l()
        PerfMetric.G(perfMetric.b as PerfMetric, second)
        first.d(perfMetric, third)
      }
      20 -> {
        val future = first as ListenableFuture<Any?>
        val outputFuture = second as SettableFuture<Any?>
        val function = third as AsyncFunction<Any?, Any?>
        val result = try {
          Futures.getDone(future)
        } catch (e: CancellationException) {
          outputFuture.cancel(false)
          return
        } catch (e: ExecutionException) {
          val cause = e.cause
          // The cause is unwrapped, falling back to the ExecutionException itself when its cause
          // is null.
          outputFuture.setException(cause ?: e)
          return
        } catch (e: RuntimeException) {
          outputFuture.setException(e)
          return
        } catch (e: Error) {
          outputFuture.setException(e)
          return
        }
        try {
          // The future returned by apply is chained into outputFuture, and a throw from apply
          // fails the output instead of escaping run.
          outputFuture.setFuture(function.apply(result))
        } catch (e: Throwable) {
          outputFuture.setException(e)
        }
      }
      21 -> {
        first as SettableFuture<SessionResult>
        second as androidx.media3.session.e0
        third as SessionResult
        try {
          // A cancelled future skips second.run entirely. Otherwise third is set only after run
          // returns, and any throw fails the future.
          if (!first.isCancelled()) {
            second.run()
            first.set(third)
          }
        } catch (th: Throwable) {
          first.setException(th)
        }
      }
      22 -> (first as VideoRendererEventListener.EventDispatcher).b!!.onVideoInputFormatChanged(second as Format, third as DecoderReuseEvaluation)
      23 -> {
        val isStopped = first as AtomicBoolean
        val completer = second as CallbackToFutureAdapter.Completer<Any?>
        val calculation = third as Function0<*>
        if (!isStopped.get()) {
          try {
            completer.set(calculation.invoke())
          } catch (throwable: Throwable) {
            completer.setException(throwable)
          }
        }
      }
      // Cases 24, 25 and the else branch forward to io.appmetrica.analytics classes, and every
      // caseId above 25 or below 0 lands in the else branch.
      24 -> io.appmetrica.analytics.impl.b0.a(first as io.appmetrica.analytics.impl.b0, second as Context, third as AppMetricaLibraryAdapterConfig)
      25 -> io.appmetrica.analytics.idsync.impl.n.a(first as D, second as io.appmetrica.analytics.idsync.impl.n, third as RequestConfig)
      else -> (first as io.appmetrica.analytics.impl.t1).b(second as Context, third as AppMetricaConfig)
    }
  }
}
