/*
 * Bundles many unrelated zero-argument callbacks into one class: the kind fixed at construction
 * picks a branch in invoke, and target and payload are cast to whatever that branch expects.
 * Branches open deep links from websocket notifications, build a highlighted account description,
 * pass an id or option from a state item to a callback, run focus, selection and magnifier logic
 * for text fields, handle clicks on text links, and enqueue or update a named periodic WorkManager
 * job. Most branches return Unit, but kinds 2, 8, 11 and 13 return computed values. Kind 11
 * changes its payload's stored sign on every call.
 */
package unnamed

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.TextLinkScope
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.unit.IntSize
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkInfo
import androidx.work.WorkRequest
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.EnqueueRunnable

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import ru.galnelio.feature_achievements.component.SubsiteAchievement
import ru.galnelio.feature_donation.mvvm.donationRegistration.component.DonationToolbarState
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.RegisterNumberViewModel
import ru.galnelio.feature_donation.mvvm.donationRegistration.registerNumber.model.RegisterNumberState
import ru.galnelio.feature_reaction.state.ItemState
import ru.galnelio.feature_statistics.mvvm.components.TopOpensState
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.component.ProMorePeriodOptionState
import ru.galnelio.feature_subscriptions_impl.mvvm.promore.model.ProMoreTypeOptionState
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountModel
import ru.galnelio.osnova.util.deeplinks.OsnovaDeepLinks
import ru.galnelio.osnova.util.helper.websocketio.MessengerEventsHandler
import ru.galnelio.osnova.util.helper.websocketio.NotificationsEventsHandler
import ru.galnelio.osnova.view.activity.OsnovaActivity
import ru.galnelio.osnova.view.widget.InAppNotification

/**
 * Each instance carries only two untyped references and a branch number, so a mismatched target or
 * payload for the given kind fails with a ClassCastException when invoke runs, not when the object
 * is built.
 */
