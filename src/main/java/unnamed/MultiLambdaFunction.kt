/*
 * Groups ten unrelated one-argument callbacks behind one function type, and caseIndex, set at
 * construction, decides how the four stored values and the argument are cast and used. The cases
 * clamp a running Animatable, build a companies list, start a text input session, advance an
 * InfiniteTransition each frame, sum prefetched item sizes and install a prefetch handle provider.
 * Further cases drive mouse-wheel scrolling, push a navigation back stack entry, fill a text
 * context menu and run a toolbar action. Each stored value is cast to the type its case expects,
 * so values built for one case throw ClassCastException in another.
 */
package unnamed

import android.os.Bundle
import androidx.collection.MutableIntList
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.updateState
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.gestures.MouseWheelScrollableKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.`LazyLayoutKt$LazyLayout$lambda$1$2$0$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$lambda$22$0$$inlined$onDispose$1`
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.MenuItemsAvailability
import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionStateKt
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ru.galnelio.osnova.mvvm.companies.CompaniesViewModel
import ru.galnelio.osnova.mvvm.companies.`ComposableSingletons$CompaniesScreenKt`
import ru.galnelio.osnova.mvvm.companies.`CompaniesScreenKt$CompaniesContent$lambda$0$2$0$0$$inlined$items$default$1`
import ru.galnelio.osnova.mvvm.companies.`CompaniesScreenKt$CompaniesContent$lambda$0$2$0$0$$inlined$items$default$2`
import ru.galnelio.osnova.mvvm.companies.`CompaniesScreenKt$CompaniesContent$lambda$0$2$0$0$$inlined$items$default$3`
import ru.galnelio.osnova.mvvm.companies.`CompaniesScreenKt$CompaniesContent$lambda$0$2$0$0$$inlined$items$default$4`

/**
 * The meaning of first to fourth depends on caseIndex alone, and most cases ignore nothing but
 * read all four.
 */
