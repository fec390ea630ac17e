/*
 * Runs one of sixteen numbered bodies, plus a fallback, chosen by a fixed index and fed by two
 * values captured at construction; every body is reached through the single three-argument invoke.
 * Most bodies emit UI: they cast the second argument to GapComposer and the third to an Int of
 * flag bits, test those bits, and either draw toolbar items, buttons, radio rows or bottom-sheet
 * entries or take the b0 path. Branches 7, 13 and 15 are plain callbacks instead: one starts a
 * drag on a gesture node, one returns a pager snapping distance, and one sets a typeface span on a
 * Spannable. The casts assume the captured values match what the index expects, so a mismatch
 * fails only when invoke runs. Every branch returns Unit except 13, which returns a Float.
 */
package unnamed

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.contextmenu.`ComposableSingletons$ContextMenuUiKt`
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.snapping.FinalSnappingItem
import androidx.compose.foundation.gestures.snapping.PagerSnapLayoutInfoProviderKt
import androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerMeasureResult
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.PagerStateKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.RippleKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.AlphaKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.VelocityTrackerKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.abs
import kotlin.math.min
import ru.galnelio.core_common.compose.bottomSheet.SimpleBottomSheetItem
import ru.galnelio.core_common.compose.button.ButtonVariant
import ru.galnelio.core_common.compose.button.TertiaryButton
import ru.galnelio.core_common.compose.entities.radioButtonTextEntity
import ru.galnelio.core_common.compose.modifier.noRippleClickable
import ru.galnelio.core_common.compose.toolbar.model.ToolbarIconItem
import ru.galnelio.core_common.compose.toolbar.model.ToolbarTextItem
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.b016Biggest
import ru.galnelio.core_theme.b032Big
import ru.galnelio.core_theme.colorScheme.darkColorScheme
import ru.galnelio.core_utils.text.Text as CoreText
import ru.galnelio.core_utils.text.ktx.resolveString
import ru.galnelio.feature_achievements.model.AchievementListToolbarState
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam
import ru.galnelio.feature_donation.mvvm.donationRegistration.component.DonationToolbarState
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel
import ru.galnelio.feature_editor_ui.mvvm.model.ToolbarState
import ru.galnelio.feature_editor_ui.toolbar.ToolbarUserInfo
import ru.galnelio.feature_post.ui.component.HeaderSubtitle
import ru.galnelio.feature_post.ui.component.HeaderSubtitleState
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccess
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccessCallbacks
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccessDialog
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItemState

// Shared body for several composable content lambdas and callbacks, selected by index.
class ComposeContentLambda2 : Function3<Any?, Any?, Any?, Any?> {
	/**
	 * Picks the branch in invoke; any value other than 0 to 15 runs the final subsite button
	 * branch, not an error.
	 */
	@JvmField
	val index: Int
	/**
	 * The two captured values are stored untyped and cast inside invoke, so their real types
	 * depend entirely on index; a wrong pairing throws ClassCastException at the first call, not
	 * at construction.
	 */
	@JvmField
	val first: Any?
	@JvmField
	val second: Any?

	constructor(first: Any?, second: Any?, index: Int) {
		this.index = index
		this.first = first
		this.second = second
	}

	// The function passed first is stored as the second captured value.
	constructor(function: Function0<*>, other: Any?, index: Int) {
		// When the first argument is a Function0, Kotlin overload resolution picks this
		// constructor as the more specific one, so a caller cannot reach the other constructor
		// with a lambda in first position without an explicit cast.
		this.index = index
		this.second = function
		this.first = other
	}

