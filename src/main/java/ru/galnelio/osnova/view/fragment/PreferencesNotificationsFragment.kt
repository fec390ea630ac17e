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
import ru.galnelio.osnova.view.widget.preference.PreferenceViewInfo

@AndroidEntryPoint(OsnovaPreferencesFragment::class)
class PreferencesNotificationsFragment : Hilt_PreferencesNotificationsFragment() {
    @Inject
    lateinit var notifications: Notifications

    // Notification center flags and push categories are linked: disabling a flag disables
    // its push category, enabling a push category enables its flag; the block is then rebuilt.
    private fun buildNotificationsBlock(): PreferenceBlock {
        // Flag and category numbers are separate spaces: flag 4 pairs with category 16, 65538 with
        // 4, 32 with 8, and 1024 with 32. So the same number, such as 4 or 32, means different
        // things in setCustomPushEnabled and setCategoryEnabled. Flag 4096 and categories 1, 64
        // and 128 have no partner. Every switch state is read from notifications when this runs,
        // so a rebuild shows values stored since the last build.
        val preferenceBlock = PreferenceBlock.PreferenceBlockBuilder.create(requireContext(), preferenceContainer())
            .addTitle(
                PreferenceViewInfo(
                    titleRes = R.string.settings_notifications_section_notification_center_title,
                    titleTextColorRes = R.color.osnova_theme_skins_ButtonPrimaryDefault,
                    icon = DrawableHelper.getTintedDrawable(
                        requireContext(),
                        R.drawable.osnova_theme_ic_center_notification,
                        R.color.osnova_theme_skins_ButtonPrimaryDefault
                    )
                )
            )
            .addItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_comment_replies_title,
                    switchEnabled = notifications.isCustomPushEnabled(4),
                    onSwitchChanged = { enabled ->
                        notifications.setCustomPushEnabled(4, enabled)
                        if (!enabled) {
                            // This is reached only when the flag is being turned off, so enabled
                            // is false here. Turning the flag back on does not re-enable category
                            // 16.
                            notifications.setCategoryEnabled(16, enabled)
                            // The rebuild runs on the view lifecycle, so it is dropped if the view
                            // is destroyed first. It waits until the view is at least STARTED,
                            // then pauses 250 ms before replacing the block. Without a rebuild,
                            // the linked category switch would keep showing its old state.
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            .addItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_votes_title,
                    switchEnabled = notifications.isCustomPushEnabled(65538),
                    onSwitchChanged = { enabled ->
                        notifications.setCustomPushEnabled(65538, enabled)
                        if (!enabled) {
                            // Disabling flag 65538 disables category 4, not flag 4.
                            notifications.setCategoryEnabled(4, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            .addItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_new_comments_title,
                    switchEnabled = notifications.isCustomPushEnabled(32),
                    onSwitchChanged = { enabled ->
                        notifications.setCustomPushEnabled(32, enabled)
                        if (!enabled) {
                            // Disabling flag 32 disables category 8, not category 32.
                            notifications.setCategoryEnabled(8, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            .addItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_mentions_title,
                    switchEnabled = notifications.isCustomPushEnabled(1024),
                    onSwitchChanged = { enabled ->
                        notifications.setCustomPushEnabled(1024, enabled)
                        if (!enabled) {
                            // Disabling flag 1024 disables category 32.
                            notifications.setCategoryEnabled(32, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            .addItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_new_followers_title,
                    switchEnabled = notifications.isCustomPushEnabled(4096),
                    onSwitchChanged = { enabled ->
                        notifications.setCustomPushEnabled(4096, enabled)
                        true
                    }
                )
            )
            .addSpace(resources.getDimension(R.dimen.app_margin).toInt())
            .addTitle(
                PreferenceViewInfo(
                    titleRes = R.string.settings_notifications_section_push_title,
                    titleTextColorRes = R.color.osnova_theme_skins_ButtonPrimaryDefault
                )
            )
            .addItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_common_entries_news_enabled_title,
                    switchEnabled = notifications.isCategoryEnabled(1),
                    onSwitchChanged = { enabled ->
                        notifications.setCategoryEnabled(1, enabled)
                        true
                    }
                )
            )
            .addItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_comment_replies_title,
                    switchEnabled = notifications.isCategoryEnabled(16),
                    onSwitchChanged = { enabled ->
                        notifications.setCategoryEnabled(16, enabled)
                        if (enabled) {
                            // Only enabling propagates from a push category to its flag. Turning
                            // category 16 off leaves flag 4 as it was, and no rebuild is
                            // scheduled.
                            notifications.setCustomPushEnabled(4, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            .addItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_mentions_title,
                    switchEnabled = notifications.isCategoryEnabled(32),
                    onSwitchChanged = { enabled ->
                        notifications.setCategoryEnabled(32, enabled)
                        if (enabled) {
                            // Enabling category 32 turns on flag 1024, not flag 32.
                            notifications.setCustomPushEnabled(1024, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            .addItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_comment_votes_title,
                    switchEnabled = notifications.isCategoryEnabled(4),
                    onSwitchChanged = { enabled ->
                        notifications.setCategoryEnabled(4, enabled)
                        if (enabled) {
                            // Enabling category 4 turns on flag 65538.
                            notifications.setCustomPushEnabled(65538, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            .addItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_new_comments_title,
                    switchEnabled = notifications.isCategoryEnabled(8),
                    onSwitchChanged = { enabled ->
                        notifications.setCategoryEnabled(8, enabled)
                        if (enabled) {
                            // Enabling category 8 turns on flag 32.
                            notifications.setCustomPushEnabled(32, enabled)
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                delay(250L)
                                rebuildBlock()
                            }
                        }
                        true
                    }
                )
            )
            .addItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_new_posts_title,
                    switchEnabled = notifications.isCategoryEnabled(64),
                    onSwitchChanged = { enabled ->
                        notifications.setCategoryEnabled(64, enabled)
                        true
                    }
                )
            )
            .addItem(
                PreferenceViewInfo(
                    titleRes = R.string.settings_push_messenger_title,
                    switchEnabled = notifications.isCategoryEnabled(128),
                    onSwitchChanged = { enabled ->
                        notifications.setCategoryEnabled(128, enabled)
                        true
                    }
                )
            )
            .build()

        return preferenceBlock
    }

    private fun rebuildBlock() {
        // Building needs the fragment's view. With no view, nothing is built, and a later onResume
        // rebuilds from the stored values.
        if (view != null) {
            showPreferenceBlock(buildNotificationsBlock())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar title is set before any view exists; the block itself is first built in
        // onResume.
        setToolbarTitle(R.string.settings_notifications)
    }

    override fun onResume() {
        super.onResume()
        // The block is built on every resume rather than once, so each return to the foreground
        // re-reads every switch from notifications.
        rebuildBlock()
    }
}