class MultiLambdaFunction(
	val first: Any?,
	val second: Any?,
	val third: Any?,
	val fourth: Any?,
	val caseIndex: Int
) : (Any?) -> Any? {

	/**
	 * Builds case 4 and keeps the grid measure result in fourth, where the size loop reads its
	 * orientation.
	 */
	constructor(first: ArrayList<*>?, second: Ref.IntRef, third: List<*>, i: Int, fourth: LazyGridMeasureResult) : this(first, second, third, fourth, 4)
	/**
	 * Builds case 7, and the parameter order differs from the stored order, so the flag ends up in
	 * fourth.
	 */
	constructor(fourth: Ref.BooleanRef, first: NavControllerImpl, second: NavDestination, third: Bundle) : this(first, second, third, fourth, 7)
	/**
	 * Builds case 1, with the second and third lambdas swapped, so the item-composing lambda ends
	 * up in third.
	 */
	constructor(first: CompaniesViewModel.UiState, third: (Any?) -> Any?, second: (Any?) -> Any?, fourth: (Any?) -> Any?) : this(first, second, third, fourth, 1)

	override fun invoke(it: Any?): Any? {
		when (caseIndex) {
			// Per-frame callback for an Animatable: it copies the scope's state into the
			// animatable first, so the clamp below sees the current frame's value.
			0 -> {
				val animatable = first as Animatable<Any?, AnimationVector>
				val target = second as AnimationState<Any?, AnimationVector>
				val onFrame = third as ((Animatable<Any?, AnimationVector>) -> Unit)?
				val isRunning = fourth as Ref.BooleanRef
				val animationScope = it as AnimationScope<Any?, AnimationVector>

				animationScope.updateState(animatable.internalState)
				// If clamping changed the value, a bound was hit: both states take the clamped
				// value, the frame callback still runs, the animation is cancelled and the flag is
				// set. For example, 1.2 with an upper bound of 1.0 becomes 1.0 and stops.
				val nextValue = animatable.clampToBounds(animationScope.value)

				if (nextValue != animationScope.value) {
					animatable.internalState.value = nextValue
					target.value = nextValue
					if (onFrame != null) {
						onFrame.invoke(animatable)
					}
					animationScope.cancelAnimation()
					isRunning.element = true
				} else if (onFrame != null) {
					onFrame.invoke(animatable)
				}
				return Unit
			}
			// Builds the companies list in order: a header item, a fixed item from
			// ComposableSingletons, then one item per company.
			1 -> {
				val uiState = first as CompaniesViewModel.UiState
				val composeItem = third as (Any?) -> Any?
				val emptyItem = second as (Any?) -> Any?
				val loadingItem = fourth as (Any?) -> Any?

				val lazyListScope = it as LazyListScope
				// The header content composes the UI state through the item-composing lambda.
				val content = InternalItemsManager(uiState, composeItem, 0)
				val composable = ComposableLambdaImpl(110064089, content, true)

				// Header item: its index is recorded before the item is added
				val intervalContent = lazyListScope as LazyListIntervalContent
				val intervals = intervalContent.intervals
				var headerIndexes = intervalContent._headerIndexes
				// The header index list is created lazily, on the first header added to this
				// interval content.
				if (headerIndexes == null) {
					headerIndexes = MutableIntList()
					intervalContent._headerIndexes = headerIndexes
				}
				// Example: with no intervals yet, index 0 is recorded and the header then becomes
				// interval 0.
				headerIndexes.add(intervals.size)
				val headerIndex = intervals.size
				val content1 = HeaderItemContent(composable, headerIndex)
				intervalContent.item(null, null, ComposableLambdaImpl(-1588696110, content1, true))

				lazyListScope.item(null, null, `ComposableSingletons$CompaniesScreenKt`.lambda2)
				// The cast requires a Success state, and any other UiState throws
				// ClassCastException at this point.
				val companies = (uiState as CompaniesViewModel.UiState.Success).companies

				val content2 = DispatchingLambda(26)

				val contentType = `CompaniesScreenKt$CompaniesContent$lambda$0$2$0$0$$inlined$items$default$1`
				// The count, the key builder and the content builders all read the same companies
				// list, so item count and keys stay in step.
				val count = companies.size
				val key = `CompaniesScreenKt$CompaniesContent$lambda$0$2$0$0$$inlined$items$default$2`(content2, companies)

				val content3 = `CompaniesScreenKt$CompaniesContent$lambda$0$2$0$0$$inlined$items$default$3`(companies, contentType)
				val itemContent = `CompaniesScreenKt$CompaniesContent$lambda$0$2$0$0$$inlined$items$default$4`(companies, emptyItem, loadingItem)
				intervalContent.items(count, key, content3, ComposableLambdaImpl(802480018, itemContent, true))
				return Unit
			}
			// DisposableEffect body that starts a platform input session only while the field has
			// focus; the onDispose object is returned either way.
			2 -> {
				val state = first as LegacyTextFieldState
				val textInputService = second as TextInputService
				val value = third as TextFieldValue
				val imeOptions = fourth as ImeOptions
				it as DisposableEffectScope

				if (state.hasFocus) {
					// Starts a new input session and keeps it on the state
					val editProcessor = state.processor
					val state2 = state.onValueChange
					val textFieldValue2 = state.onImeActionPerformed
					val textFieldValue = value
					val title = Ref.ObjectRef<TextInputSession?>()
					val imeOptions1 = imeOptions
					// The IME action handler gets the ObjectRef before a session exists, and the
					// ref is filled after startInput, so the handler can reach the session once it
					// is created.
					val onImeActionHandler = ModifierActionCallback(editProcessor, state2, title, 24)

					val textInputSession = textInputService.platformTextInputService
					textInputSession.startInput(textFieldValue, imeOptions1, onImeActionHandler, textFieldValue2)
					val webSocket = TextInputSession(textInputService, textInputSession)
					// The same session object is stored as the service's current session, in the
					// ref and on the state, so later calls all reach it.
					textInputService._currentInputSession.set(webSocket)

					title.element = webSocket
					state.inputSession = webSocket
				}
				return `CoreTextFieldKt$CoreTextField$lambda$22$0$$inlined$onDispose$1`()
			}
			// Frame callback for an InfiniteTransition that receives the frame time in
			// nanoseconds.
			3 -> {
				val ticksState = first as MutableState<State<Long>?>
				val transition = second as InfiniteTransition
				val timeNanos = third as Ref.FloatRef
				val coroutineScope = fourth as CoroutineScope
				val it0 = it as Long

				// A tick value held in ticksState takes precedence over the frame time passed in.
				val frameTimeNanos = ticksState.value?.value ?: it0
				// Restarts the clock on the first frame, while the start time is still
				// Long.MIN_VALUE, or when the duration scale changed, and marks every animation to
				// restart on the next frame.
				if (transition.startTimeNanos == Long.MIN_VALUE || timeNanos.element != coroutineScope.coroutineContext.durationScale) {
					transition.startTimeNanos = it0
					transition._animations.forEach { it1 -> it1.startOnTheNextFrame = true }
					timeNanos.element = coroutineScope.coroutineContext.durationScale
				}
				// A scale of zero skips animating, so each animation jumps straight to its target
				// value.
				if (timeNanos.element == 0f) {
					transition._animations.forEach { state ->
						val v = state.animation.targetValue
						state.value = v
						state.startOnTheNextFrame = true
					}
				} else {
					// Play time is the elapsed nanoseconds divided by the scale: 2,000,000 ns
					// elapsed at scale 2.0 gives 1,000,000 ns.
					val playTime = ((frameTimeNanos - transition.startTimeNanos) / timeNanos.element).toLong()
					var allDone = true
					transition._animations.forEach { animation ->
						if (!animation.isFinished) {
							transition.refreshChildNeeded = false
							if (animation.startOnTheNextFrame) {
								animation.startOnTheNextFrame = false
								// An animation that restarts now takes the current play time as
								// its offset, so its own play time starts from zero.
								animation.playTimeNanosOffset = playTime
							}
							val animationPlayTime = playTime - animation.playTimeNanosOffset
							animation.value = animation.animation.getValueFromNanos(animationPlayTime)
							animation.isFinished = animation.animation.isFinishedFromNanos(animationPlayTime)
						}
						if (!animation.isFinished) allDone = false
					}
					// The transition counts as running while any animation is still unfinished.
					transition.isRunning = !allDone
				}
				return Unit
			}
			// Prefetch result callback that sums the placeable sizes along the grid's main axis,
			// using heights when vertical and widths otherwise. For example, placeables 40 and 60
			// high in a vertical grid add 100.
			4 -> {
				val mainAxisSizes = first as ArrayList<Int>?
				val mainContentSize = fourth as LazyGridMeasureResult
				val lineCounter = second as Ref.IntRef
				val items = third as List<*>

				val resultScope = it as LazyLayoutPrefetchState.PrefetchResultScope

				var size = 0
				for (item in 0 until resultScope.placeablesCount) {
					size += if (mainContentSize.orientation == Orientation.Vertical) resultScope.getSize(item).height else resultScope.getSize(item).width
				}
				// If the list is null, the sum is dropped, but the counter below still advances.
				mainAxisSizes?.add(size)
				// The counter stops at items.size, so it never exceeds the number of items.
				if (lineCounter.element != items.size) lineCounter.element++
				return Unit
			}
			// DisposableEffect body that installs a PrefetchHandleProvider on the prefetch state
			// and returns an onDispose object that holds the same state.
			5 -> {
				val state = first as LazyLayoutPrefetchState
				val itemContentFactory = second as LazyLayoutItemContentFactory
				val subcomposeLayoutState = third as SubcomposeLayoutState
				val prefetchScheduler = fourth as PrefetchScheduler
				it as DisposableEffectScope
				state.prefetchHandleProvider = PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, prefetchScheduler)
				return `LazyLayoutKt$LazyLayout$lambda$1$2$0$$inlined$onDispose$1`(state)
			}
			// Mouse-wheel animation step in which previousValue holds the value already applied,
			// so each frame handles only the new delta.
			6 -> {
				val previousValue = first as Ref.FloatRef
				val scrollingLogic = second as MouseWheelScrollingLogic
				val consume = third as NestedScrollScope
				val performScroll = fourth as (Float) -> Boolean
				val animation = it as AnimationScope<Float, AnimationVector1D>
				val value = animation.value

				val scrollDistance = value - previousValue.element
				// If the check on the remainder left after calling d fails, the animation is
				// cancelled before performScroll runs; otherwise previousValue advances by the
				// whole delta.
				if (!MouseWheelScrollableKt.a(scrollDistance)) {
					if (!MouseWheelScrollableKt.a(scrollDistance - scrollingLogic.d(consume, scrollDistance))) {
						animation.cancelAnimation()
						return Unit
					}
					previousValue.element += scrollDistance
				}

				// performScroll receives the accumulated value, and a true result ends the
				// animation.
				if (performScroll.invoke(previousValue.element)) {
					animation.cancelAnimation()
				}
				return Unit
			}
			// Back stack callback that sets the flag first, then adds the received entry for the
			// destination with the args and an empty list.
			7 -> {
				val navController = first as NavControllerImpl
				val destination = second as NavDestination
				val args = third as Bundle
				val backHandler = fourth as Ref.BooleanRef

				val backStackEntry = it as NavBackStackEntry
				backHandler.element = true
				navController.addEntryToBackStack(destination, args, backStackEntry, emptyList())
				return Unit
			}
			// Passes five text items, each with its own flag, to TextFieldSelectionStateKt.a.
			8 -> {
				val textManager = first as State<*>
				val state = second as ContextMenuState
				val onDismissRequest = third as (Any?, Any?) -> Any?
				val state2 = fourth as TextFieldSelectionState

				val contextMenuScope = it as ContextMenuScope

				val availableMenuItems = (textManager.value as MenuItemsAvailability).value
				// Each flag is one bit of the availability value: 4 Cut, 1 Copy, 2 Paste, 8
				// SelectAll and 16 Autofill. For example, a value of 5 enables only Cut and Copy.
				TextFieldSelectionStateKt.a(contextMenuScope, state, onDismissRequest, state2, TextContextMenuItems.Cut, (availableMenuItems and 4) == 4)
				TextFieldSelectionStateKt.a(contextMenuScope, state, onDismissRequest, state2, TextContextMenuItems.Copy, (availableMenuItems and 1) == 1)
				TextFieldSelectionStateKt.a(contextMenuScope, state, onDismissRequest, state2, TextContextMenuItems.Paste, (availableMenuItems and 2) == 2)
				TextFieldSelectionStateKt.a(contextMenuScope, state, onDismissRequest, state2, TextContextMenuItems.SelectAll, (availableMenuItems and 8) == 8)
				TextFieldSelectionStateKt.a(contextMenuScope, state, onDismissRequest, state2, TextContextMenuItems.Autofill, (availableMenuItems and 16) == 16)

				return Unit
			}
			else -> {
				val cut = first as () -> Unit
				val copy = second as (() -> Boolean)?
				val state = third as TextFieldSelectionState

				val acc = fourth as TextToolbarState
				val session = it as TextContextMenuSession

				cut.invoke()
				// Without a check the session is always closed
				copy?.let { v -> if (v()) session.close() } ?: run { session.close() }
				// This runs whether or not the session was closed, and it passes the toolbar state
				// from fourth.
				state.G(acc)

				return Unit
			}
		}
	}

}
