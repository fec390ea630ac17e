package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridSlots
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.GapComposerKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserverHolder
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.compose.DialogHostKt
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import ru.galnelio.core_common.compose.FillParentTextPlaceholder
import ru.galnelio.core_common.compose.media.MediaItemCard
import ru.galnelio.core_utils.text.Text
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerScreen
import ru.galnelio.feature_achievements.mvvm.achievementViewer.AchievementViewerViewModel
import ru.galnelio.feature_avatar.compose.AnimatedAvatar
import ru.galnelio.feature_avatar.view.Avatar
import ru.galnelio.feature_donation.mvvm.donationAmount.components.ErrorDialog
import ru.galnelio.feature_editor_ui.component.dialog.EditorErrorDialog
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonScreen
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonViewModel
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonScreen
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizScreen
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.EditQuizViewModel
import ru.galnelio.feature_editor_ui.mvvm.model.BlockTextField
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi
import ru.galnelio.feature_editor_ui.mvvm.model.ErrorType
import ru.galnelio.feature_gallery.mvvm.StaticGalleryItem
import ru.galnelio.feature_gallery.mvvm.model.GalleryState
import ru.galnelio.feature_notifications.bans.BannedContentScreen
import ru.galnelio.feature_notifications.bans.BannedContentViewModel
import ru.galnelio.feature_post.ui.block.HeaderBlock
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsScreen
import ru.galnelio.feature_statistics.mvvm.BlogStatisticsViewModel
import ru.galnelio.feature_statistics.mvvm.components.GraphContent
import ru.galnelio.feature_statistics.mvvm.components.GraphState
import ru.galnelio.feature_statistics.mvvm.components.MetricContent
import ru.galnelio.feature_statistics.mvvm.components.MetricState
import ru.galnelio.osnova.dialog.mediaOptionsDialog.components.MediaOptionItem
import ru.galnelio.osnova.dialog.mediaOptionsDialog.components.MediaOptionRow
import ru.galnelio.osnova.mvvm.companies.CompaniesScreen
import ru.galnelio.osnova.mvvm.companies.CompaniesViewModel
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.listitem.entry.EntryBlockOffsetCalculator
import ru.galnelio.osnova.view.listitem.entry.feed.EntryFeedContentListItem
import ru.galnelio.osnova.view.widget.InAppNotification

/**
 * One Function2 serves many call sites. The kind picks the branch, p0 and p1 are the values
 * captured at construction, and invoke's own arguments arrive at call time.
 */
class ComposeLambda : Function2<Any?, Any?, Any?> {

    /**
     * The kind must match the types held in p0 and p1. Every branch casts without checking, so a
     * mismatch throws ClassCastException when invoked.
     */
    val kind: Int
    val p0: Any?
    val p1: Any?

    constructor(values: PaddingValues, fixed: StaggeredGridCells.Fixed, horizontal: Arrangement.Horizontal) {
        this.kind = 26
        this.p0 = values
        this.p1 = horizontal
    }

    constructor(p0: Any?, p1: Any?, second: Int, kind: Int) {
        this.kind = kind
        this.p0 = p0
        this.p1 = p1
    }


