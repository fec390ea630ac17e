package unnamed

import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.collection.ScatterSetKt
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.text.CoreTextFieldKt
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.TextKt
import androidx.compose.material3.internal.AnchoredDraggableKt
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectHelper_androidKt
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavHostController
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.DialogNavigator
import com.google.android.material.card.MaterialCardView
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import ru.galnelio.core_theme.AppTheme
import ru.galnelio.core_theme.ComposeTheme
import ru.galnelio.core_theme.optionTitleStyle
import ru.galnelio.core_utils.text.ktx.bindText
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.feature_achievements.mvvm.Screen
import ru.galnelio.feature_avatar.compose.AnimatedAvatar
import ru.galnelio.feature_avatar.compose.AnimatedAvatarImage
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.feature_gallery.mvvm.GalleryScreen
import ru.galnelio.feature_gallery.mvvm.GalleryViewModel
import ru.galnelio.feature_post.ui.block.AudioState
import ru.galnelio.feature_post.ui.model.AudioBlockUi
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreTypeOptionState
import ru.galnelio.osnova.mvvm.companies.CompaniesFragment
import ru.galnelio.osnova.mvvm.companies.CompaniesScreenContent
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.DiscoverySearchFragment
import ru.galnelio.osnova.mvvm.discovery.discoverySearch.discoveryFilter.model.DiscoveryFilter
import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoFragment
import ru.galnelio.osnova.mvvm.editSubsiteInfo.commentSettings.CommentAccess
import ru.galnelio.osnova.mvvm.fragment.ProfileMoreFragment
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment
import ru.galnelio.osnova.mvvm.preference.account.MessageDialogResultHandler
import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountFragment
import ru.galnelio.osnova.view.listitem.AppIconListItem
import ru.galnelio.osnova.view.widget.comment.MentionEditTextView

// Runs one of several captured lambda bodies, selected by [id].
class LambdaDispatcher(val id: Int, val captured: Any?) : Function2<Any?, Any?, Any?> {
	/**
	 * The first argument is discarded; only id and captured are kept.
	 */
	constructor(ignored: Int, id: Int, captured: Any?) : this(id, captured)

	/**
	 * Wraps a one-argument function reference and always selects branch 28.
	 */
	constructor(lambda: Function1<*, *>) : this(28, lambda as FunctionReferenceImpl)

