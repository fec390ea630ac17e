/*
 * Runs one of five unrelated actions chosen by branch, reading its inputs from four untyped slots
 * that each branch casts to the types it needs. Branch 0 may detach a scroll listener, 1 runs
 * composer.K under swapped composer state, 2 rebuilds an infinite transition animation, and 3
 * stores three spring specs on a sheet state. Every other value moves work to the foreground. The
 * slot contents must match the branch, since a wrong type fails at the cast.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.VectorConverter
import androidx.compose.material3.SheetState
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.changelist.ChangeList
import androidx.compose.runtime.changelist.ComposerChangeListWriter
import androidx.compose.runtime.composer.gapbuffer.SlotReader
import androidx.recyclerview.widget.RecyclerView
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.WakeLocks
import androidx.work.impl.utils.WorkForegroundUpdater
import java.util.UUID
import kotlin.jvm.internal.Ref

class MultiBranchLambda(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val branch: Int,
) : () -> Any? {
  public override fun invoke(): Any? {
    if (branch == 0) {
      val itemViewed: Ref.BooleanRef = first as Ref.BooleanRef
      val recyclerView: RecyclerView = second as RecyclerView
      val scrollListener: RecyclerView.OnScrollListener = third as RecyclerView.OnScrollListener
      val onFailScroll: () -> Unit = fourth as () -> Unit
      // When the item was never seen, the listener is removed before onFailScroll runs, so it
      // stops receiving scrolls before the failure callback.
      if (!itemViewed.element) {
        recyclerView.removeOnScrollListener(scrollListener)
        onFailScroll()
      }
    } else if (branch == 1) {
      val composer: GapComposer = first as GapComposer
      val changes: ChangeList = second as ChangeList
      val reader: SlotReader = third as SlotReader
      val reference: MovableContentStateReference = fourth as MovableContentStateReference
      val writer: ComposerChangeListWriter = composer.N
      val previousChanges: ChangeList = writer.b
      // The nested try/finally blocks undo the swaps from the inside out: writer.e first, then the
      // composer's reader, p and w, and last the writer's ChangeList. An exception from K
      // therefore leaves the composer and writer as they were.
      try {
        writer.b = changes
        val previousReader: SlotReader = composer.H
        val previousNodeIndex: IntArray? = composer.p
        val previousGroupNodeCount = composer.w
        // p and w are cleared only for the call and are put back afterwards, not left null.
        composer.p = null
        composer.w = null
        try {
          composer.H = reader
          val enabledBefore: Boolean = writer.e
          try {
            writer.e = false
            composer.K(reference.a, reference.g, reference.b, true)
          } finally {
            writer.e = enabledBefore
          }
        } finally {
          composer.H = previousReader
          composer.p = previousNodeIndex
          composer.w = previousGroupNodeCount
        }
      } finally {
        writer.b = previousChanges
      }
    } else if (branch == 2) {
      val targetValue_: Float = first as Float
      val targetValueVector_: InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D> =
          second as InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>
      val typeConverter_: Float = third as Float
      val animationSpec_: InfiniteRepeatableSpec<Float> = fourth as InfiniteRepeatableSpec<Float>
      // Boxed Float equals is used, so NaN matches NaN while 0.0f and -0.0f differ. A change in
      // either stored value rebuilds the animation, and equal values leave the state untouched.
      if (!targetValue_.equals(targetValueVector_.a) || !typeConverter_.equals(targetValueVector_.b)) {
        targetValueVector_.a = targetValue_
        targetValueVector_.b = typeConverter_
        targetValueVector_.d = TargetBasedAnimation(animationSpec_, Float.VectorConverter, targetValue_, typeConverter_, null)
        // flags the owning transition for a refresh
        targetValueVector_.`this$0`.b.value = true
        targetValueVector_.e = false
        targetValueVector_.f = true
      }
    } else {
      // Only branch 3 is excluded here, so 4, 5 or any negative value takes this work path, which
      // alone returns null instead of Unit.
      if (branch != 3) {
        val workForegroundUpdater: WorkForegroundUpdater = first as WorkForegroundUpdater
        val id: UUID = second as UUID
        val foregroundInfo: ForegroundInfo = third as ForegroundInfo
        val applicationContext: Context = fourth as Context
        val spec: WorkSpec? = workForegroundUpdater.c.c(id.toString())
        // A missing spec, or one for which spec.b.a() holds, throws IllegalStateException before
        // anything is changed.
        if (spec == null || spec.b.a()) {
          throw IllegalStateException(
              "Calls to setForegroundAsync() must complete before a ListenableWorker" +
                  " signals completion of work by returning an instance of Result.")
        }
        val processor: Processor = workForegroundUpdater.b as Processor
        // processor.k guards moving the wrapper from g to f under the same id string, so both maps
        // change together. processor.a is created and acquired only on the first such move.
        synchronized(processor.k) {
          Logger.e().f(
              Processor.l, "Moving WorkSpec (" + id + ") to the foreground")
          val wrapper: WorkerWrapper? = processor.g.remove(id.toString()) as WorkerWrapper?
          if (wrapper != null) {
            if (processor.a == null) {
              processor.a = WakeLocks.a(processor.b)
              processor.a!!.acquire()
            }
            processor.f[id.toString()] = wrapper
            val intent: Intent = SystemForegroundDispatcher.createStartForegroundIntent(
                processor.b, wrapper.a.generationalId(), foregroundInfo)
            processor.b.startForegroundService(intent)
          }
        }
        // This notify intent is sent outside the lock, even when no wrapper was found. It carries
        // the notification and the spec's id and generation to SystemForegroundService.
        val generationalId: WorkGenerationalId = spec.generationalId()
        val intent: Intent = Intent(applicationContext, SystemForegroundService::class.java)
        intent.setAction("ACTION_NOTIFY")
        intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
        intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
        intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
        intent.putExtra("KEY_GENERATION", generationalId.generation)
        applicationContext.startService(intent)
        return null
      }
      val sheetState_: SheetState = first as SheetState
      val initialValue_: SpringSpec<Float> = second as SpringSpec<Float>
      val visibilityThreshold_: SpringSpec<Float> = third as SpringSpec<Float>
      val animationSpec_: SpringSpec<Float> = fourth as SpringSpec<Float>
      // The three specs go to e, f and c in slot order.
      sheetState_.e = initialValue_
      sheetState_.f = visibilityThreshold_
      sheetState_.c = animationSpec_
    }
    return Unit
  }
}