	/**
	 * The meaning of p1, p2 and p3 changes per branch: composable bodies read the composer from p2
	 * and flag bits from p3, and some also take a scope, modifier or dismiss callback from p1;
	 * branch 7 reads pointer data, 13 reads three Floats, and 15 reads a span style and a start
	 * and end index.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		return when (index) {
			0 -> {
				val state = first as AchievementListToolbarState
				val onEndClick = second as () -> Unit
				val composer = p2 as GapComposer
				val changed = p3 as Int
				// The low flag bit is passed on its own, and the second argument is true unless
				// bits 0x11 equal exactly 16: changed = 16 gives false and the body is skipped for
				// b0, while 0, 1 or 17 give true.
				if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
					// Ordinals 0 and 1 map to a text resource and ordinal 2 to null, which draws
					// no button; any other ordinal throws NoWhenBranchMatchedException.
					val textRes: Int? = when (state.endButtonType.ordinal) {
						0 -> 2132017192
						1 -> 2132017191
						2 -> null
						else -> throw NoWhenBranchMatchedException()
					}
					// Both paths pair an i0 call carrying its own key with s(false), so the calls
					// stay balanced even when the null path draws nothing.
					if (textRes != null) {
						composer.i0(1040956362)
						val modifier = ClipKt.a(Modifier, RoundedCornerShapeKt.a)
						// A new interaction source is built and handed to t0 only when T returns
						// the Composer.Companion.b marker; otherwise the value T returned is
						// reused.
						var interactionSource = composer.T()
						if (interactionSource == Composer.Companion.b) {
							interactionSource = InteractionSourceKt.a()
							composer.t0(interactionSource)
						}
						// Clip, then clickable, then padding are chained in that order, so the
						// click handler is attached to the clipped modifier and the 12 padding
						// wraps both.
						val clickableModifier = PaddingKt.g(
							ClickableKt.b(
								modifier, interactionSource as MutableInteractionSource,
								RippleKt.a(7, 0.0f), false, null, onEndClick, 28
							), 12f
						)
						val text = StringResources_androidKt.b(composer, textRes)
						TextKt.c(
							text, clickableModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
							TextStyle.a(
								b016Biggest, AppTheme.colorScheme(composer).textAccent(), 0L, null, null, 0L, 0, 0L,
								null, null, 16777214
							), composer, 0, 0, 131068
						)
						composer.s(false)
					} else {
						composer.i0(1041442938)
						composer.s(false)
					}
				} else {
					composer.b0()
				}
				Unit
			}
			1 -> {
				val onValueChanged = first as (ContextMenuScope) -> Unit
				val currentState = second as ContextMenuColors
				val composer = p2 as GapComposer
				val changed = p3 as Int
				if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
					// The ContextMenuScope is created and passed to t0 only when T returns the
					// marker; on later passes the stored scope is reused.
					var remembered = composer.T()
					if (remembered == Composer.Companion.b) {
						remembered = ContextMenuScope(`ComposableSingletons$ContextMenuUiKt`.b)
						composer.t0(remembered)
					}
					val scope = remembered as ContextMenuScope
					// Emptying b before the builder runs stops entries from an earlier pass piling
					// up alongside the ones the builder adds now.
					scope.b.clear()
					onValueChanged.invoke(scope)
					// The scope is drawn only after the builder has filled it, so the order of
					// these two calls matters.
					scope.a(currentState, composer, 0)
				} else {
					composer.b0()
				}
				Unit
			}
			2 -> {
				// The captured values are read in reverse here: the first button gets the second
				// captured value and the second button gets the first.
				val onOpenCommentBehaviorClick = second as () -> Unit
				val onOpenCommentAccessClick = first as () -> Unit
				val composer = p2 as GapComposer
				val changed = p3 as Int
				if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
					val behaviorText = StringResources_androidKt.b(composer, 2132017737)
					val variant = ButtonVariant.Medium
					// Only this button passes a highlight text colour; the second passes 0L for
					// that argument and uses its default.
					TertiaryButton(
						null, behaviorText, null, onOpenCommentBehaviorClick,
						AppTheme.colorScheme(composer).textHighlight(), 0L, variant, false, false, 0L, null,
						composer, 0, 0, 1957
					)
					TertiaryButton(
						null, StringResources_androidKt.b(composer, 2132017698), null, onOpenCommentAccessClick,
						0L, 0L, variant, false, false, 0L, null, composer, 0, 0, 1973
					)
				} else {
					composer.b0()
				}
				Unit
			}
			3 -> {
				val currentDate = first as DiscoveryFilter.Date
				val onDateSelect = second as (DiscoveryFilter.Date) -> Unit
				val composer = p2 as GapComposer
				val changed = p3 as Int
				if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
					// One padding value is built once and shared by all five rows.
					val padding = PaddingKt.a(24f, 0.0f, 2)
					val modifier = SemanticsModifierKt.a(Modifier, false, SemanticsLambda(10))
					val measurePolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer, 0)
					val compoundKeyHash = composer.U.hashCode()
					val localMap = composer.m()
					val materializedModifier = ComposedModifierKt.c(composer, modifier)
					val nodeFactory = ComposeUiNode.Companion.b
					// Node setup runs in a fixed order: m0, then l with the node factory or w0
					// depending on composer.T, then the five Updater calls, and it is matched by
					// the s(true) after the last row.
					composer.m0()
					if (composer.T) {
						composer.l(nodeFactory)
					} else {
						composer.w0()
					}
					Updater.c(composer, measurePolicy, ComposeUiNode.Companion.g)
					Updater.c(composer, localMap, ComposeUiNode.Companion.f)
					Updater.a(composer, compoundKeyHash, ComposeUiNode.Companion.j)
					Updater.b(composer, ComposeUiNode.Companion.k)
					Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d)

					val anyText = CoreText.Resource(2132017595)
					// Each row compares the current filter with one enum constant, so when
					// currentDate is WEEK only the week row is selected, and a value outside the
					// five constants selects none.
					val anySelected = currentDate == DiscoveryFilter.Date.ANY
					val anyChanged = composer.g(onDateSelect)
					var onAnyClick = composer.T()
					// The click callback is rebuilt only when g reports onDateSelect changed or
					// nothing is stored yet; each row has its own T/t0 pair and its own
					// ValueCallbackLambda index, 0 to 4.
					if (anyChanged || onAnyClick == Composer.Companion.b) {
						onAnyClick = ValueCallbackLambda(onDateSelect, 0)
						composer.t0(onAnyClick)
					}
					radioButtonTextEntity(
						null, anyText, null, 0L, anySelected, false, padding, onAnyClick as () -> Unit, composer,
						1572864, 45
					)

					val dayText = CoreText.Resource(2132017596)
					val daySelected = currentDate == DiscoveryFilter.Date.DAY
					val dayChanged = composer.g(onDateSelect)
					var onDayClick = composer.T()
					if (dayChanged || onDayClick == Composer.Companion.b) {
						onDayClick = ValueCallbackLambda(onDateSelect, 1)
						composer.t0(onDayClick)
					}
					radioButtonTextEntity(
						null, dayText, null, 0L, daySelected, false, padding, onDayClick as () -> Unit, composer,
						1572864, 45
					)

					val weekText = CoreText.Resource(2132017598)
					val weekSelected = currentDate == DiscoveryFilter.Date.WEEK
					val weekChanged = composer.g(onDateSelect)
					var onWeekClick = composer.T()
					if (weekChanged || onWeekClick == Composer.Companion.b) {
						onWeekClick = ValueCallbackLambda(onDateSelect, 2)
						composer.t0(onWeekClick)
					}
					radioButtonTextEntity(
						null, weekText, null, 0L, weekSelected, false, padding, onWeekClick as () -> Unit, composer,
						1572864, 45
					)

					val monthText = CoreText.Resource(2132017597)
					val monthSelected = currentDate == DiscoveryFilter.Date.MONTH
					val monthChanged = composer.g(onDateSelect)
					var onMonthClick = composer.T()
					if (monthChanged || onMonthClick == Composer.Companion.b) {
						onMonthClick = ValueCallbackLambda(onDateSelect, 3)
						composer.t0(onMonthClick)
					}
					radioButtonTextEntity(
						null, monthText, null, 0L, monthSelected, false, padding, onMonthClick as () -> Unit,
						composer, 1572864, 45
					)

					val yearText = CoreText.Resource(2132017599)
					val yearSelected = currentDate == DiscoveryFilter.Date.YEAR
					val yearChanged = composer.g(onDateSelect)
					var onYearClick = composer.T()
					if (yearChanged || onYearClick == Composer.Companion.b) {
						onYearClick = ValueCallbackLambda(onDateSelect, 4)
						composer.t0(onYearClick)
					}
					radioButtonTextEntity(
						null, yearText, null, 0L, yearSelected, false, padding, onYearClick as () -> Unit, composer,
						1572864, 45
					)
					composer.s(true)
				} else {
					composer.b0()
				}
				Unit
			}
			4 -> {
				val currentSort = first as DiscoveryFilter.Sort
				val onSortSelect = second as (DiscoveryFilter.Sort) -> Unit
				val composer = p2 as GapComposer
				val changed = p3 as Int
				if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
					// Same layout as the date filter, with two sort rows; their callbacks use
					// ValueCallbackLambda indices 5 and 6.
					val padding = PaddingKt.a(24f, 0.0f, 2)
					val modifier = SemanticsModifierKt.a(Modifier, false, SemanticsLambda(10))
					val measurePolicy = ColumnKt.a(Arrangement.d, Alignment.Companion.n, composer, 0)
					val compoundKeyHash = composer.U.hashCode()
					val localMap = composer.m()
					val materializedModifier = ComposedModifierKt.c(composer, modifier)
					val nodeFactory = ComposeUiNode.Companion.b
					composer.m0()
					if (composer.T) {
						composer.l(nodeFactory)
					} else {
						composer.w0()
					}
					Updater.c(composer, measurePolicy, ComposeUiNode.Companion.g)
					Updater.c(composer, localMap, ComposeUiNode.Companion.f)
					Updater.a(composer, compoundKeyHash, ComposeUiNode.Companion.j)
					Updater.b(composer, ComposeUiNode.Companion.k)
					Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d)

					val relevantText = CoreText.Resource(2132017605)
					// RELEVANT and DATE are the only values checked, so any other sort value
					// leaves both rows unselected.
					val relevantSelected = currentSort == DiscoveryFilter.Sort.RELEVANT
					val relevantChanged = composer.g(onSortSelect)
					var onRelevantClick = composer.T()
					if (relevantChanged || onRelevantClick == Composer.Companion.b) {
						onRelevantClick = ValueCallbackLambda(onSortSelect, 5)
						composer.t0(onRelevantClick)
					}
					radioButtonTextEntity(
						null, relevantText, null, 0L, relevantSelected, false, padding,
						onRelevantClick as () -> Unit, composer, 1572864, 45
					)

					val dateText = CoreText.Resource(2132017604)
					val dateSelected = currentSort == DiscoveryFilter.Sort.DATE
					val dateChanged = composer.g(onSortSelect)
					var onDateClick = composer.T()
					if (dateChanged || onDateClick == Composer.Companion.b) {
						onDateClick = ValueCallbackLambda(onSortSelect, 6)
						composer.t0(onDateClick)
					}
					radioButtonTextEntity(
						null, dateText, null, 0L, dateSelected, false, padding, onDateClick as () -> Unit, composer,
						1572864, 45
					)
					composer.s(true)
				} else {
					composer.b0()
				}
				Unit
			}
			5 -> {
				val doneButton = first as DonationAmountParam.DoneButton
				val onDoneClick = second as () -> Unit
				val composer = p2 as GapComposer
				val changed = p3 as Int
				if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
					val ordinal = doneButton.ordinal
					// Ordinal 0 draws an icon item, ordinal 1 draws a text button, and any other
					// ordinal throws through ComposerErrors.unmatchedBranch.
					if (ordinal != 0) {
						if (ordinal != 1) {
							throw ComposerErrors.unmatchedBranch(composer, 1625512961, false)
						}
						composer.i0(-1148344206)
						val modifier = ClipKt.a(Modifier, RoundedCornerShapeKt.a)
						val clickChanged = composer.g(onDoneClick)
						var clickLambda = composer.T()
						// The ClickLambda wrapping onDoneClick is rebuilt only when g reports the
						// callback changed or no value is stored yet.
						if (clickChanged || clickLambda == Composer.Companion.b) {
							clickLambda = ClickLambda(1, onDoneClick)
							composer.t0(clickLambda)
						}
						val clickableModifier = ClickableKt.d(15, modifier, null, clickLambda as () -> Unit, false)
						val paddedModifier = PaddingKt.g(clickableModifier, 12f)
						val text = StringResources_androidKt.b(composer, 2132017617)
						TextKt.c(
							text, paddedModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
							TextStyle.a(
								b016Biggest, AppTheme.colorScheme(composer).textAccent(), 0L, null, null, 0L, 0, 0L,
								null, null, 16777214
							), composer, 0, 0, 131068
						)
						composer.s(false)
					} else {
						composer.i0(-1148652005)
						ToolbarIconItem(
							null, 2131231347, AppTheme.colorScheme(composer).iconPrimary(), onDoneClick, null, false,
							false, composer, 0, 113
						)
						composer.s(false)
					}
				} else {
					composer.b0()
				}
				Unit
			}
			6 -> {
				val donationToolbarState = first as DonationToolbarState
				val onShareClick = second as () -> Unit
				val composer = p2 as GapComposer
				val changed = p3 as Int
				if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
					// IDLE gives enabled false, selected false and alpha 0.2; LOADING gives
					// enabled true, selected true and alpha 1; any other state gives enabled
					// false, selected true and alpha 1.
					val enabled = donationToolbarState == DonationToolbarState.LOADING
					val selected = donationToolbarState != DonationToolbarState.IDLE
					val alpha = if (selected) 1.0f else 0.2f
					val modifier = AlphaKt.a(Modifier, alpha)
					ToolbarIconItem(
						modifier, 2131231347, AppTheme.colorScheme(composer).iconAccent(), onShareClick, null,
						enabled, selected, composer, 0, 16
					)
				} else {
					composer.b0()
				}
				Unit
			}
			7 -> {
				val gestureNode = first as DragGestureNode
				val velocityTracker = second as VelocityTracker
				val change = p1 as PointerInputChange
				val dragChange = p2 as PointerInputChange
				val offset = p3 as Offset
				// H is zeroed before the pointer-type check, so it is reset even when the pointer
				// is rejected.
				gestureNode.H = 0L
				val canDrag = gestureNode.r
				val pointerType = change.i
				// Everything after this runs only when the node's r predicate accepts the pointer
				// type of the first change.
				if (canDrag.invoke(PointerType(pointerType)) as Boolean) {
					if (!gestureNode.w) {
						// G1 is called only while w is false, and before the tracker update and
						// the event send.
						gestureNode.G1()
					}
					// The velocity tracker is fed the first change, while the start position comes
					// from the second change combined with the offset.
					VelocityTrackerKt.a(velocityTracker, change, 0L)
					val completeX = Offset.h(dragChange.c, offset.a)
					val channel = gestureNode.u
					// With no channel in u the tracker is still updated but no DragStarted event
					// is sent.
					if (channel != null) {
						val dragStartedEvent = DragEvent.DragStarted(completeX)
						channel.f(dragStartedEvent)
					}
				}
				Unit
			}
			8 -> {
				val viewModel = first as EditPersonViewModel
				val closeSheet = second as () -> Unit
				val composer = p2 as GapComposer
				val changed = p3 as Int
				if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
					val photoText = CoreText.Resource(2132017724)
					// These rows check the view model with i rather than g; each rebuilds its
					// SheetActionLambda, indices 0 and 1, only when that check is true or nothing
					// is stored.
					val photoChanged = composer.i(viewModel)
					var onPhotoClick = composer.T()
					if (photoChanged || onPhotoClick == Composer.Companion.b) {
						onPhotoClick = SheetActionLambda(closeSheet, viewModel, 0)
						composer.t0(onPhotoClick)
					}
					SimpleBottomSheetItem(null, photoText, 0L, onPhotoClick as () -> Unit, composer, 0)
					val generateText = CoreText.Resource(2132017722)
					val generateChanged = composer.i(viewModel)
					var onGenerateClick = composer.T()
					if (generateChanged || onGenerateClick == Composer.Companion.b) {
						onGenerateClick = SheetActionLambda(closeSheet, viewModel, 1)
						composer.t0(onGenerateClick)
					}
					SimpleBottomSheetItem(null, generateText, 0L, onGenerateClick as () -> Unit, composer, 0)
				} else {
					composer.b0()
				}
				Unit
			}
			9 -> {
				val state = first as ToolbarState
				val openTopicInfo = second as () -> Unit
				val composer = p2 as GapComposer
				val changed = p3 as Int
				if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
					// Editor shows user info and topic with the topic callback; Dragging and
					// VersionHistory each show a text item from their own resource; any other
					// subtype throws through ComposerErrors.unmatchedBranch.
					if (state is ToolbarState.Editor) {
						composer.i0(501116327)
						ToolbarUserInfo(null, state.userInfo, state.topic, openTopicInfo, composer, 0)
						composer.s(false)
					} else if (state is ToolbarState.Dragging) {
						composer.i0(501374464)
						ToolbarTextItem(null, CoreText.Resource(2132017739), null, false, null, composer, 0, 125)
						composer.s(false)
					} else {
						if (state !is ToolbarState.VersionHistory) {
							throw ComposerErrors.unmatchedBranch(composer, 293258160, false)
						}
						composer.i0(501522613)
						ToolbarTextItem(null, CoreText.Resource(2132017741), null, false, null, composer, 0, 125)
						composer.s(false)
					}
				} else {
					composer.b0()
				}
				Unit
			}
			10 -> {
				val close = first as Function1<*, *>
				val pagerState = second as PagerState
				val composer = p2 as GapComposer
				val changed = p3 as Int
				if (composer.Y(changed and 1, (changed and 0x11) != 16)) {
					// The tint comes from the dark colour scheme directly, not from AppTheme, so
					// it is the same in both themes.
					val tint = darkColorScheme.controlPrimary
					// The non-short-circuit or makes both g checks run every time, so neither
					// check is skipped when the first is already true.
					val callbacksChanged = composer.g(close) or composer.g(pagerState)
					var onCloseClick = composer.T()
					if (callbacksChanged || onCloseClick == Composer.Companion.b) {
						onCloseClick = PairCallbackLambda(close, pagerState, 21)
						composer.t0(onCloseClick)
					}
					ToolbarIconItem(
						null, 2131231216, tint, onCloseClick as () -> Unit, null, false, false, composer, 0, 113
					)
				} else {
					composer.b0()
				}
				Unit
			}
			11 -> {
				val subtitleState = first as HeaderSubtitleState
				val onHeaderClick = second as () -> Unit
				val scope = p1 as BoxScope
				val composer = p2 as GapComposer
				var changed = p3 as Int
				// When neither bit of 6 is set yet, the scope check fills them: 4 if g reports a
				// change, else 2.
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.g(scope)) 4 else 2)
				}
				// Worked case: changed = 16 with no change gives 18, and 18 and 0x13 equals 18, so
				// the body is skipped; changed = 16 with a change gives 20, masked to 16, so it
				// draws.
				if (composer.Y(changed and 1, (changed and 0x13) != 18)) {
					// HeaderSubtitle receives whether a subtitle exists, not the subtitle text
					// itself.
					HeaderSubtitle(
						0, composer, scope.b(Modifier, Alignment.Companion.e), onHeaderClick,
						subtitleState.subtitle != null
					)
				} else {
					composer.b0()
				}
				Unit
			}
			12 -> {
				val query = first as TextFieldValue
				val onClearClick = second as (String) -> Unit
				val modifier = p1 as Modifier
				val composer = p2 as GapComposer
				var changed = p3 as Int
				// Same flag filling as the header branch, here testing the passed modifier.
				if ((changed and 6) == 0) {
					changed = changed or (if (composer.g(modifier)) 4 else 2)
				}
				if (composer.Y(changed and 1, (changed and 0x13) != 18)) {
					// The clear icon is shown only while the query has text.
					if (query.a.b.length > 0) {
						composer.i0(247037175)
						// The clear icon is sized on the caller's modifier, so the size is added
						// to whatever modifier the caller passed in.
						val sizedModifier = SizeKt.l(modifier, 20f)
						val clearChanged = composer.g(onClearClick)
						var clearClick = composer.T()
						if (clearChanged || clearClick == Composer.Companion.b) {
							// The clear callback wraps onClearClick as ValueCallbackLambda index
							// 11 and is rebuilt only when g reports a change or nothing is stored.
							clearClick = ValueCallbackLambda(onClearClick, 11)
							composer.t0(clearClick)
						}
						val clickableModifier = noRippleClickable(sizedModifier, false, clearClick as () -> Unit, 7)
						val painter = PainterResources_androidKt.a(2131231214, composer, 0)
						val tint = AppTheme.colorScheme(composer).iconSecondary()
						IconKt.a(painter, null, clickableModifier, tint, composer, 8, 0)
						composer.s(false)
					} else {
						composer.i0(247512591)
						composer.s(false)
					}
				} else {
					composer.b0()
				}
				Unit
			}
			13 -> {
				val state = first as PagerState
				val layoutDirection = second as LayoutDirection
				val currentVelocity = p1 as Float
				val prevVelocity = p2 as Float
				var currentDistance = p3 as Float
				var isForward = true
				// The helper returns a Boolean direction flag despite the variable name.
				val prevDistance = PagerSnapLayoutInfoProviderKt.b(state, currentVelocity)
				// Vertical pagers and left-to-right layouts keep that flag; a horizontal
				// right-to-left pager inverts it, so true becomes false and false becomes true.
				if ((state.l() as PagerMeasureResult).e == Orientation.Vertical || layoutDirection == LayoutDirection.Ltr) {
					isForward = prevDistance
				} else if (prevDistance) {
					isForward = false
				}
				val pageSize = (state.l() as PagerMeasureResult).b
				// A zero page size yields offset 0, which avoids dividing by zero.
				val pageOffset = if (pageSize == 0) {
					0.0f
				} else {
					PagerSnapLayoutInfoProviderKt.a(state) / pageSize
				}
				// The truncated integer part is removed: 1.7 gives 0.7 and -1.7 gives -0.7, which
				// is why the check below uses abs.
				val offsetFraction = pageOffset - pageOffset.toInt()
				val density = state.q
				var snappingItem = 0
				// Speeds below the density-converted SnapFlingBehaviorKt.a threshold leave
				// snappingItem at 0; faster flings pick FinalSnappingItem.b when positive and
				// FinalSnappingItem.c when negative.
				if (abs(currentVelocity) < density.x0(SnapFlingBehaviorKt.a)) {
					// Slow fling: stay with the closest item.
				} else if (currentVelocity > 0.0f) {
					snappingItem = FinalSnappingItem.b
				} else {
					snappingItem = FinalSnappingItem.c
				}
				if (snappingItem == 0) {
					// A fraction past one half picks the lower bound when not moving forward; an
					// offset at or past min(converted PagerStateKt.a, n()/2)/n() picks it when
					// moving forward; otherwise it is picked only if p2 has a strictly smaller
					// magnitude than p3, so p2 = -40 and p3 = 60 returns -40.
					val useLower = if (abs(offsetFraction) > 0.5f) {
						!isForward
					} else if (abs(pageOffset) >= abs(min(state.q.x0(PagerStateKt.a), state.n() / 2.0f) / state.n())) {
						isForward
					} else {
						abs(prevVelocity) < abs(currentDistance)
					}
					if (useLower) {
						currentDistance = prevVelocity
					}
				} else if (snappingItem != FinalSnappingItem.b) {
					if (snappingItem == FinalSnappingItem.c) {
						currentDistance = prevVelocity
					} else {
						currentDistance = 0.0f
					}
				}
				currentDistance
			}
			14 -> {
				val access = first as CommentAccess
				val callbacks = second as CommentAccessCallbacks
				val onDismiss = p1 as () -> Unit
				val composer = p2 as GapComposer
				var changed = p3 as Int
				if ((changed and 6) == 0) {
					// The dismiss callback is checked with i, and the result fills bits 4 or 2
					// when neither is set yet.
					changed = changed or (if (composer.i(onDismiss)) 4 else 2)
				}
				if (composer.Y(changed and 1, (changed and 0x13) != 18)) {
					// Shifting by 6 and masking with 0x380 moves flag bits 0xE up to the third
					// parameter's slot: changed = 4 becomes 256, and changed = 2 becomes 128.
					CommentAccessDialog(access, callbacks, onDismiss, composer, (changed shl 6) and 0x380)
				} else {
					composer.b0()
				}
				Unit
			}
			15 -> {
				val spannable = first as Spannable
				val fromFontFamily = second as androidx.compose.ui.text.platform.a
				val spanStyle = p1 as SpanStyle
				val start = p2 as Int
				val end = p3 as Int
				// Missing weight, style and synthesis fall back to FontWeight.f, style value 0 and
				// FontSynthesis.e before the resolver is called.
				val fontFamily = spanStyle.f
				var fontWeight = spanStyle.c
				if (fontWeight == null) {
					fontWeight = FontWeight.f
				}
				val fontStyle = spanStyle.d
				var fontStyleValue = 0
				if (fontStyle != null) {
					fontStyleValue = fontStyle.a
				}
				val fontSynthesis = spanStyle.e
				val fontSynthesisValue = if (fontSynthesis != null) {
					fontSynthesis.a
				} else {
					FontSynthesis.e
				}
				// The resolver result is cast to Typeface, so any other return type throws here
				// before a span is set.
				val typeface = fromFontFamily.invoke(
					fontFamily,
					fontWeight,
					FontStyle(fontStyleValue),
					FontSynthesis(fontSynthesisValue)
				) as Typeface
				// The span covers start to end as passed in p2 and p3, with flag 33.
				spannable.setSpan(TypefaceSpan(typeface), start, end, 33)
				Unit
			}
			else -> {
				val onClick = second as () -> Unit
				val item = first as SubsiteItemState
				// This branch casts to Composer and runs no flag check, so it builds the modifiers
				// and text on every call.
				val composer = p2 as Composer
				val startPadding = 8f
				// The same 8 value is used both for the start padding and for the corner radius of
				// the clip.
				val modifier = ClickableKt.d(
					15,
					ClipKt.a(PaddingKt.k(Modifier, startPadding, 0.0f, 0.0f, 0.0f, 14), RoundedCornerShapeKt.a(startPadding)),
					null,
					onClick,
					false
				)
				val buttonModifier = PaddingKt.h(
					BackgroundKt.b(modifier, AppTheme.colorScheme(composer).buttonBackground(), RectangleShapeKt.a),
					10f,
					5f
				)
				val button = item.button
				val buttonText = if (button != null) button.text else null
				var label: String? = null
				// A missing button or missing button text leaves label null and is drawn as an
				// empty string; resolveString runs only when text exists, and each path pairs its
				// own i0 key with s(false).
				if (buttonText == null) {
					val gapComposer = composer as GapComposer
					gapComposer.i0(-1617561821)
					gapComposer.s(false)
				} else {
					val gapComposer = composer as GapComposer
					gapComposer.i0(-467821410)
					label = resolveString(buttonText, gapComposer)
					gapComposer.s(false)
				}
				TextKt.c(
					label ?: "", buttonModifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
					TextStyle.a(
						b032Big, AppTheme.colorScheme(composer).buttonContent(), 0L, null, null, 0L, 0, 0L, null,
						null, 16777214
					), composer, 0, 0, 131068
				)
				Unit
			}
		}
	}
}
