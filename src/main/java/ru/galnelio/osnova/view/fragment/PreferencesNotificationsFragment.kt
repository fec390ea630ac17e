/*
 * Shows a notification settings screen with two sections of switches: notification-center flags
 * and push categories. Each switch reads its state from the injected notifications object and
 * writes back to it. buildNotificationsBlock builds the headers and switches into a
 * PreferenceBlock, and rebuildBlock puts that block into the list layout. onResume calls
 * rebuildBlock, and the paired switch handlers call it again 250 ms after changing a partner
 * value. Switch states are fixed when the block is built, so a change made through a partner only
 * shows after a rebuild.
 */
package ru.galnelio.osnova.view.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.galnelio.dtf.R
import ru.galnelio.osnova.notifications.Notifications
import ru.galnelio.osnova.util.helper.DrawableHelper
import ru.galnelio.osnova.view.widget.preference.PreferenceBlock
import ru.galnelio.osnova.view.widget.preference.PreferenceItemHeader
import ru.galnelio.osnova.view.widget.preference.PreferenceViewInfo
import ru.galnelio.osnova.view.widget.preference.addDividers

/**
 * Hilt takes OsnovaPreferencesFragment from this annotation as the superclass of the Hilt_ base.
 * That base injects the fields below before onCreate runs.
 */
@AndroidEntryPoint(OsnovaPreferencesFragment::class)
class PreferencesNotificationsFragment : Hilt_PreferencesNotificationsFragment() {
    /**
     * Set by Hilt injection, so it is ready before onResume first calls buildNotificationsBlock;
     * reading it any earlier would throw for an uninitialized lateinit.
     */
    @Inject
    lateinit var notifications: Notifications