class DispatchLambda2(
    target: Any?,
    payload: Any?,
    kind: Int,
) : () -> Any {
    /**
     * Selects the branch in invoke; 0 to 16 have their own branches, and any other value,
     * including negatives, falls into the WorkManager branch.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Receiver of the action; its required type depends on kind, for example OsnovaActivity for 0
     * and 1 or a one-argument function for 3, 4, 6, 10 and 15.
     */
    @JvmField
    val target: Any? = target

    /**
     * Data for the action, cast per kind in the same way as target.
     */
    @JvmField
    val payload: Any? = payload

    /**
     * The scope argument is not used; the range becomes target and the URI handler payload, which
     * is the order branch 14 reads them in.
     */
    constructor(scope: TextLinkScope, range: AnnotatedString.Range<*>, uriHandler: UriHandler) :
        this(range, uriHandler, 14)

    /**
     * The arguments are swapped on purpose so that target holds the activity and payload the
     * notification, as branch 1 casts them.
     */
    constructor(notification: NotificationsEventsHandler.WebSocketPayload.Notification, activity: OsnovaActivity) :
        this(activity, notification, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val activity = target as OsnovaActivity
                val notification = payload as MessengerEventsHandler.WebSocketPayload.MessengerNotification
                val link = "osnova://messenger/" + notification.id
                Main.launchLink(activity, link, true)
                Unit
            }
            1 -> {
                val notification = payload as NotificationsEventsHandler.WebSocketPayload.Notification
                val activity = target as OsnovaActivity
                val contentId = notification.contentId
                val id = notification.id
                // Achievement notifications always open the achievements screen, even when they
                // carry a contentId; other types need a contentId, and without one nothing is
                // launched.
                if (notification.actionType == InAppNotification.NotificationActionType.ACHIEVEMENT) {
                    Main.launchLink(activity, "osnova://my-achievements", true)
                } else if (contentId != null) {
                    // A missing id is replaced by 0L so the link can still be built from the
                    // content id alone.
                    val link = OsnovaDeepLinks.notificationLink(contentId, id ?: 0L)
                    Main.launchLink(activity, link, true)
                }
                Unit
            }
            2 -> {
                val model = target as PreferencesAccountModel
                val name = payload as String
                val builder = SpannableStringBuilder()
                val link = "site.example/" + name
                val text = model.context.getString(2132018413, link, name)
                builder.append(text)
                // highlight the profile link inside the description
                val start = text.indexOf(link)
                // indexOf finds only the first occurrence, so if the formatted text held the link
                // at index 9 and the link is 16 characters long, the span covers 9 up to 25 and
                // any later repeats stay plain.
                val end = link.length + start
                builder.setSpan(
                    ForegroundColorSpan(model.themeResourcesProvider.getColor(R.color.title_button_title)),
                    start,
                    end,
                    33,
                )
                // Returns an immutable copy of the builder so callers cannot add more spans to it.
                SpannedString(builder)
            }
            3 -> {
                (target as (Any?) -> Any?).invoke((payload as ProMorePeriodOptionState).period)
                Unit
            }
            4 -> {
                (target as (Any?) -> Any?).invoke((payload as ProMoreTypeOptionState).type)
                Unit
            }
            5 -> {
                val hapticFeedback = target as HapticFeedback
                val action = payload as () -> Any?
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                action.invoke()
                Unit
            }
            6 -> {
                (target as (Any?) -> Any?).invoke((payload as ItemState.Reaction.Default).id)
                Unit
            }
            7 -> {
                val modified = target as MutableScatterSet<*>
                val composition = payload as ControlledComposition
                // Every element of the modified set is passed to A on the composition, one call
                // per element.
                modified.forEach { value ->
                    (composition as CompositionImpl).A(value)
                }
                Unit
            }
            8 -> {
                val regex = target as Regex
                val input = payload as CharSequence
                regex.b(input)
            }
            9 -> {
                val focusManager = target as FocusManager
                val viewModel = payload as RegisterNumberViewModel
                (focusManager as FocusOwnerImpl).d(FocusDirection.j, true, true)
                if ((viewModel.state.value as RegisterNumberState).toolbarState == DonationToolbarState.READY) {
                    viewModel.onSubmitClicked()
                }
                Unit
            }
            10 -> {
                (target as (Any?) -> Any?).invoke((payload as SubsiteAchievement).id)
                Unit
            }
            11 -> {
                val node = target as TextFieldCoreModifierNode
                val sign = payload as Ref.IntRef
                node.t.f()
                // The factor is 1 when n is set and the window has focus, otherwise 2; t.f() runs
                // first in both cases.
                val factor = if (node.n && node.currentValueOf(LocalWindowInfo).isWindowFocused) 1 else 2
                val current = sign.element
                // alternate the sign on every call
                sign.element = current * -1
                // Returns the value from before the flip, so with a stored 1 and factor 2
                // successive calls return 2, -2, 2, and so on.
                factor * current
            }
            12 -> {
                val selectionState = target as TextFieldSelectionState
                val decorator = payload as TextFieldDecoratorModifierNode
                // Nothing happens when d is set, or when the decorator's z node does not have n
                // set.
                if (!selectionState.d) {
                    val focusable = decorator.z
                    if (focusable.n) {
                        FocusTargetModifierNode.r0(focusable.v)
                    }
                }
                Unit
            }
            13 -> {
                val manager = target as TextFieldSelectionManager
                val magnifierSize = (payload as MutableState<*>).value as IntSize
                // Each missing input (no position, empty or absent text, no active handle, no
                // layout or inner text) yields Offset.Unspecified instead of a point.
                val position = manager.r()
                val center: Offset = if (position == null) {
                    Offset.Unspecified
                } else {
                    val text = manager.v()
                    if (text == null || text.text.isEmpty()) {
                        Offset.Unspecified
                    } else {
                        val handle = manager.s.value as Handle?
                        if (handle == null) {
                            Offset.Unspecified
                        } else {
                            val rawIndex = when (handle) {
                                // The cursor handle and the selection-start handle both anchor on
                                // selection.start; only the end handle uses selection.end.
                                Handle.Cursor, Handle.SelectionStart -> manager.w().selection.start
                                Handle.SelectionEnd -> manager.w().selection.end
                            }
                            val layoutResult = manager.d?.d()
                            val innerText = if (layoutResult != null) manager.d?.a?.a else null
                            if (layoutResult == null || innerText == null) {
                                Offset.Unspecified
                            } else {
                                // The transformed index is clamped to the inner text, so index 15
                                // in a 10-character text becomes 10 and index -1 becomes 0.
                                val transformedIndex = manager.b.b(rawIndex).coerceIn(0, innerText.text.length)
                                val dragX = layoutResult.d(position).x
                                val result = layoutResult.a
                                val paragraph = result.b
                                val line = paragraph.d(transformedIndex)
                                val lineStart = result.f(line)
                                val lineEnd = result.g(line)
                                // min and max accept the two line bounds in either order; with
                                // bounds 10 and 200, a drag at x 300 is clamped to 200.
                                val centerX = dragX.coerceIn(min(lineStart, lineEnd), max(lineStart, lineEnd))
                                // hide the magnifier once the drag leaves the line by more than half its width
                                if (magnifierSize != IntSize.Zero && abs(dragX - centerX) > magnifierSize.width / 2) {
                                    Offset.Unspecified
                                } else {
                                    val top = paragraph.f(line)
                                    // The y value is halfway between the paragraph's f and b
                                    // values for the line, so 20 and 60 give 40.
                                    val centerY = (paragraph.b(line) - top) / 2 + top
                                    Offset(centerX, centerY)
                                }
                            }
                        }
                    }
                }
                center
            }
            14 -> {
                val range = target as AnnotatedString.Range<*>
                val uriHandler = payload as UriHandler
                val link = range.item as LinkAnnotation
                // Url links prefer their own listener and only fall back to the URI handler when
                // no listener is set; Clickable links do nothing without a listener.
                if (link is LinkAnnotation.Url) {
                    val listener = link.linkInteractionListener
                    if (listener != null) {
                        listener.onClick(link)
                    } else {
                        try {
                            uriHandler.openUri(link.url)
                        } catch (e: IllegalArgumentException) {
                            // links without a matching activity are ignored
                        }
                    }
                } else if (link is LinkAnnotation.Clickable) {
                    link.linkInteractionListener?.onClick(link)
                }
                Unit
            }
            15 -> {
                (target as (Any?) -> Any?).invoke((payload as TopOpensState.Item).id)
                Unit
            }
            16 -> {
                val tracker = target as WindowInfoTrackerImpl
                val consumer = payload as WindowInfoConsumer
                // Passes the consumer to tracker.b.b and returns Unit.
                tracker.b.b(consumer)
                Unit
            }
            else -> {
                // Enqueues or updates the unique work named "Periodic Clear Cache Worker" with the
                // payload request.
                val workManager = target as WorkManagerImpl
                val request = payload as WorkRequest
                val workSpecDao = workManager.workDatabase.workSpecDao()
                val idAndStates = workSpecDao.getWorkSpecIdAndStatesForName("Periodic Clear Cache Worker")
                // More than one work item under the name counts as a chain, which this update path
                // refuses.
                if (idAndStates.size > 1) {
                    throw UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                }
                val current = idAndStates.firstOrNull()
                // With no existing work under the name, the request is enqueued as a fresh unique
                // continuation with KEEP policy.
                if (current == null) {
                    EnqueueRunnable.a(
                        WorkContinuationImpl(
                            workManager,
                            "Periodic Clear Cache Worker",
                            ExistingWorkPolicy.KEEP,
                            listOf(request),
                            0,
                        )
                    )
                } else {
                    val id = current.id
                    val workSpec = workSpecDao.getWorkSpec(id)
                        ?: throw IllegalStateException(
                            "WorkSpec with $id, that matches a name \"Periodic Clear Cache Worker\", wasn't found"
                        )
                    // An existing one-time worker under this name cannot be replaced by the
                    // periodic request.
                    if (!workSpec.isPeriodic) {
                        throw UnsupportedOperationException(
                            "Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type."
                        )
                    }
                    // Cancelled work is deleted and re-enqueued fresh instead of updated in place.
                    if (current.state == WorkInfo.State.CANCELLED) {
                        workSpecDao.delete(id)
                        EnqueueRunnable.a(
                            WorkContinuationImpl(
                                workManager,
                                "Periodic Clear Cache Worker",
                                ExistingWorkPolicy.KEEP,
                                listOf(request),
                                0,
                            )
                        )
                    } else {
                        // The new spec takes the existing id so the update replaces the stored
                        // worker and does not create a second one.
                        val newWorkSpec = request.workSpec.copy(id = current.id)
                        val processor = workManager.processor
                        val workDatabase = workManager.workDatabase
                        val configuration = workManager.configuration
                        val schedulers = workManager.schedulers
                        val tags = request.tags
                        val workSpecId = newWorkSpec.id
                        val oldWorkSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId)
                            ?: throw IllegalArgumentException("Worker with $workSpecId doesn't exist")
                        // If the stored work has already finished, the update is skipped silently
                        // and nothing is rescheduled.
                        if (!oldWorkSpec.state.isFinished) {
                            if (oldWorkSpec.isPeriodic xor newWorkSpec.isPeriodic) {
                                throw UnsupportedOperationException(
                                    "Can't update " + (if (oldWorkSpec.isPeriodic) "Periodic" else "OneTime") +
                                        " Worker to " + (if (newWorkSpec.isPeriodic) "Periodic" else "OneTime") +
                                        " Worker. Update operation must preserve worker's type."
                                )
                            }
                            // The enqueued check reads the processor under its k lock so it sees a
                            // consistent view of running work.
                            val isEnqueued = synchronized(processor.k) {
                                processor.c(workSpecId) != null
                            }
                            // Work the processor does not hold is cancelled in every scheduler
                            // before the database update, so no scheduler keeps the old spec.
                            if (!isEnqueued) {
                                for (scheduler in schedulers) {
                                    scheduler.cancel(workSpecId)
                                }
                            }
                            // The spec rewrite happens in one database transaction, so the old and
                            // new spec are never stored half-updated.
                            workDatabase.runInTransaction(
                                WorkSpecUpdateRunnable(
                                    workDatabase,
                                    oldWorkSpec,
                                    newWorkSpec,
                                    schedulers,
                                    workSpecId,
                                    tags,
                                    isEnqueued,
                                )
                            )
                            // Only work that was not in the processor needs rescheduling after the
                            // update, mirroring the cancellation above.
                            if (!isEnqueued) {
                                Schedulers.schedule(configuration, workDatabase, schedulers)
                            }
                        }
                    }
                }
                // The branch returns Unit whether it enqueued, updated or skipped the work.
                Unit
            }
        }
    }
}
