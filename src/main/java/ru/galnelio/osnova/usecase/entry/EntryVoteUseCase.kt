/*
 * Sends a vote on an entry, caches the returned likes and logs an analytics event. execute trims
 * the caller's navigation path to its last two screens and maps each fragment class name to a
 * screen name. It then posts the vote with that list as JSON. A null API result throws before the
 * cache or analytics are touched. Otherwise EntriesRepo gets the new likes, the vote direction
 * chosen by sign is logged, and the likes are returned.
 */
package ru.galnelio.osnova.usecase.entry

import androidx.core.os.bundleOf

import com.google.gson.Gson

import javax.inject.Inject

import kotlin.math.max

import kotlinx.coroutines.CoroutineDispatcher

import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.mvvm.discovery.DiscoveryFragment
import ru.galnelio.osnova.mvvm.editSubsiteInfo.EditSubsiteInfoFragment
import ru.galnelio.osnova.mvvm.fragment.BlackListFragment
import ru.galnelio.osnova.mvvm.fragment.BlackListSearchFragment
import ru.galnelio.osnova.mvvm.fragment.BookmarksContainerFragment
import ru.galnelio.osnova.mvvm.fragment.BookmarksFragment
import ru.galnelio.osnova.mvvm.fragment.EntryNewFragment
import ru.galnelio.osnova.mvvm.fragment.HomeChildFragment
import ru.galnelio.osnova.mvvm.fragment.HomeFragment
import ru.galnelio.osnova.mvvm.fragment.MainFragment
import ru.galnelio.osnova.mvvm.fragment.MessengerChannelsFragment
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment
import ru.galnelio.osnova.mvvm.fragment.NotificationsFragment
import ru.galnelio.osnova.mvvm.fragment.ProfileMoreFragment
import ru.galnelio.osnova.mvvm.fragment.RatingFragment
import ru.galnelio.osnova.mvvm.fragment.RatingTabsFragment
import ru.galnelio.osnova.mvvm.fragment.SearchFragment
import ru.galnelio.osnova.mvvm.fragment.SearchHashtagFragment
import ru.galnelio.osnova.mvvm.fragment.SubsiteCommentsFragment
import ru.galnelio.osnova.mvvm.fragment.SubsiteEntriesFragment
import ru.galnelio.osnova.mvvm.fragment.SubsitesByTagFragment
import ru.galnelio.osnova.mvvm.fragment.VotersFragment
import ru.galnelio.osnova.mvvm.fragment.entry.EntryFragment
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.model.Likes
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.base.UseCase

class EntryVoteUseCase @Inject constructor(
    private val gson: Gson,
    private val entriesRepo: EntriesRepo,
    dispatcher: CoroutineDispatcher,
    private val api: API,
    private val analyticsManager: AnalyticsManager
) : UseCase<EntryVoteUseCase.Params, Likes>(dispatcher) {

    companion object {}

    override suspend fun execute(params: Params): Likes {
        // Only the last two screens of the navigation path are sent
        val segues = params.segues.let {
            // For segues [A, B, C] the start index is max(1, 0) = 1, so only [B, C] are mapped.
            // With one or zero items the start clamps to 0 and the whole list is kept.
            it.subList(max(it.size - 2, 0), it.size).map { seg -> seg.toScreenName() }
        }
        // The type is fixed to "content", so this use case votes only on entries.
        val likes = api.methodsV2().vote(
            id = params.entryId,
            type = "content",
            sign = params.sign,
            segues = gson.toJson(segues)
        ).result ?: throw Exception("При запросе произошла ошибка")
        entriesRepo.updateLikes(params.entryId, likes)

        // Only the sign matters, not its size. 0 resets, 1 or 5 votes up, and -1 votes down.
        val action = when {
            params.sign == 0 -> "vote_reset"
            params.sign > 0 -> "vote_up"
            else -> "vote_down"
        }
        // The bundle key is the action name itself, mapped to "article", plus a fixed vote_swipe
        // value of "not".
        analyticsManager.logEvent(action, bundleOf(action to "article", "vote_swipe" to "not"))
        return likes
    }

    // Maps a fragment's simple class name to its analytics screen name; other names pass through unchanged
    private fun String.toScreenName(): String = when (this) {
        // Names are compared with each fragment class's simpleName, and several fragments share
        // one screen name. A name that matches no branch, such as an unlisted fragment, is sent as
        // it stands.
        BlackListFragment::class.simpleName, BlackListSearchFragment::class.simpleName -> "screen_blacklist"
        EntryNewFragment::class.simpleName -> "screen_editor"
        DiscoveryFragment::class.simpleName, SearchFragment::class.simpleName,
        SearchHashtagFragment::class.simpleName,
        SubsitesByTagFragment::class.simpleName -> "screen_search"
        MainFragment::class.simpleName, HomeFragment::class.simpleName,
        HomeChildFragment::class.simpleName -> "screen_index"
        EntryFragment::class.simpleName -> "screen_item"
        MessengerChannelsFragment::class.simpleName, MessengerChatFragment::class.simpleName -> "screen_messenger"
        NotificationsFragment::class.simpleName -> "screen_notifications"
        BookmarksContainerFragment::class.simpleName, BookmarksFragment::class.simpleName -> "screen_bookmarks"
        ProfileMoreFragment::class.simpleName, EditSubsiteInfoFragment::class.simpleName,
        SubsiteEntriesFragment::class.simpleName, SubsiteCommentsFragment::class.simpleName,
        RatingTabsFragment::class.simpleName, RatingFragment::class.simpleName -> "screen_rating"
        VotersFragment::class.simpleName -> "screen_voters"
        else -> return this
    }

    /**
     * segues defaults to empty, which sends an empty JSON array. entryId is both the vote target
     * and the key for the cached likes.
     */
    data class Params(
        val entryId: Int,
        val sign: Int,
        val segues: List<String> = emptyList()
    )

}
