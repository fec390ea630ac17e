package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.a
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.VideoSize
import androidx.media3.ui.compose.state.PresentationState
import androidx.navigation.compose.SaveableStateProvider
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionsLifecycleCheckerEffect
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import ru.galnelio.core_utils.fragment.ktx.removeFragmentResult
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics.ktx.TrackScreenTimeSpent
import ru.galnelio.feature_analytics.model.ScreenKey
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberScreen
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberViewModel
import ru.galnelio.feature_editor_ui.mvvm.editorComponents.ToolbarMoreButton
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuCallbacks
import ru.galnelio.feature_editor_ui.mvvm.model.EditorContextualMenuState
import ru.galnelio.feature_post.ui.component.DatesMenuState
import ru.galnelio.feature_post.ui.component.ModifiedIcon
import ru.galnelio.feature_post.ui.component.repostCount
import ru.galnelio.feature_post.ui.component.RepostCountState
import ru.galnelio.feature_post.ui.component.SocialHeaderState
import ru.galnelio.feature_post.ui.component.socialMediaHeader
import ru.galnelio.feature_statistics.mvvm.components.MetricOverview
import ru.galnelio.feature_statistics.mvvm.components.MetricOverviewState
import ru.galnelio.feature_statistics.mvvm.post.PostStatisticsScreen
import ru.galnelio.feature_statistics.mvvm.post.PostStatisticsViewModel
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItem
import ru.galnelio.feature_subscriptions_impl.component.PlusBenefitItemState
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.ProMoreScreen
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.ProMoreViewModel
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.ProMoreBenefitItemState
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.renderBenefitItem
import ru.galnelio.osnova.common.dialogs.MessageDialog
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.databinding.ListitemEntitySwitchTextBinding
import ru.galnelio.osnova.view.listitem.entity.TextSwitchEntityListItem
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItemState
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.ratingBadge

