/*
 * Implements FeedListItem.Listener for the search screen, turning item interactions into work on
 * the SearchModel. Plain clicks are forwarded right away as LiveData events through postEvent or
 * as direct model calls. Handlers that need an item lookup, navigation or blocking work launch a
 * coroutine in the model's viewModelScope, and some run on Dispatchers.IO. Votes, faves, feed
 * resets and quiz requests go to the custom callback from the InternalItemsManager; votes and
 * faves first require a logged-in user. Several overrides only forward to a sibling override or to
 * a top-level function of the same name.
 */
package ru.galnelio.osnova.mvvm.model

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Point
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ru.galnelio.core_utils.livedata.ktx.postEvent
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.dtf.R
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.util.LikeHelper
import ru.galnelio.osnova.view.listitem.entry.feed.FeedListItem
import ru.galnelio.osnova.view.widget.media.MediaItem

/**
 * The model supplies the coroutine scope, event streams and navigation. The manager supplies the
 * callback that performs item mutations.
 */
class SearchModelEntryListener(private val model: SearchModel, private val manager: SearchModel.InternalItemsManager) : FeedListItem.Listener {
    override fun onMentionClick(mention: String) {
        model.linkEvents.postEvent(mention)
    }

    /**
     * A menu click on a post behaves the same as opening the post.
     */
    override fun onPostMenuClick(position: Int) {
        onPostClicked(position)
    }

    override fun onLinkClick(link: String) {
        model.textEvents.postEvent(link)
    }

    override fun onSubscribeChanged(position: Int, subscribed: Boolean) {
        model.updateSubscription(position, subscribed)
    }

    override fun onViewsStatisticClicked(position: Int) {
        model.viewModelScope.launch {
            // A position with no item, as reported by getOrNull, makes the click do nothing.
            val item = model.getOrNull(position) ?: return@launch
            model.navigateToScreen(ScreenData.ById(R.id.entryStatsFragment, Bundle().also {
                it.putString("entryId", item.entry.id.toString())
                it.putString("type", "otherstat")
                it.putString("entrySubsite", item.entry.getContentSubsite())
                // Null share and comment counters are passed as 0 so the stats screen always
                // receives an int.
                it.putInt("entryShareCount", item.entry.getRawCounters().shares?.toInt() ?: 0)
                it.putInt("entryViewsCount", item.entry.getStats().getViews())
                it.putInt("entryFavoriteCount", item.entry.getStats().getFavorites())
                it.putInt("cmntCount", item.entry.getRawCounters().comments?.toInt() ?: 0)
            }))
        }
    }

    override fun onRepostsStatisticClicked(position: Int, type: Int) {
        model.viewModelScope.launch {
            val item = model.getOrNull(position) ?: return@launch
            val counters = item.entry.counters
            // The type selects which counter is shown, and unknown types fall back to reposts. For
            // example, REPTOSTS_TYPE_CLIPS with counters.clips of 5 gives 5, and null counters
            // give 0.
            val repostsCount = when (type) {
                FeedListItem.REPTOSTS_TYPE_CLIPS -> counters?.clips ?: 0
                FeedListItem.REPTOSTS_TYPE_FAVORITES -> counters?.favorites ?: 0
                else -> counters?.reposts ?: 0
            }
            val data = EntryStatsClipsFragment.PostData(
                    EntryStatsClipsAdapter.ITEM_REPOST, null, item.entry.id.toString(), repostsCount.toInt(),
                    name = "", type = type)
            model.navigateToScreen(ScreenData.ById(R.id.entryStatsClipsFragment, data))
        }
    }

    override fun onPostClicked(position: Int) {
        model.viewModelScope.launch {
            val entry = model.getOrNull(position)?.entry ?: return@launch
            model.navigateToPost(entry)
        }
    }

    override fun onStatisticClick(position: Int) {
        model.statisticEvents.postEvent(position)
    }

    override fun isEntryVisible(position: Int) = model.isEntryVisible(position)

    override fun onVoteClick(position: Int, value: LikeHelper.VoteState) {
        // Logged-out users are asked to log in instead of voting.
        if (model.authState.isLoggedIn()) {
            manager.getCustomCallback().onVoteClick(position, value)
        } else {
            model.loginEvents.postEvent(Unit)
        }
    }

    override fun onFaveChanged(position: Int, value: Boolean) {
        if (model.authState.isLoggedIn()) {
            manager.getCustomCallback().onFaveChanged(position, value)
        } else {
            model.loginEvents.postEvent(Unit)
        }
    }

    override fun onFeedReset() {
        manager.getCustomCallback().onFeedReset()
    }

    override fun onQuizLoad(quizHash: String) {
        model.viewModelScope.launch {
            // The callback's load runs on the IO dispatcher, and only its boolean result comes
            // back to the main coroutine.
            val isSuccess = withContext(Dispatchers.IO) {
                val result = manager.getCustomCallback().onLoadQuiz(quizHash)
                return@withContext result
            }
            if (!isSuccess) {
                // postValue is used to report a failed load as ERROR_RETRY.
                model._dataState.postValue(DataState.ERROR_RETRY)
            }
        }
    }

