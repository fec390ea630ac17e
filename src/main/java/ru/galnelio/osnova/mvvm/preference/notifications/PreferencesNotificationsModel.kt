/*
 * Backs a settings screen of notification switches: it turns the stored in-app and push flags into
 * a list of list items and writes switch changes back. Every switch row shares one listener, which
 * maps the row's key to one or two flag writes on the injected Notifications and then signals a
 * refresh flow. A collector started in init waits for changes to settle, then rebuilds the whole
 * list into a state flow that the view observes. Field order matters because the list is first
 * built during construction and needs the listener to exist already.
 */
package ru.galnelio.osnova.mvvm.preference.notifications

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.osnova.R
import ru.galnelio.osnova.mvvm.preference.notifications.models.NotificationEntityType
import ru.galnelio.osnova.notifications.Notifications
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.entity.SummaryTextEntityListItem
import ru.galnelio.osnova.view.listitem.entity.TextSwitchEntityListItem

/**
 * Calls to ScreenHitDelegate members on this model are forwarded to the injected screenHitDelegate
 * through Kotlin class delegation.
 */
@HiltViewModel
class PreferencesNotificationsModel @Inject constructor(
    private val notifications: Notifications,
    private val notificationsPreferencesItemsProvider: NotificationPreferencesItemsProvider,
    private val screenHitDelegate: ScreenHitDelegate
) : ViewModel(), ScreenHitDelegate by screenHitDelegate {

    /**
     * Quiet period after the last switch change before the list is rebuilt; see the collector in
     * init.
     */
    private val updateDelay: Duration = 250.milliseconds

    /**
     * One listener instance is shared by every switch row, and each row passes its own key string.
     * The keys written in buildItems must therefore equal NotificationEntityType constant names
     * exactly.
     */
    private val switchEntityListener = object : TextSwitchEntityListItem.Listener {
        override fun onSwitchChanged(key: String, enabled: Boolean) {
            // emit on refreshFlow can suspend, so the handler runs as a coroutine in
            // viewModelScope rather than directly in the callback. Lookup is by exact enum name. A
            // key with no matching constant gives null and falls to the else branch, which writes
            // no flag but still triggers a refresh.
            viewModelScope.launch {
                // Turning an in-app notification off also turns its push off;
                // turning a push on also turns its in-app notification on.
                when (NotificationEntityType.values().find { it.name == key }) {
                    // Example: switching MENTION off writes notifications flag 1024 false, then
                    // push flag 32 false. Switching it on only sets 1024 and leaves push flag 32
                    // as it was.
                    NotificationEntityType.MENTION -> {
                        notifications.setNotificationsFlag(1024, enabled)
                        if (!enabled) notifications.setPushFlag(32, false)
                    }
                    NotificationEntityType.VOTE -> {
                        notifications.setNotificationsFlag(2, enabled)
                        if (!enabled) notifications.setPushFlag(6, false)
                    }
                    NotificationEntityType.COMMENT_ADDED -> {
                        notifications.setNotificationsFlag(32, enabled)
                        if (!enabled) notifications.setPushFlag(8, false)
                    }
                    NotificationEntityType.COMMENT_REPLY -> {
                        notifications.setNotificationsFlag(4, enabled)
                        if (!enabled) notifications.setPushFlag(16, false)
                    }
                    // SUBSCRIBERS and NEWS_ENABLED have no paired switch, so each one writes just
                    // its own flag.
                    NotificationEntityType.SUBSCRIBERS -> {
                        notifications.setNotificationsFlag(4096, enabled)
                    }
                    NotificationEntityType.NEWS_ENABLED -> {
                        notifications.setPushFlag(1, enabled)
                    }
                    // Push cases mirror the in-app ones. Enabling push flag 32 forces
                    // notifications flag 1024 on, while disabling the push leaves the in-app flag
                    // as it is.
                    NotificationEntityType.MENTION_PUSH -> {
                        notifications.setPushFlag(32, enabled)
                        if (enabled) {
                            notifications.setNotificationsFlag(1024, true)
                        }
                    }
                    NotificationEntityType.VOTE_PUSH -> {
                        notifications.setPushFlag(6, enabled)
                        if (enabled) {
                            notifications.setNotificationsFlag(2, true)
                        }
                    }
                    NotificationEntityType.COMMENT_PUSH -> {
                        notifications.setPushFlag(8, enabled)
                        if (enabled) {
                            notifications.setNotificationsFlag(32, true)
                        }
                    }
                    NotificationEntityType.COMMENT_REPLY_PUSH -> {
                        notifications.setPushFlag(16, enabled)
                        if (enabled) {
                            notifications.setNotificationsFlag(4, true)
                        }
                    }
                    NotificationEntityType.NEW_POSTS_PUSH -> {
                        notifications.setPushFlag(64, enabled)
                    }
                    NotificationEntityType.MESSENGER_PUSH -> {
                        notifications.setPushFlag(128, enabled)
                    }
                    else -> {}
                }

                // Runs after whichever branch was taken, the else branch included, so every switch
                // event schedules a rebuild. The flow has no replay or buffer, so emit waits until
                // the collector in init has taken the value.
                refreshFlow.emit(Unit)
            }
        }

        override fun onEntityClick(entityKey: String) {}
    }

    /**
     * A signal-only flow: it carries the event that something changed, never the data, and keeps
     * no value for late subscribers.
     */
    private val refreshFlow = MutableSharedFlow<Unit>()

    /**
     * Seeded synchronously from buildItems during construction, and buildItems reads
     * switchEntityListener. That field is declared above, so it is already set at this point;
     * moving this declaration above the listener would hand the rows a null listener.
     */
    private val itemsState: MutableStateFlow<List<ListItem>> =
        MutableStateFlow(value = buildItems())

    /**
     * Read-only view for the UI; only this class writes itemsState.
     */
    val items: StateFlow<List<ListItem>> = itemsState.asStateFlow()

    /**
     * Started once per model instance; the collector lives as long as viewModelScope.
     */
    init {
        viewModelScope.launch {
            // A newer change cancels the pending rebuild and restarts the wait.
            refreshFlow.collectLatest {
                // Example: two switches flipped at 0 ms and 100 ms. The first wait is cancelled at
                // 100 ms, and the list is rebuilt once, at about 350 ms.
                delay(updateDelay)
                // Rebuilds every row from the current flag state rather than patching only the
                // changed row. This way, linked flags written by the listener also show up, such
                // as an in-app flag forced on by its push.
                itemsState.value = buildItems()
            }
        }
    }

    /**
     * Builds the screen in a fixed order: a spacer, the notifications heading with five switches,
     * a larger spacer, then the push heading with seven switches. Each switch's isSwitched comes
     * from a single flag check.
     */
    private fun buildItems(): List<ListItem> {
        // Read on every build, so a rebuild also picks up the provider's current dynamicColors.
        val dynamicColors = notificationsPreferencesItemsProvider.dynamicColors
        // This local shadows the injected notifications property. Flag reads below go through the
        // provider's object, while the listener writes through the injected one, so a change shows
        // in the rebuilt list only if the provider's object sees what the listener wrote.
        val notifications = notificationsPreferencesItemsProvider.notifications

        // Keys given to switch rows are the same strings the listener matches against enum names.
        // Heading keys such as NOTIFICATION_SUMMARY_TITLE never reach the listener, because
        // headings get none.
        return listOf(
            SpaceListItem(SpaceListItem.Data(8)),
            SummaryTextEntityListItem(
                SummaryTextEntityListItem.Data(
                    "NOTIFICATION_SUMMARY_TITLE",
                    R.string.notification,
                    dynamicColors = dynamicColors
                )
            ),
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    "COMMENT_REPLY",
                    titleRes = R.string.notification_reply_comment,
                    isSwitched = notifications.hasNotificationsFlag(4),
                    dynamicColors = dynamicColors,
                    listener = switchEntityListener
                )
            ),
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    "VOTE",
                    titleRes = R.string.notification_vote,
                    isSwitched = notifications.hasNotificationsFlag(2),
                    dynamicColors = dynamicColors,
                    listener = switchEntityListener
                )
            ),
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    "COMMENT_ADDED",
                    titleRes = R.string.notification_comment,
                    isSwitched = notifications.hasNotificationsFlag(32),
                    dynamicColors = dynamicColors,
                    listener = switchEntityListener
                )
            ),
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    "MENTION",
                    titleRes = R.string.notification_mention,
                    isSwitched = notifications.hasNotificationsFlag(1024),
                    dynamicColors = dynamicColors,
                    listener = switchEntityListener
                )
            ),
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    "SUBSCRIBERS",
                    titleRes = R.string.notification_subscribers,
                    isSwitched = notifications.hasNotificationsFlag(4096),
                    dynamicColors = dynamicColors,
                    listener = switchEntityListener
                )
            ),
            SpaceListItem(SpaceListItem.Data(16)),
            SummaryTextEntityListItem(
                SummaryTextEntityListItem.Data(
                    "PUSH_SUMMARY_TITLE",
                    R.string.notification_push,
                    dynamicColors = dynamicColors
                )
            ),
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    "NEWS_ENABLED",
                    titleRes = R.string.notification_theme,
                    isSwitched = notifications.hasPushFlag(1),
                    dynamicColors = dynamicColors,
                    listener = switchEntityListener
                )
            ),
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    "COMMENT_REPLY_PUSH",
                    titleRes = R.string.notification_reply_comment,
                    isSwitched = notifications.hasPushFlag(16),
                    dynamicColors = dynamicColors,
                    listener = switchEntityListener
                )
            ),
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    "MENTION_PUSH",
                    titleRes = R.string.notification_mention,
                    isSwitched = notifications.hasPushFlag(32),
                    dynamicColors = dynamicColors,
                    listener = switchEntityListener
                )
            ),
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    "VOTE_PUSH",
                    titleRes = R.string.notification_vote,
                    isSwitched = notifications.hasPushFlag(6),
                    dynamicColors = dynamicColors,
                    listener = switchEntityListener
                )
            ),
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    "COMMENT_PUSH",
                    titleRes = R.string.notification_comment,
                    isSwitched = notifications.hasPushFlag(8),
                    dynamicColors = dynamicColors,
                    listener = switchEntityListener
                )
            ),
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    "NEW_POSTS_PUSH",
                    titleRes = R.string.notification_new_posts,
                    isSwitched = notifications.hasPushFlag(64),
                    dynamicColors = dynamicColors,
                    listener = switchEntityListener
                )
            ),
            TextSwitchEntityListItem(
                TextSwitchEntityListItem.Data(
                    "MESSENGER_PUSH",
                    titleRes = R.string.notification_messenger,
                    isSwitched = notifications.hasPushFlag(128),
                    dynamicColors = dynamicColors,
                    listener = switchEntityListener
                )
            )
        )
    }
}
