/*
 * Three unrelated one-argument callbacks share this class. Each constructor sets kind and stores
 * its captured values in the same five generic fields, and invoke casts them back according to
 * kind. Kind 0 sets graphics-layer values from a transition. Kind 1 sets two flags and hands a
 * back-stack entry to the navigation controller. Kind 2 recomputes a selection handle offset and
 * resets drag state. What each field holds depends on which constructor ran, and the casts in
 * invoke rely on that match.
 */
package unnamed

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionHandlesKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.navigation.NavBackStackEntry
import androidx.navigation.internal.NavControllerImpl
import kotlin.collections.ArrayDeque
import kotlin.jvm.internal.Ref

class TransitionLambda : Function1<Any?, Any?> {
  @JvmField val kind: Int
  @JvmField val stateRef: Any
  @JvmField val stateHolder: Any
  @JvmField val flag: Boolean
  @JvmField val target: Any
  @JvmField val extra: Any

  constructor(
    isTransitionInProgress: Boolean,
    transitionState: MutableTransitionState<*>,
    transitionOrigin: MutableState<*>,
    enterScale: Transition<*>.TransitionAnimationState<*, *>,
    exitScale: Transition<*>.TransitionAnimationState<*, *>
  ) {
    kind = 0
    flag = isTransitionInProgress
    stateRef = transitionState
    stateHolder = transitionOrigin
    target = enterScale
    extra = exitScale
  }

  constructor(
    onBackStackRemoved: Ref.BooleanRef,
    onBackStackRemovedCalled: Ref.BooleanRef,
    controller: NavControllerImpl,
    popUpToBundle: Boolean,
    savedState: ArrayDeque<*>
  ) {
    kind = 1
    stateRef = onBackStackRemoved
    stateHolder = onBackStackRemovedCalled
    target = controller
    flag = popUpToBundle
    extra = savedState
  }

  constructor(
    handle: Handle,
    selectionState: TextFieldSelectionState,
    startOffset: Ref.LongRef,
    dragOffset: Ref.LongRef,
    isStartHandle: Boolean
  ) {
    kind = 2
    stateRef = startOffset
    stateHolder = selectionState
    flag = isStartHandle
    target = handle
    extra = dragOffset
  }

  override fun invoke(p1: Any?): Any? {
    when (this.kind) {
      0 -> {
        val currentState = (stateRef as MutableTransitionState<*>).c
        val transitionOrigin = stateHolder as MutableState<*>
        val enterScale = target as State<*>
        val exitScale = extra as State<*>
        val scope = p1 as GraphicsLayerScope
        // When flag is false, every value comes from the animated States. When flag is true,
        // currentState picks fixed values: true gives 1, 1, 1 and false gives 0.8, 0.8, 0.
        var secondScale = 0.8f
        var exitValue = 1.0f
        val firstScale = if (!flag) {
          (enterScale.value as Number).toFloat()
        } else {
          if (currentState.value as Boolean) 1.0f else 0.8f
        }
        val layerScope = scope as ReusableGraphicsLayerScope
        layerScope.l(firstScale)
        if (!flag) {
          // secondScale reads enterScale as well, so while flag is false both scale values are
          // always equal.
          secondScale = (enterScale.value as Number).toFloat()
        } else if (currentState.value as Boolean) {
          secondScale = 1.0f
        }
        layerScope.m(secondScale)
        if (!flag) {
          exitValue = (exitScale.value as Number).toFloat()
        } else if (!(currentState.value as Boolean)) {
          exitValue = 0.0f
        }
        layerScope.b(exitValue)
        // The transform origin comes from the separate MutableState and is read again on every
        // invoke.
        layerScope.t((transitionOrigin.value as TransformOrigin).a)
      }
      1 -> {
        val onBackStackRemoved = stateRef as Ref.BooleanRef
        val onBackStackRemovedCalled = stateHolder as Ref.BooleanRef
        val controller = target as NavControllerImpl
        val savedState = extra as ArrayDeque<*>
        val backStackEntry = p1 as NavBackStackEntry
        // Both flags are set before calling o, so they already read true if o runs code that
        // checks them.
        onBackStackRemoved.element = true
        onBackStackRemovedCalled.element = true
        // flag carries popUpToBundle, and extra carries the saved-state deque through to o.
        controller.o(backStackEntry, flag, savedState)
      }
      else -> {
        val startOffset = stateRef as Ref.LongRef
        val selectionState = stateHolder as TextFieldSelectionState
        val handle = target as Handle
        val dragOffset = extra as Ref.LongRef
        val up = p1 as Offset
        // The value from v(flag) is converted by SelectionHandlesKt.a and stored in the shared
        // LongRef before K receives it, so K and the ref's other readers see the same offset.
        startOffset.element = SelectionHandlesKt.a(selectionState.v(flag))
        selectionState.K(handle, startOffset.element)
        // dragOffset is zeroed and w reset only after K, so the next drag starts from zero.
        dragOffset.element = 0L
        selectionState.w = -1
      }
    }

    return Unit
  }
}