    override fun onQuizVote(position: Int, quizHash: String, voteHash: String) {
        model.viewModelScope.launch {
            val isSuccess = withContext(Dispatchers.IO) {
                val result = manager.getCustomCallback().onVoteQuiz(quizHash, voteHash)
                return@withContext result
            }
            if (isSuccess) {
                model.viewModelScope.launch {
                    val entry = model.getOrNull(position)?.entry
                    // A missing entry also returns here, because its quiz is null; that is what
                    // makes the later entry!! hold.
                    if (entry?.document?.quiz.isNullOrEmpty()) return@launch
                    // The entry is re-read after the vote and pushed to the engine as a copy whose
                    // quiz is fetched again from the callback by entry id and quiz hash. Nothing
                    // is updated when there is no engine.
                    model.engine?.update(listOf(SearchEntry(
                        model.engine?.count ?: 0,
                        entry!!.copy(document = entry.document?.copy(quiz = manager.getCustomCallback().getQuizByHash(entry.id.toString(), quizHash))),
                        true)))
                }
            } else {
                model._dataState.postValue(DataState.ERROR_RETRY)
            }
        }
    }

    override fun onBadgeClick(badgeId: String) {
        model.onBadgeClicked(badgeId)
    }

    override fun onCodeBlockLongClick(code: String) {
        model.viewModelScope.launch {
            // In the delegate's listener, the error toast is shown only to an authorised client,
            // and badge navigation is dispatched to navigateToBadgePage.
            val badgeDelegate = BadgesDelegate(model.client, model.context, model.viewModelScope, object : BadgesDelegate.Listener {
                override val showErrorWhileRequest: () -> Unit = {
                    if (model.client.isAuthorised) model.showToast(model.context.getString(R.string.error_while_request))
                }

                override val isMine: () -> Boolean = {
                    model.client.isProBadgeVisible
                }

                override fun navigate(navigation: BadgesDelegate.Navigation) {
                    model.viewModelScope.launch {
                        navigateToBadgePage(navigation, model)
                    }
                }
            })
            // The code is copied to the clipboard only when the delegate reports a pro badge;
            // otherwise the long click does nothing.
            if (badgeDelegate.badges?.pro == true) {
                model.showToast(model.context.getString(R.string.code_copied))
                val clipboardManager =
                    model.context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("", code)

                clipboardManager.setPrimaryClip(clipData)
            }
        }
    }

    /**
     * This is an alias for onAdultApproveClick.
     */
    override fun onAdultApproveRequest(callback: (visible: Boolean) -> Unit) {
        onAdultApproveClick(callback)
    }

    override fun onAdultApproveClick(callback: (visible: Boolean) -> Unit) {
        model.viewModelScope.launch(Dispatchers.IO) {
            // This resolves to the top-level three-argument function, not to this override, and
            // runs on the IO dispatcher.
            onAdultApproveClick(
                model,
                manager,
                callback
            )
        }
    }

    /**
     * This is an alias for onBlurContentStateChanged.
     */
    override fun onBlurContentChanged(value: Boolean, callback: () -> Unit) {
        onBlurContentStateChanged(value, callback)
    }

    override fun onBlurContentStateChanged(isNsfwBlurred: Boolean, callback: () -> Unit) {
        model.viewModelScope.launch(Dispatchers.IO) {
            onBlurContentStateChanged(
                isNsfwBlurred,
                callback,
                model
            )
        }
    }

    override fun onHideAdultBlur(position: Int) {
        model.viewModelScope.launch(Dispatchers.IO) {
            onHideAdultBlur(position, model)
        }
    }

    /**
     * This is an alias for onHideAdultBlur.
     */
    override fun onHideAdultBlurClick(position: Int) {
        onHideAdultBlur(position)
    }

    override fun onEntryMenuClick(position: Int, point: Point) {
        model.showEntryMenu(position, point)
    }

    override fun onMenuClicked(position: Int, point: Point) {
        model.viewModelScope.launch(Dispatchers.IO) { onMenuClicked(position, point, model) }
    }

    override fun onSubsiteClicked(position: Int) {
        model.viewModelScope.launch {
            val getData = getData(position, model.engine)
            // An entry without a content subsite is not navigable, so the click is ignored.
            if (getData.contentSubsite.isEmpty()) return@launch
            model.navigateToScreen(ScreenData.ByDeep(Deeplink(getData.contentSubsite, false)))
        }
    }

    override fun onReadMoreClick(item: EntryObject) {
        model.viewModelScope.launch {
            val type = item.document?.meta?.getJsonPrimitive("article_backgrounds_type")
            // Entries whose meta marks the background type as other_posts open the read-more flow.
            // All others open their URL as a deeplink, and a null URL is ignored.
            if (type != null && type == "other_posts") {
                model.readMoreEvents.postEvent(item)
            } else {
                val url = item.url ?: return@launch
                model.sendToDeeplinkEvents.postEvent(url)
            }
        }
    }

    override fun onReplyEntry(position: Int) {
        model.viewModelScope.launch {
            onReplyEntry(position, model)
        }
    }

    override fun onOpenInBrowserClicked(position: Int) {
        model.viewModelScope.launch {
            onOpenInBrowserClicked(position, model)
        }
    }

    override fun onEntryClick(item: EntryObject) {
        model.viewModelScope.launch {
            onEntryClick(item, model)
        }
    }

    override fun onLinkTap(link: String?) {
        // A null link is dropped, while onMediaClick below posts its item even when it is null.
        link?.let { model.textEvents.postEvent(it) }
    }

    override fun onMediaClick(item: MediaItem?) {
        model.mediaEvents.postEvent(item)
    }
}
