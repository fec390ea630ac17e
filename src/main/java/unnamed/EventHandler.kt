/*
 * Packs many unrelated one-argument callbacks into one Function1 whose kind, fixed at
 * construction, picks the action applied to target and the argument p1. Each branch casts target,
 * and usually p1, to the types it needs, so a mismatched pairing throws ClassCastException only at
 * invoke. Branches either run a side effect and return Unit, or return a value such as a consumed
 * scroll delta, a Boolean, an Offset, a rebuilt range or an id.
 */
package unnamed

import android.view.View

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.content.MediaType
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.ScrollableNode
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.text.TextFieldScrollerPosition
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerModifierKt
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.unit.IntOffset
import androidx.navigation.fragment.findNavController
import androidx.room.DatabaseConfiguration
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import kotlinx.coroutines.sync.MutexImpl
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

import ru.galnelio.core_common.view.toolbar.widgets.ToolbarIconItem
import ru.galnelio.data_remote_config.RemoteConfigRepositoryImpl
import ru.galnelio.feature_achievements.view.SubsiteAchievementsView
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState
import ru.galnelio.feature_post_menus.summaryBottomSheet.PostSummaryViewModel
import ru.galnelio.feature_post_menus.summaryBottomSheet.model.PostSummaryParam
import ru.galnelio.osnova.ktx.navigateUpOrFinish
import ru.galnelio.osnova.mvvm.fragment.RelaxFragment
import ru.galnelio.osnova.mvvm.fragment.subsiteRules.SubsiteRulesFragment
import ru.galnelio.osnova.mvvm.fragment.userReactions.UserReactionsFragment
import ru.galnelio.osnova.mvvm.subsiteSubscribers.SubsiteSubscribersFragment
import ru.galnelio.osnova.mvvm.topBlogs.TopBlogsFragment
import ru.galnelio.osnova.mvvm.topics.TopicsFragment
import ru.galnelio.osnova.view.listitem.entity.TextEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TextImageEntityListItem

class EventHandler(val kind: Int, val target: Any): Function1<Any?, Any?> {