    // Notification center flags and push categories are linked: disabling a flag disables
    // its push category, enabling a push category enables its flag; the block is then rebuilt.
    private fun buildNotificationsBlock(): PreferenceBlock {
        // Flag and category numbers are separate spaces: flag 4 pairs with category 16, 65538 with
        // 4, 32 with 8, and 1024 with 32. So the same number, such as 4 or 32, means different
        // things in setNotificationsFlag and setPushFlag. Flag 4096 and categories 1, 64
        // and 128 have no partner. Every switch state is read from notifications when this runs,
        // so a rebuild shows values stored since the last build.
        val preferenceBlock = with(PreferenceBlock.PreferenceBlockBuilder.setContext(requireContext(), preferenceStorage)) {
            // The section header has no switch; only its title text, color and tinted icon come
            // from resources.
            preferenceItems.add(PreferenceItemHeader(
                PreferenceViewInfo(
                    titleRes = R.string.settings_notifications_section_notification_center_title,
                    titleColorRes = R.color.osnova_theme_skins_ButtonPrimaryDefault,
                    titleDrawableIcon = DrawableHelper.getTintedDrawable(
                        requireContext(),
                        R.drawable.osnova_theme_ic_center_notification,
                        R.color.osnova_theme_skins_ButtonPrimaryDefault
                    )
                )
            ))
            // Turning this flag off also clears push category 16. Turning it on leaves the push
            // category alone. Example: tapping it off calls setNotificationsFlag(4, false) and
            // then setPushFlag(16, false), and after the rebuild the push replies switch reads
            // hasPushFlag(16) as false.
            addSwitchItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_comment_replies_title,
                    initial = notifications.hasNotificationsFlag(4),
                    onCheckedChange = { enabled ->
                        notifications.setNotificationsFlag(4, enabled)
                        if (!enabled) {
                            // enabled is always false on this branch, so this call only ever
                            // clears the category.
                            notifications.setPushFlag(16, enabled)
                            // The coroutine runs in the view's lifecycle scope. It waits while the
                            // view is below STARTED and is cancelled if the view is destroyed, so
                            // the rebuild never touches a torn-down view.
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                // The rebuild runs 250 ms later, not inside the tapped switch's
                                // own change callback.
                                delay(250L)
                                // Every switch is rebuilt, and each one rereads its stored value.
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            // Same pattern as above: switching off also clears push category 4, then the block is
            // rebuilt.
            addSwitchItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_votes_title,
                    initial = notifications.hasNotificationsFlag(65538),
                    onCheckedChange = { enabled ->
                        notifications.setNotificationsFlag(65538, enabled)
                        if (!enabled) {
                            notifications.setPushFlag(4, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            // Switching off also clears push category 8, then the block is rebuilt.
            addSwitchItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_new_comments_title,
                    initial = notifications.hasNotificationsFlag(32),
                    onCheckedChange = { enabled ->
                        notifications.setNotificationsFlag(32, enabled)
                        if (!enabled) {
                            notifications.setPushFlag(8, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            // Switching off also clears push category 32, then the block is rebuilt.
            addSwitchItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_mentions_title,
                    initial = notifications.hasNotificationsFlag(1024),
                    onCheckedChange = { enabled ->
                        notifications.setNotificationsFlag(1024, enabled)
                        if (!enabled) {
                            notifications.setPushFlag(32, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            // Has no push partner, so it neither touches other values nor schedules a rebuild.
            addSwitchItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_new_followers_title,
                    initial = notifications.hasNotificationsFlag(4096),
                    onCheckedChange = { enabled ->
                        notifications.setNotificationsFlag(4096, enabled)
                        true
                    }
                )
            )
            // The space above the next section is its title's top margin.
            preferenceItems.add(PreferenceItemHeader(
                PreferenceViewInfo(
                    itemTopMargin = resources.getDimension(R.dimen.app_margin).toInt(),
                    titleRes = R.string.settings_notifications_section_push_title,
                    titleColorRes = R.color.osnova_theme_skins_ButtonPrimaryDefault
                )
            ))
            // A standalone push category: no flag is changed and no rebuild follows.
            addSwitchItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_common_entries_news_enabled_title,
                    initial = notifications.hasPushFlag(1),
                    onCheckedChange = { enabled ->
                        notifications.setPushFlag(1, enabled)
                        true
                    }
                )
            )
            // This is the reverse of the first switch. Turning category 16 on also sets flag 4,
            // while turning it off leaves the flag as it was.
            addSwitchItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_comment_replies_title,
                    initial = notifications.hasPushFlag(16),
                    onCheckedChange = { enabled ->
                        notifications.setPushFlag(16, enabled)
                        if (enabled) {
                            // enabled is always true here, so this call only ever sets the flag.
                            notifications.setNotificationsFlag(4, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            // Turning on category 32 also sets flag 1024, then the block is rebuilt.
            addSwitchItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_mentions_title,
                    initial = notifications.hasPushFlag(32),
                    onCheckedChange = { enabled ->
                        notifications.setPushFlag(32, enabled)
                        if (enabled) {
                            notifications.setNotificationsFlag(1024, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            // Turning on category 4 also sets flag 65538, then the block is rebuilt.
            addSwitchItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_comment_votes_title,
                    initial = notifications.hasPushFlag(4),
                    onCheckedChange = { enabled ->
                        notifications.setPushFlag(4, enabled)
                        if (enabled) {
                            notifications.setNotificationsFlag(65538, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            // Turning on category 8 also sets flag 32, then the block is rebuilt.
            addSwitchItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_new_comments_title,
                    initial = notifications.hasPushFlag(8),
                    onCheckedChange = { enabled ->
                        notifications.setPushFlag(8, enabled)
                        if (enabled) {
                            notifications.setNotificationsFlag(32, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            // A standalone category: it only writes its own value.
            addSwitchItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_new_posts_title,
                    initial = notifications.hasPushFlag(64),
                    onCheckedChange = { enabled ->
                        notifications.setPushFlag(64, enabled)
                        true
                    }
                )
            )
            // A standalone category: it only writes its own value.
            addSwitchItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_messenger_title,
                    initial = notifications.hasPushFlag(128),
                    onCheckedChange = { enabled ->
                        notifications.setPushFlag(128, enabled)
                        true
                    }
                )
            )
            // The builder's shared block is asserted non-null, so the !! throws if the builder has
            // none. Its items are replaced by this builder's items with dividers added between
            // them by addDividers. apply returns the block itself, and with returns that, so the
            // block becomes preferenceBlock.
            PreferenceBlock.PreferenceBlockBuilder.sharedBlock!!.apply {
                preferenceItems = this@with.preferenceItems.addDividers().toCollection(ArrayList())
            }
        }

        // The caller receives the builder's shared block object, not a separate copy made here.
        return preferenceBlock
    }

    /**
     * Replaces the list's content with a freshly built block, so the screen shows exactly one
     * notifications block.
     */
    private fun rebuildBlock() {
        // A delayed rebuild can fire when there is no view; in that case nothing is built.
        if (view != null) {
            binding?.listLayout?.run {
                // Clearing the list first stops a second block from stacking under the old one.
                removeAllViews()
                addView(buildNotificationsBlock())
            }
        }
    }

    /**
     * The screen title comes from a string resource, set once when the fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.settings_notifications)
    }

    /**
     * Every resume rebuilds the block, which rereads all switch values from notifications.
     */
    override fun onResume() {
        super.onResume()
        rebuildBlock()
    }
}