	/**
	 * Each branch casts captured, first and second to the types it expects, so a mismatched id and
	 * arguments fail with ClassCastException. Most branches return Unit, but 10, 14, 20 and 26
	 * return values.
	 */
	override fun invoke(first: Any?, second: Any?): Any? = when (id) {
		0 -> {
			val navController = captured as NavHostController
			val achievementId = first as Long
			val type = second as AchievementType
			navController.navigate(Screen.AchievementViewer(achievementId, type).route)
			Unit
		}
		1 -> {
			val transformOrigin = captured as MutableState<TransformOrigin>
			val anchorBounds = first as IntRect
			val menuBounds = second as IntRect
			// Horizontal pivot as a fraction of the menu width. A menu entirely right of the
			// anchor gives 0 and one entirely left gives 1. Otherwise it is the midpoint of the
			// overlap. Example: anchor 100..200 and menu 150..350 overlap at 150..200, midpoint
			// 175, so (175-150)/200 = 0.125. The halving is integer division, done before the
			// float conversion. Zero width gives 0 to avoid dividing by zero.
			val pivotFractionX =
				if (menuBounds.left < anchorBounds.right) {
					if (menuBounds.right <= anchorBounds.left) 1f
					else if (menuBounds.width != 0) {
						(
							(max(anchorBounds.left, menuBounds.left) +
							min(anchorBounds.right, menuBounds.right)) / 2 - menuBounds.left
						).toFloat() / menuBounds.width
					} else 0f
				} else 0f
			// Same rule on the vertical axis, using top, bottom and height.
			val pivotFractionY =
				if (menuBounds.top < anchorBounds.bottom) {
					if (menuBounds.bottom <= anchorBounds.top) 1f
					else if (menuBounds.height != 0) {
						(
							(max(anchorBounds.top, menuBounds.top) +
							min(anchorBounds.bottom, menuBounds.bottom)) / 2 - menuBounds.top
						).toFloat() / menuBounds.height
					} else 0f
				} else 0f
			val origin = TransformOrigin(pivotFractionX, pivotFractionY)
			transformOrigin.value = origin
			Unit
		}
		2 -> {
			val inclusionStrategy = captured as TextInclusionStrategy
			val textBounds = first as RectF
			val rect = second as RectF
			val transformedTextBounds = RectHelper_androidKt.e(textBounds)
			inclusionStrategy.b(transformedTextBounds, RectHelper_androidKt.e(rect))
		}
		3 -> {
			val avatar = captured as Avatar
			val composer = first as GapComposer
			val changed = second as Int
			if (composer.Y(changed and 1, (changed and 3) != 2)) {
				if (avatar is Avatar.Animated) {
					composer.i0(991781782)
					AnimatedAvatar(avatar, composer, 0)
					composer.s(false)
				} else {
					if (avatar !is Avatar.Default) {
						// Avatar types other than Animated and Default end composition with an
						// exception.
						throw ComposerExceptions.noWhenBranch(composer, 991780305, false)
					}
					composer.i0(991783488)
					AnimatedAvatarImage(avatar.imageUrl, composer, 0)
					composer.s(false)
				}
			} else composer.b0()
			Unit
		}
		4 -> {
			val imageUrl = captured as String
			val composer = first as Composer
			AnimatedAvatarImage(imageUrl, composer, RecomposeScopeImplKt.a(1))
			Unit
		}
		5 -> {
			val item = captured as AppIconListItem
			val resources = first as ColorResources
			val view = second as MaterialCardView
			// A selected item gets the accent stroke. Otherwise the stroke is cleared with null.
			when (item.data.isSelected) {
				true -> view.setStrokeColor(resources.accentColorStateList())
				false -> view.setStrokeColor(null)
			}
			Unit
		}
		6 -> {
			val state = captured as AudioBlockUi.State
			val composer = first as Composer
			AudioState(state, composer, RecomposeScopeImplKt.a(1))
			Unit
		}
		7 -> {
			val fragment = captured as CompaniesFragment
			val composer = first as GapComposer
			val changed = second as Int
			if (composer.Y(changed and 1, (changed and 3) != 2)) {
				ComposeTheme(
					null,
					ComposableLambdaKt.b(933042804, CompaniesScreenContent(fragment), composer),
					composer,
					48,
					1
				)
			} else composer.b0()
			Unit
		}
		8 -> {
			val rememberManager = captured as RememberManager
			if (second is ComposeNodeLifecycleCallback) {
				val dispatcher = rememberManager as RememberEventDispatcher
				var callbacks = dispatcher.h
				if (callbacks == null) {
					callbacks = ScatterSetKt.a()
					dispatcher.h = callbacks
				}
				callbacks.l(second)
				dispatcher.f.c(second)
			}
			if (second is RememberObserverHolder) {
				(rememberManager as RememberEventDispatcher).e(second)
			}
			if (second is RecomposeScopeImpl) {
				second.d()
			}
			Unit
		}
		9 -> {
			val manager = captured as TextFieldSelectionManager
			val composer = first as Composer
			CoreTextFieldKt.d(manager, composer, RecomposeScopeImplKt.a(1))
			Unit
		}
		10 -> {
			val item = captured as TextContextMenuItem
			val composer = first as GapComposer
			composer.i0(666084174)
			val label = item.b
			composer.s(false)
			// This branch returns the label instead of Unit.
			label
		}
		11 -> {
			val navigator = captured as DialogNavigator
			val composer = first as Composer
			DialogHostKt.a(navigator, composer, RecomposeScopeImplKt.a(1))
			Unit
		}
		12 -> {
			val fragment = captured as DiscoverySearchFragment
			val bundle = second as Bundle
			// From API 33 the bundle is read through the typed helper. Older versions use the
			// untyped getParcelable with a safe cast. A missing or differently typed value leaves
			// the view model untouched.
			val filter =
				if (Build.VERSION.SDK_INT >= 33) ParcelableExtras.readDiscoveryFilter(bundle) as DiscoveryFilter?
				else bundle.getParcelable<Parcelable>("filter-bundle-key") as? DiscoveryFilter
			filter?.let { fragment.viewModel.onDiscoveryFilterResult(it) }
			Unit
		}
		13 -> {
			val fragment = captured as EditSubsiteInfoFragment
			fragment.viewModel.setCommentAccess(CommentAccess.WITH_DONATION)
			Unit
		}
		14 -> {
			val fragment = captured as EntryFragment
			val view = first as View
			val insets = second as WindowInsetsCompat
			val params = view.layoutParams as ViewGroup.MarginLayoutParams
			val context = fragment.requireContext()
			val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
			params.topMargin = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
			view.layoutParams = params
			insets
		}
		15 -> {
			val content = captured as Function2<Composer, Int, Unit>
			val composer = first as GapComposer
			val changed = second as Int
			if (composer.Y(changed and 1, (changed and 3) != 2)) content.invoke(composer, 0)
			else composer.b0()
			Unit
		}
		16 -> {
			val viewModel = captured as GalleryViewModel
			val composer = first as Composer
			GalleryScreen(viewModel, composer, RecomposeScopeImplKt.a(1))
			Unit
		}
		17 -> {
			val transition = captured as InfiniteTransition
			val composer = first as Composer
			transition.a(composer, RecomposeScopeImplKt.a(1))
			Unit
		}
		18 -> {
			val observer = captured as TextDragObserver
			val offset = second as Offset
			observer.e(offset.a)
			Unit
		}
		19 -> MentionEditTextView.composeContent(captured as MentionEditTextView, first as Composer, second as Int)
		20 -> {
			val sheetState = captured as SheetState
			val sheetSize = first as IntSize
			val constraints = second as Constraints
			val fullHeight = Constraints.g(constraints.a).toFloat()
			val anchors = AnchoredDraggableKt.a(modalBottomSheetAnchors(fullHeight, sheetSize, sheetState, 2))
			(sheetState.d.h.value as SheetValue).let {
				when (it) {
					SheetValue.Expanded -> if (anchors.b(SheetValue.Expanded)) SheetValue.Expanded
					else SheetValue.Hidden
					SheetValue.Hidden -> SheetValue.Hidden
					SheetValue.PartiallyExpanded ->
						if (anchors.b(SheetValue.PartiallyExpanded)) SheetValue.PartiallyExpanded
						else if (anchors.b(SheetValue.Expanded)) SheetValue.Expanded
						else SheetValue.Hidden
				}
			}.let { anchors to it }
		}
		21 -> {
			val content = captured as MovableContent<Any?>
			val composer = first as GapComposer
			val changed = second as Int
			if (composer.Y(changed and 1, (changed and 3) != 2)) {
				composer.K(content, composer.m(), null, false)
			} else composer.b0()
			Unit
		}
		22 -> {
			val fragment = captured as PreferencesAccountFragment
			fragment.viewModel.cancelSubscription()
			Unit
		}
		23 -> {
			val state = captured as ProMoreTypeOptionState
			val composer = first as GapComposer
			val changed = second as Int
			if (composer.Y(changed and 1, (changed and 3) != 2)) {
				val modifier = PaddingKt.k(Modifier, 0f, 0f, 0f, 4f, 7)
				val text = state.title.bindText(composer)
				val style = optionTitleStyle
				TextKt.c(
					text, modifier, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
					TextStyle.a(
						style, AppTheme.colors(composer).textColor(), 0L, null, null, 0L, 0, 0L, null, null,
						16777214
					),
					composer, 48, 0, 131068
				)
			} else composer.b0()
			Unit
		}
		24 -> {
			val fragment = captured as ProfileMoreFragment
			fragment.viewModel.onDonationRegistrationConfirmed()
			Unit
		}
		25 -> {
			val recomposer = captured as Recomposer
			val changed = first as Set<*>
			var continuation: Any? = null
			// Invalidations are recorded only once the state is at least Idle. Changes seen in
			// earlier states are dropped.
			synchronized(recomposer.c) {
				if ((recomposer.u.value as Recomposer.State) >= Recomposer.State.Idle) {
					val invalidations = recomposer.h
					// Both loops apply the same filter. The wrapper's backing set is iterated
					// directly instead of through the Set interface.
					if (changed is ScatterSetWrapper<*>) {
						changed.a.forEach { element ->
							if (element !is StateObjectImpl || element.f(1)) {
								invalidations.d(element)
							}
						}
					} else {
						for (element in changed) {
							if (element !is StateObjectImpl || element.f(1)) {
								invalidations.d(element)
							}
						}
					}
					continuation = recomposer.C()
				}
			}
			// Resumed after the synchronized block, so the resumed code never runs while
			// recomposer.c is held.
			if (continuation != null) {
				(continuation as CancellableContinuationImpl<Unit>).resumeWith(Result.success(Unit))
			}
			Unit
		}
		26 -> {
			val collector = captured as SafeCollector<*>
			var count = first as Int
			val element = second as CoroutineContext.Element
			val ctxKey = element.key
			val originalContextElement = collector.b[ctxKey]
			if (ctxKey === Job.Key) {
				val originalJob = originalContextElement as Job?
				// Walk up through scope coroutines to the job that actually emits
				var job = element as Job?
				var emissionParentJob: Job? = null
				// Stops at the first job that is the collector's own job or not a ScopeCoroutine.
				// It ends at null if the parent chain runs out.
				while (job != null) {
					if (job === originalJob || job !is ScopeCoroutine<*>) {
						emissionParentJob = job
						break
					}
					job = job.parent
				}
				// Any other emitting parent, including null against a non-null original, means the
				// emission came from another coroutine.
				if (emissionParentJob !== originalJob) {
					throw IllegalStateException(
						"Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
							emissionParentJob + ", expected child of " + originalJob +
							".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
					)
				}
				// The Job element only counts as matching when the collector's context has a Job
				// of its own.
				if (originalJob != null) {
					count++
				}
			} else if (element !== originalContextElement) {
				count = Int.MIN_VALUE
			} else {
				count++
			}
			count
		}
		27 -> {
			val dragAmount = captured as Ref.LongRef
			val change = first as PointerInputChange
			val offset = second as Offset
			change.a()
			// Stores the Offset's packed Long, overwriting the previous value rather than adding
			// to it.
			dragAmount.element = offset.a
			Unit
		}
		28 -> {
			val callback = captured as FunctionReferenceImpl
			val bundle = second as Bundle
			// Same API 33 split as branch 12. The callback runs only when a DonationAmountResult
			// is present.
			val payload = if (Build.VERSION.SDK_INT >= 33) ParcelableExtras.readDonationAmountResult(
				bundle
			) as DonationAmountResult?
			else bundle.getParcelable<Parcelable>("donationAmountBundleKey") as? DonationAmountResult
			payload
			?.let { (callback as Function1<DonationAmountResult, Any?>).invoke(it) }
			Unit
		}
		else -> {
			// Every id outside 0..28 lands here, including negative ones.
			val handler = captured as MessageDialogResultHandler
			val bundle = second as Bundle
			handler.invoke(bundle)
			Unit
		}
	}
}
