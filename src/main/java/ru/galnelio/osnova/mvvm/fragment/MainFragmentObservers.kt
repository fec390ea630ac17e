/*
 * Binds the fragment's view-model flows to its views, collecting each flow in its own coroutine
 * inside the given scope. The collectors rebuild the bottom navigation tabs, show the current
 * track's title and artwork, swap the play/pause icon, toggle the progress indicator and pad the
 * root for the mini player. A layout listener keeps the player container just below the top
 * container.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.coil3.ktx.centerCropTransformation
import ru.galnelio.core_utils.mediacontroller.ktx.mediaMetadataText
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.core_utils.view.ktx.dpToPxSystemInt
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.widget.navigation.BottomNavBar

internal fun MainFragment.launchObservers(scope: CoroutineScope) {
    scope.launch {
        model.updateTabsFlow.collect { update ->
            if (activity == null || context == null || binding == null) return@collect
            // The messenger badge shows the stored counter only for a logged-in user; otherwise it
            // is 0.
            val messagesCount = if (auth.isLoggedIn) (preferenceStorage as SharedPreferenceStorage).appMessengerCounter else 0

            binding!!.bottomNavBar.apply {
                // Clearing first means each emission replaces the tab list instead of appending to
                // it.
                tabs.clear()
                BottomNavBar.TabBuilder().apply {
                    // The outer tabs get 4dp edge padding and the inner ones 2dp, so spacing is
                    // symmetric: feed and profile use 4dp, search and notifications use 2dp.
                    val largeMargin = dpToPxInt(4, requireContext())
                    val smallMargin = dpToPxInt(2, requireContext())
                    addTab(BottomNavBar.Tab(R.drawable.bottom_bar_feed, paddingStart = largeMargin))
                    addTab(BottomNavBar.Tab(R.drawable.bottom_bar_search, paddingStart = smallMargin))
                    addTab(BottomNavBar.Tab(R.drawable.bottom_bar_messenger, badgeCount = messagesCount))
                    addTab(BottomNavBar.Tab(R.drawable.bottom_bar_notification, paddingEnd = smallMargin,
                        badgeCount = update.notificationsCount, animate = update.animate))
                    addTab(BottomNavBar.Tab(R.drawable.bottom_bar_profile, paddingEnd = largeMargin,
                        imageUrl = auth.subsite?.avatarUrl, playerIconEnabled = update.isShowPlayerIcon))
                }.also {
                    for (tab in it.tabs) {
                        tabs.add(tab)
                    }
                }
                // Called only after the list is refilled, so the bar is redrawn from the complete
                // set of five tabs.
                updateTabs()
            }
        }
    }
    scope.launch {
        model.playingState.collect { track ->
            binding!!.apply {
                trackTitle.text = track.mediaMetadataText
                // The title is selected only when there is text to show.
                trackTitle.isSelected = track.mediaMetadataText.isNotEmpty()
                // Artwork is loaded only when the extras hold an icon URI, at 48dp,
                // center-cropped, with the rounded placeholder shown both while loading and on
                // error. With no URI, the avatar keeps its previous image.
                track?.extras?.getString("ru.galnelio.DISPLAY_ICON_URI")?.let {
                    avatar.load(it) {
                        size(dpToPxSystemInt(48))
                        placeholder(R.drawable.placeholder_photo_rounded)
                        error(R.drawable.placeholder_photo_rounded)
                        transformations(centerCropTransformation())
                    }
                }
                // Each playing-state change also asks the model to refresh the tabs.
                model.updateTabs(true)
            }
        }
    }
    scope.launch {
        model.musicPlaybackState.collect { isPlaying ->
            binding!!.apply {
                playerIcon.setImageDrawable(
                    AppCompatResources.getDrawable(
                        requireContext(),
                        when (isPlaying) {
                            // Any value other than true shows the play icon.
                            true -> R.drawable.ic_music_player_pause
                            else -> R.drawable.ic_music_player_play
                        }
                    )
                )
            }
        }
    }
    scope.launch {
        model.authInProgress.collect {
            binding!!.progress.isGone = !it
        }
    }

    scope.launch {
        model.isShowMiniPlayerFlow.collect { isShown ->
            if (binding == null) return@collect
            // When the mini player is shown, 56dp of bottom padding keeps the content clear of it.
            binding!!.root.updatePadding(bottom = if (isShown) dpToPxSystemInt(56) else 0)
        }
    }

    scope.launch {
        binding!!.topContainer.onLayoutChange {
            // If no bound value is passed, the offset falls back to 0.
            binding!!.playerContainer.translationY = it?.bottom?.toFloat() ?: 0f
        }
    }
}