    /**
     * Builds kind 28 with the mutex as target, and the owner argument is not stored. Kind 28 has
     * no branch of its own, so invoke falls to the else case, which calls l(null) on the mutex.
     */
    constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(28, mutex)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                (target as RecordingInputConnection).b(p1 as EditCommand)
                Unit
            }
            1 -> {
                (target as RelaxFragment).navigateUpOrFinish()
                Unit
            }
            2 -> {
                (target as RemoteConfigRepositoryImpl).remoteConfig.a().e(TaskListener(28))
                Unit
            }
            3 -> {
                (target as RoomConnectionManager).h = p1 as SupportSQLiteDatabase
                Unit
            }
            4 -> {
                (target as RoomDatabase).createOpenHelper(p1 as DatabaseConfiguration)
            }
            5 -> {
                // The new position is f() plus delta plus the fraction left in the field f,
                // clamped to between 0 and the int in e. For example, with f() at 10, field f at
                // 0, delta 2.7 and limit 100: newValue is 12.7, consumed is 2.7, 13 is written
                // through a, and field f becomes -0.3. With a limit of 12, consumed is 2.
                val state = target as ScrollState
                val delta = p1 as Float
                val absolute = state.f() + delta + state.f
                val newValue = absolute.coerceIn(0f, (state.e as SnapshotMutableIntStateImpl).i().toFloat())
                val changed = absolute != newValue
                val consumed = newValue - state.f()
                val consumedInt = Math.round(consumed)
                (state.a as SnapshotMutableIntStateImpl).j(state.f() + consumedInt)
                // keep the fractional part for the next scroll
                state.f = consumed - consumedInt
                // If clamping changed nothing, the original delta is returned. Otherwise only the
                // part that fit is returned, so the limit of 12 above gives 2, not 2.7.
                if (changed) consumed else delta
            }
            6 -> {
                val contentInViewNode = (target as ScrollableNode).t0
                contentInViewNode.u = p1 as LayoutCoordinates
                // The in-view check runs only while w is set. When p1() gives a rect that q1
                // rejects, v is set and r1 gets a zero offset. Clearing w afterwards means the
                // check runs once for each time w is raised.
                if (contentInViewNode.w) {
                    val rect = contentInViewNode.p1()
                    if (rect != null && !ContentInViewNode.q1(contentInViewNode, rect, contentInViewNode.x, 0L, 2)) {
                        contentInViewNode.v = true
                        contentInViewNode.r1(IntOffset.Zero)
                    }
                }
                contentInViewNode.w = false
                Unit
            }
            7 -> {
                val logic = target as ScrollingLogic
                val offset = p1 as Offset
                // Passes offset.a through c along with k and j, then wraps the result back into an
                // Offset.
                Offset(logic.c(logic.k, offset.a, logic.j))
            }
            8 -> {
                val observer = target as MouseSelectionObserver
                val change = p1 as PointerInputChange
                // change.a() runs only when the observer's a accepts change.c.
                if (observer.a(change.c)) {
                    change.a()
                }
                Unit
            }
            9 -> {
                (target as ValueFactory).invoke()
            }
            10 -> {
                (p1 as PostSummaryViewModel.Factory).create(target as PostSummaryParam)
            }
            11 -> {
                val set = target as MutableScatterSet<Any?>
                // A StateObjectImpl gets g(4) first. Every value, null included, then goes to the
                // set's d.
                if (p1 is StateObjectImpl) {
                    p1.g(4)
                }
                set.d(p1)
                Unit
            }
            12 -> {
                val view = target as SubsiteAchievementsView
                // A null callbacks object turns the click into a no-op. p1 must be a Long.
                view.callbacks?.onAchievementClicked(p1 as Long)
                Unit
            }
            13 -> {
                (target as SubsiteRulesFragment).findNavController().navigateUp()
                Unit
            }
            14 -> {
                (target as SubsiteSubscribersFragment).findNavController().navigateUp()
                Unit
            }
            15 -> {
                (p1 as (TextContextMenuBuilderScope) -> Unit).invoke(target as TextContextMenuBuilderScope)
                Unit
            }
            16 -> {
                val data = (target as TextEntityListItem).data
                data.listener.onClick(data.entity)
                Unit
            }
            17 -> {
                val node = target as TextFieldCoreModifierNode
                val coordinates = p1 as LayoutCoordinates
                // A null in u.y falls back to Rect.Zero, but a null from s.e() is not tolerated.
                // In that case InlineClassHelperKt.d is called with "Required value was null." and
                // KotlinNothingValueException is thrown.
                val bounds = node.u.y.value as Rect? ?: Rect.Zero
                val layoutCoordinates = node.s.e() ?: run {
                    InlineClassHelperKt.d("Required value was null.")
                    throw KotlinNothingValueException()
                }
                TextContextMenuToolbarHandlerModifierKt.b(bounds, layoutCoordinates, coordinates)
            }
            18 -> {
                val clipDescription = (p1 as DragAndDropEvent).a.clipDescription
                val mediaTypes = (target as MediaTypesProvider).invoke() as Iterable<MediaType>
                // Returns true when any media type equals MediaType.d or its a is a MIME type of
                // the drag's clip description. An empty list gives false.
                mediaTypes.any { type -> type == MediaType.d || clipDescription.hasMimeType(type.a) }
            }
            19 -> {
                val position = target as TextFieldScrollerPosition
                var delta = p1 as Float
                // Clamps delta so the offset stays between 0 and the float in b, then writes it
                // through a and returns the delta actually applied. For example, with a() at 5 and
                // a maximum of 8, a delta of 5 becomes 3 and a delta of -7 becomes -5.
                val newOffset = position.a() + delta
                val maximum = position.b as SnapshotMutableFloatStateImpl
                if (newOffset > maximum.i()) {
                    delta = maximum.i() - position.a()
                } else if (newOffset < 0f) {
                    delta = -position.a()
                }
                (position.a as SnapshotMutableFloatStateImpl).j(position.a() + delta)
                delta
            }
            20 -> {
                val data = (target as TextImageEntityListItem).data
                data.listener.onClick(data.entity)
                Unit
            }
            21 -> {
                val styles = target as TextLinkStyles
                val range = p1 as AnnotatedString.Range<AnnotatedString.Annotation>
                val annotation = range.a
                // Only Url and Clickable annotations whose b is null are rebuilt, with styles in
                // that slot and a and c kept. Every other range is returned as it is.
                if (annotation is LinkAnnotation.Url && annotation.b == null) {
                    range.copy(LinkAnnotation.Url(annotation.a, styles, annotation.c))
                } else if (annotation is LinkAnnotation.Clickable && annotation.b == null) {
                    range.copy(LinkAnnotation.Clickable(annotation.a, styles, annotation.c))
                } else {
                    range
                }
            }
            22 -> {
                val item = target as ToolbarIconItem
                val view = p1 as View
                // A disabled item ignores the click, and an enabled item without onClick also does
                // nothing.
                if (!item.isDisabled) {
                    item.data.onClick?.invoke(view)
                }
                Unit
            }
            23 -> {
                (target as TopBlogsFragment).findNavController().navigateUp()
                Unit
            }
            24 -> {
                (target as TopicsFragment).findNavController().navigateUp()
                Unit
            }
            25 -> {
                val serializer = target as TripleSerializer<*, *, *>
                val builder = p1 as ClassSerialDescriptorBuilder
                // Element names and order are fixed as first, second and third, matching the
                // serializers in a, b and c.
                builder.element("first", serializer.a.descriptor)
                builder.element("second", serializer.b.descriptor)
                builder.element("third", serializer.c.descriptor)
                Unit
            }
            26 -> {
                (target as UserReactionsFragment).findNavController().navigateUp()
                Unit
            }
            27 -> {
                val state = target as VersionHistoryState
                // Maps the index p1 to the id of the version at that position.
                state.versions.items[p1 as Int].id
            }
            else -> {
                (target as MutexImpl).l(null)
                Unit
            }
        }
    }
}