class ComposeActionLambda(
    private val receiver: Any?,
    private val argument: Any?,
    private val selector: Int
) : (Any?, Any?) -> Any? {

    /**
     * The third Int is discarded; only the last argument selects the branch.
     */
    constructor(receiver: Any?, argument: Any?, ignored: Int, selector: Int) : this(receiver, argument, selector)

    /**
     * receiver and argument are fixed when the object is built, while p1 and p2 arrive per call.
     * Each branch casts them to its own types, so a mismatched selector throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> MetricOverview(
                modifier = receiver as Modifier,
                state = argument as MetricOverviewState
            )
            1 -> ModifiedIcon(
                modifier = receiver as Modifier,
                state = argument as DatesMenuState
            )
            2 -> (receiver as SaveableStateHolder).SaveableStateProvider(
                argument as ComposableLambdaImpl
            )
            // ref holds the total already scrolled and p1 is the target total. Only the remainder
            // is requested, and only what was consumed is added back.
            3 -> {
                val ref = receiver as Ref.FloatRef
                val pager = argument as LazyLayoutScrollScope
                val value = p1 as Float
                // For example, with ref at 30 and p1 at 100, 70 is requested. If 50 is consumed,
                // ref becomes 80 and the next call continues from there.
                val consumed = pager.scrollBy(value - ref.element)
                ref.element += consumed
            }
            4 -> PermissionsLifecycleCheckerEffect(
                receiver as List<MutablePermissionState>,
                argument as Lifecycle.Event
            )
            5 -> PlusBenefitItem(
                modifier = receiver as Modifier,
                state = argument as PlusBenefitItemState
            )
            6 -> PostStatisticsScreen(
                viewModel = receiver as PostStatisticsViewModel,
                onBackPress = argument as () -> Unit
            )
            // The events checks are independent, so one callback can apply several of these
            // updates.
            7 -> {
                val presentationState = receiver as PresentationState
                val player = argument as Player
                val oldPlayer = p1 as Player
                val events = p2 as Player.Events
                // The size and state tested here come from oldPlayer, while the new value is built
                // from player.
                if (events.contains(25) &&
                    oldPlayer.videoSize != VideoSize.UNKNOWN &&
                    oldPlayer.playbackState != 1
                ) {
                    presentationState.a.value = PresentationState.a(player)
                }
                if (events.contains(26)) {
                    presentationState.b.value = false
                }
                if (events.contains(2)) {
                    // Without command 17, the timeline is treated as empty, which clears the
                    // remembered period.
                    val timeline = if (player.isCommandAvailable(17)) player.currentTimeline else Timeline.EMPTY
                    if (timeline.isEmpty) {
                        // Empty timeline: forget the remembered period
                        presentationState.c = null
                        presentationState.b(player)
                    } else {
                        val period = Timeline.Period()
                        if (player.isCommandAvailable(30) && !player.currentTracks.isEmpty) {
                            // Remember the current period, which has tracks
                            presentationState.c =
                                timeline
                                    .getPeriod(player.p(), period, /* setIds= */ true)
                                    .b
                            presentationState.b(player)
                        } else {
                            // A null remembered value maps to -1, the same as a period no longer
                            // in the timeline.
                            val index = presentationState.c?.let {
                                timeline.getIndexOfPeriod(it)
                            } ?: -1
                            if (index != -1) {
                                // The remembered period is still in the timeline; check that it
                                // belongs to the current media item
                                val previousPeriod =
                                    timeline
                                        .getPeriod(
                                            index,
                                            period, /* setIds= */
                                            false
                                        )
                                        .windowIndex
                                // The remembered period is kept only while its window index still
                                // equals player.d0(); otherwise it is cleared and b(player) is
                                // called.
                                if (player.d0() != previousPeriod) {
                                    presentationState.c = null
                                    presentationState.b(player)
                                }
                            } else {
                                // Nothing remembered or the remembered period is gone
                                presentationState.c = null
                                presentationState.b(player)
                            }
                        }
                    }
                }
            }
            8 -> renderBenefitItem(
                modifier = receiver as Modifier,
                state = argument as ProMoreBenefitItemState
            )
            9 -> ProMoreScreen(
                viewModel = receiver as ProMoreViewModel,
                onClose = argument as () -> Unit
            )
            10 -> RegisterNumberScreen(
                viewModel = receiver as RegisterNumberViewModel,
                onRegistered = argument as (String) -> Unit
            )
            11 -> repostCount(
                modifier = receiver as Modifier,
                state = argument as RepostCountState
            )
            12 -> {
                val ref = receiver as Ref.FloatRef
                val scroll = argument as ScrollScope
                val value = p1 as Float
                ref.element += scroll.scrollBy(value - ref.element)
            }
            // The key names both the Bundle entry and the lookup used on newer SDKs.
            13 -> {
                val key = receiver as String
                val onClick = argument as (MessageDialog.PositiveButton) -> Unit
                val result = p2 as Bundle
                // From TIRAMISU on, the typed lookup is used; older versions use the untyped
                // getParcelable with a safe cast.
                val button = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.getMessageButtonFromKey(key)
                } else {
                    result.getParcelable<Parcelable>(key) as? MessageDialog.PositiveButton
                }
                // A missing or differently typed entry yields null, and onClick is then not
                // called.
                button?.let {
                    onClick.invoke(it)
                }
            }
            14 -> {
                val onClick = receiver as (WarningDialog.Button) -> Unit
                val fragment = argument as Fragment
                val result = p2 as Bundle
                val button = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.warningButton()
                } else {
                    // The Bundle key is a literal here, so it must match the key the dialog
                    // writes.
                    result.getParcelable<Parcelable>("WarningDialogBundleKey") as? WarningDialog.Button
                }
                button?.let {
                    onClick.invoke(it)
                }
                // The stored result is removed whether or not a button was read, so it is handled
                // once.
                fragment.removeFragmentResult("WarningDialogRequestKey")
            }
            15 -> (receiver as ColumnScope).a(
                argument as ComposableLambdaImpl
            )
            16 -> socialMediaHeader(
                modifier = receiver as Modifier,
                state = argument as SocialHeaderState
            )
            17 -> ratingBadge(
                modifier = receiver as Modifier,
                state = argument as SubsiteItemState.RatingState
            )
            18 -> {
                val manager = receiver as TextFieldSelectionManager
                val scope = argument as CoroutineScope
                val contextMenuBuilderScope = p1 as TextContextMenuBuilderScope
                val context = p2 as Context
                // A null annotatedString gives null text, and a null selection gives a null range.
                // Both are passed on unchanged.
                val shouldShowMenus = manager.s()
                val annotatedString = manager.v()
                val text = annotatedString?.text
                val selection = manager.x
                val textFromRange = selection?.let {
                    val offsetMapping: OffsetMapping = manager.b
                    // Both selection ends go through offsetMapping before the TextRange is built,
                    // so start and end use the same mapping.
                    val start = offsetMapping.b(it.start)
                    val end = offsetMapping.b(it.end)
                    TextRange(start, end)
                }
                androidx.compose.foundation.text.selection.a(
                    contextMenuBuilderScope,
                    context,
                    shouldShowMenus,
                    text,
                    textFromRange,
                    manager.j,
                    androidx.compose.foundation.text.selection.g(manager, scope, context)
                )
            }
            19 -> {
                val state = receiver as TextFieldSelectionState
                val scope = argument as CoroutineScope
                val contextMenuBuilderScope = p1 as TextContextMenuBuilderScope
                val context = p2 as Context
                val shouldShowMenus = state.t()
                val value: TransformedTextFieldState = state.a
                // Text and range are read from the same f() value source, and f() is called once
                // for each.
                val text = value.f().c
                val valueFromRange = value.f().d
                androidx.compose.foundation.text.selection.a(
                    contextMenuBuilderScope,
                    context,
                    shouldShowMenus,
                    text,
                    valueFromRange,
                    state.g,
                    androidx.compose.foundation.text.input.internal.selection.b(state, scope, context)
                )
            }
            20 -> {
                val item = receiver as TextSwitchEntityListItem
                val binding = argument as ListitemEntitySwitchTextBinding
                val isChecked = p2 as Boolean
                // The listener is told about the new state first. When the user may not toggle,
                // the switch is then set back to the opposite value.
                item.data.listener.onChecked(item.data.entityKey, isChecked)
                if (item.data.isPreventUserToggle) {
                    binding.switchView.setChecked(!isChecked)
                }
            }
            21 -> ToolbarMoreButton(
                state = receiver as EditorContextualMenuState,
                callbacks = argument as EditorContextualMenuCallbacks
            )
            else -> TrackScreenTimeSpent(
                hitDelegate = receiver as ScreenHitDelegate,
                screenKey = argument as ScreenKey
            )
        }
        // Every branch ends here, so any value a branch produced is dropped and the caller always
        // gets Unit.
        return Unit
    }
}