    constructor(p0: Any?, p1: Any?, kind: Int) {
        this.kind = kind
        this.p0 = p0
        this.p1 = p1
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // Any kind not listed here falls through to MetricContent. An unknown kind therefore fails
        // later as a cast error inside that branch rather than being rejected here.
        return when (kind) {
            20 -> {
                val manager = this.p0 as RememberManager
                val writer = this.p1 as SlotWriter
                val index = p0 as Int
                // Reusable holders are tested before RememberObserverHolder, so they take no
                // action in this branch.
                if (p1 is ComposeNodeLifecycleCallback) {
                    (manager as RememberEventDispatcher).f.c(p1)
                } else if (p1 !is ReusableRememberObserverHolder) {
                    if (p1 is RememberObserverHolder) {
                        // The writer and slot index are passed on before the holder reaches the
                        // dispatcher.
                        GapComposerKt.d(writer, index, p1)
                        (manager as RememberEventDispatcher).e(p1)
                    } else if (p1 is RecomposeScopeImpl) {
                        // The same writer call runs before the scope's own d() call.
                        GapComposerKt.d(writer, index, p1)
                        p1.d()
                    }
                }
                Unit
            }
            15 -> EntryFeedContentListItem.ViewHolder.applyBlockOffset(
                this.p0 as EntryBlockOffsetCalculator,
                this.p1 as EntryFeedContentListItem.ViewHolder,
                p0 as Int,
                p1 as Int
            )
            // These branches re-invoke a composable with the captured arguments. The incoming p1
            // is ignored, and a fixed value is passed through updateChangedFlags instead.
            7 -> (this.p0 as ContextMenuScope).a(this.p1 as ContextMenuColors, p0 as Composer, updateChangedFlags(1))
            22 -> HeaderBlock(this.p0 as Modifier, this.p1 as AnnotatedString, p0 as Composer, updateChangedFlags(1))
            0 -> AchievementViewerScreen(this.p0 as AchievementViewerViewModel, this.p1 as Function0<Unit>, p0 as Composer, updateChangedFlags(1))
            13 -> EditQuizScreen(this.p0 as EditQuizViewModel, this.p1 as Function0<Unit>, p0 as Composer, updateChangedFlags(1))
            11 -> EditButtonScreen(this.p0 as EditButtonViewModel, this.p1 as Function0<Unit>, p0 as Composer, updateChangedFlags(1))
            3 -> BannedContentScreen(this.p0 as BannedContentViewModel, this.p1 as Function0<Unit>, p0 as Composer, updateChangedFlags(1))
            6 -> CompaniesScreen(this.p0 as CompaniesViewModel, this.p1 as Function0<Unit>, p0 as Composer, updateChangedFlags(1))
            4 -> BlogStatisticsScreen(this.p0 as BlogStatisticsViewModel, this.p1 as Function0<Unit>, p0 as Composer, updateChangedFlags(1))
            10 -> EditorErrorDialog(this.p0 as ErrorType, this.p1 as Function0<Unit>, p0 as Composer, updateChangedFlags(1))
            12 -> EditPersonScreen(this.p0 as EditPersonViewModel, this.p1 as Function0<Unit>, p0 as Composer, updateChangedFlags(1))
            23 -> run {
                val activity: AppCompatActivity = this.p0 as OsnovaActivity
                val notification = this.p1 as InAppNotification
                val view = p0 as View
                val insets = p1 as WindowInsetsCompat
                // getIdentifier returns 0 when the resource is missing, so the status bar height
                // then counts as 0.
                val top = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                val topHeightCutout = if (top > 0) {
                    activity.resources.getDimensionPixelSize(top)
                } else 0

                // Top padding is the larger of the inset top and the status bar height, plus the
                // view's top spacing. For example, inset 0, status bar 63 px and spacing 8 give
                // 71.
                val topPadding = insets.e(1).b.coerceAtLeast(topHeightCutout) + notification.notificationView.topSpacing.toInt()
                // Bottom padding comes only from the notification's spacing and ignores the
                // insets.
                val bottomPadding = notification.notificationView.bottomSpacing.toInt()
                view.setPadding(
                    view.paddingLeft,
                    topPadding,
                    view.paddingRight,
                    bottomPadding
                )
                // The insets are returned unchanged.
                insets
            }
            21 -> GraphContent(this.p0 as Modifier, this.p1 as GraphState, p0 as Composer, updateChangedFlags(7))
            19 -> {
                val content = this.p0 as MovableContent<Any?>
                val composer = p0 as Composer
                val changed = p1 as Int
                // Runs the movable content unless the composer allows skipping it
                if ((composer as GapComposer).Y(changed and 1, (changed and 3) != 2)) {
                    // The captured p1 is the content's parameter, and 0 is passed as its changed
                    // mask.
                    content.a(this.p1, composer, 0)
                } else {
                    composer.b0()
                }
                Unit
            }
            16 -> ErrorDialog(this.p0 as String, this.p1 as Function0<Unit>, p0 as Composer, updateChangedFlags(49))
            27 -> MediaItemCard(this.p0 as Modifier, this.p1 as Function0<Unit>, p0 as Composer, updateChangedFlags(1))
            18 -> StaticGalleryItem(this.p0 as Modifier, this.p1 as GalleryState.Item.Static, p0 as Composer, updateChangedFlags(7))
            17 -> FillParentTextPlaceholder(this.p0 as Modifier, this.p1 as Text.Resource, p0 as Composer, updateChangedFlags(1))
            28 -> MediaOptionRow(this.p0 as Modifier, this.p1 as MediaOptionItem, p0 as Composer, updateChangedFlags(1))
            9 -> DialogHostKt.b(this.p0 as List<*>, this.p1 as Collection<*>, p0 as Composer, updateChangedFlags(1))
            14 -> (this.p0 as EditorBlockCallbacks).onListValueChanged(
                (this.p1 as EditorBlockUi.List).id,
                p0 as Int,
                p1 as BlockTextField
            )
            8 -> DefaultTextContextMenuDropdownProvider_androidKt.a(
                this.p0 as TextContextMenuSession,
                this.p1 as TextContextMenuData,
                p0 as Composer,
                updateChangedFlags(1)
            )
            26 -> {
                val values = this.p0 as PaddingValues
                val horizontal = this.p1 as Arrangement.Horizontal
                val density = p0 as Density
                val constraints = p1 as Constraints
                // Column sizes are derived from the maximum width, so that width must be bounded.
                if (Constraints.h(constraints.a) == Int.MAX_VALUE) {
                    InlineClassHelperKt.a("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                val direction = LayoutDirection.Ltr
                // Padding and arrangement are both resolved as Ltr, whatever the real layout
                // direction.
                val horizontalPadding = PaddingKt.e(values, direction) + PaddingKt.d(values, direction)
                val available = Constraints.h(constraints.a) - density.L0(horizontalPadding)
                val minus = available - density.L0(horizontal.a())
                // Always two columns, and the first takes the odd pixel. Width 1000, padding 16+16
                // and spacing 8 give 968 available, then 960, then columns of 480 and 480. A
                // remainder of 961 gives 481 and 480.
                val base = minus / 2
                val rem = minus % 2
                // A negative base makes both columns 0 wide.
                val sizes = IntArray(2) { if (base < 0) 0 else base + if (it < rem) 1 else 0 }
                val positions = IntArray(2)
                // Positions are computed over the width left after padding, not the full
                // constraint width.
                horizontal.c(density, available, sizes, LayoutDirection.Ltr, positions)
                LazyStaggeredGridSlots(positions, sizes)
            }
            24 -> {
                val cells = this.p0 as GridCells
                val horizontal = this.p1 as Arrangement.Horizontal
                val density = p0 as Density
                val constraints = p1 as Constraints
                // Cell widths are derived from the maximum width, so that width must be bounded.
                if (Constraints.h(constraints.a) == Int.MAX_VALUE) {
                    InlineClassHelperKt.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val width = Constraints.h(constraints.a)
                val spacing = density.L0(horizontal.a())
                // Only GridCells.Fixed is accepted; any other GridCells throws here. A count of 0
                // would divide by zero below.
                val count = (cells as GridCells.Fixed).a
                // No content padding is subtracted here. Width 1000, 3 cells and spacing 10 leave
                // 980, giving 327, 327 and 326.
                val minus = width - (count - 1) * spacing
                val base = minus / count
                val rem = minus % count
                val list = ArrayList<Int>(count)
                for (index in 0 until count) {
                    list.add((if (index < rem) 1 else 0) + base)
                }
                val sizes = list.toIntArray()
                val positions = IntArray(sizes.size)
                horizontal.c(density, width, sizes, LayoutDirection.Ltr, positions)
                LazyGridSlots(sizes, positions)
            }
            5 -> Canvas(this.p0 as Modifier, this.p1 as Function1<Any?, Unit>, p0 as Composer, updateChangedFlags(1))
            2 -> {
                val callback = this.p0 as ViewDrawableConsumer
                val drawable = this.p1 as Drawable
                val resources = p0 as ColorResources
                val view = p1 as View
                // The tint is applied before the callback, so the consumer receives the drawable
                // already tinted.
                drawable.setTint(resources.tintColor)
                callback.invoke(view, drawable)
                Unit
            }
            25 -> {
                val factory = this.p0 as LazyLayoutItemContentFactory
                // A new measure scope wraps each subcompose scope passed in.
                val measureScope = LazyLayoutMeasureScopeImpl(factory, p0 as SubcomposeMeasureScope)
                (this.p1 as LazyLayoutMeasurePolicy).a(measureScope, (p1 as Constraints).a)
            }
            1 -> AnimatedAvatar(this.p0 as Modifier, this.p1 as Avatar, p0 as Composer, updateChangedFlags(7))
            else -> MetricContent(this.p0 as Modifier, this.p1 as MetricState, p0 as Composer, updateChangedFlags(1))
        }
    }
}
