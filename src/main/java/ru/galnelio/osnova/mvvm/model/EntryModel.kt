/*
 * Holds the state behind a screen for a single entry. The constructor arguments pick the entry, an
 * optional comment and the first scroll action, and they inject the repositories and use cases
 * that later calls need. Construction maps entryId2 to an Action and starts load(). Results reach
 * observers through the MutableLiveData event holders and the MutableSharedFlow streams kept as
 * fields. List content is built up in itemsManager and then published as one AdapterItems value,
 * as loadingBooster shows when daily booster data arrives.
 */
package ru.galnelio.osnova.mvvm.model

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.util.ArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.db.pojo.CommentPOJO
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.music.MusicConnection
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.preferences.SharedPreferenceStorage
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.enums.CommentsSorting
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.storage.VotersRepo
import ru.galnelio.osnova.usecase.FaveUseCase
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.booster.BoosterClickUseCase
import ru.galnelio.osnova.usecase.booster.BoosterDailyUseCase
import ru.galnelio.osnova.usecase.booster.BoosterHitsUseCase
import ru.galnelio.osnova.usecase.comment.CommentEtcControlsUseCase
import ru.galnelio.osnova.usecase.comment.CommentLocalUseCase
import ru.galnelio.osnova.usecase.comment.CommentPinUseCase
import ru.galnelio.osnova.usecase.comment.CommentRemoveUseCase
import ru.galnelio.osnova.usecase.comment.CommentReportUseCase
import ru.galnelio.osnova.usecase.comment.CommentVoteUseCase
import ru.galnelio.osnova.usecase.entry.EntryEtcControlsUseCase
import ru.galnelio.osnova.usecase.entry.EntryHitsUseCase
import ru.galnelio.osnova.usecase.entry.EntryRemoveUseCase
import ru.galnelio.osnova.usecase.entry.EntryReportUseCase
import ru.galnelio.osnova.usecase.entry.EntrySaveHitsCountUseCase
import ru.galnelio.osnova.usecase.entry.EntrySaveSeenCommentsCountUseCase
import ru.galnelio.osnova.usecase.entry.EntrySubscribeThreadUseCase
import ru.galnelio.osnova.usecase.entry.EntryUnpublishUseCase
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.entry.EntryVoteUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.usecase.repost.RepostSubsitesUseCase
import ru.galnelio.osnova.usecase.repost.RepostUseCase
import ru.galnelio.osnova.usecase.subsite.BanInSubsiteUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeNewPostsUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteUseCase
import ru.galnelio.osnova.usecase.voters.GetCommentVotersUseCase
import ru.galnelio.osnova.util.Layout
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.widget.CustomWebView

/**
 * The first eight parameters describe what to open and how to position it, and the rest are
 * collaborators. Property initializers below read some of them, such as commentId and
 * sharedPreferenceStorage, before the init block runs.
 */
class EntryModel(
    private val webViewSettings: CustomWebView.Settings,
    private val entryId: Int,
    private val entryTag: String,
    private val autoOpen: Boolean,
    private val entryId2: Int,
    private val commentId: Int?,
    private val autoScroll: Boolean,
    private val screens: List<String>,

    private val networkManager: NetworkManager,
    private val entriesRepo: EntriesRepo,
    private val commentsRepo: CommentsRepo,
    private val votersRepo: VotersRepo,

    private val entryUseCase: EntryUseCase,
    private val entryReportUseCase: EntryReportUseCase,
    private val entrySubscribeThreadUseCase: EntrySubscribeThreadUseCase,
    private val entrySaveHitsCountUseCase: EntrySaveHitsCountUseCase,
    private val entrySaveSeenCommentsCountUseCase: EntrySaveSeenCommentsCountUseCase,
    private val entryVoteUseCase: EntryVoteUseCase,
    private val entryUnpublishUseCase: EntryUnpublishUseCase,
    private val entryRemoveUseCase: EntryRemoveUseCase,
    private val entryHitsUseCase: EntryHitsUseCase,

    private val boosterHitsUseCase: BoosterHitsUseCase,
    private val boosterDailyUseCase: BoosterDailyUseCase,
    private val boosterClickUseCase: BoosterClickUseCase,

    private val commentLocalUseCase: CommentLocalUseCase,
    private val commentVoteUseCase: CommentVoteUseCase,
    private val commentPinUseCase: CommentPinUseCase,
    private val commentReportUseCase: CommentReportUseCase,
    private val commentRemoveUseCase: CommentRemoveUseCase,

    private val quizLoadUseCase: QuizLoadUseCase,
    private val quizVoteUseCase: QuizVoteUseCase,
    private val repostUseCase: RepostUseCase,
    private val repostSubsitesUseCase: RepostSubsitesUseCase,
    private val faveUseCase: FaveUseCase,

    private val banInSubsiteUseCase: BanInSubsiteUseCase,
    private val subsiteUseCase: SubsiteUseCase,
    private val subsiteSubscribeNewPostsUseCase: SubsiteSubscribeNewPostsUseCase,
    private val subsiteSubscribeUseCase: SubsiteSubscribeUseCase,

    private val getCommentVotersUseCase: GetCommentVotersUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,

    private val entryEtcControlsUseCase: EntryEtcControlsUseCase,
    private val commentEtcControlsUseCase: CommentEtcControlsUseCase,

    private val layout: Layout,
    private val gson: Gson,
    private val api: API,
    private val configuration: OsnovaConfiguration,
    private val musicConnection: MusicConnection,
    private val auth: Auth,
    private val sharedPreferenceStorage: SharedPreferenceStorage
) : BaseViewModel() {
    // The init block picks a constant by ordinal from entryId2, so the order of these constants is
    // part of the contract. For example, entryId2 = 2 selects SCROLL_TO_COMMENTS. A value outside
    // 0 to 4 throws ArrayIndexOutOfBoundsException during construction.
    enum class Action(private val value: Int) {
        NONE(0),
        SCROLL_TO_COMMENT(1),
        SCROLL_TO_COMMENTS(2),
        SCROLL_TO_NEW_COMMENT(3),
        SCROLL_TO_CREATED_COMMENT(4);

        /**
         * Exposes the private value. For every constant declared here, it equals the ordinal.
         */
        val value2: Int
            get() = value
    }

    companion object

    // Public and mutable, and null until an entry has been assigned.
    var entry: EntryPOJO? = null
    private var commentsCount: Int? = null

    private var lastPosition: Int = 0
    // Starts at the requested comment id, or 0 when commentId is null.
    private var initialCommentPosition: Int = commentId ?: 0
    private var action: Action = Action.NONE
    // The stored preference is used as an ordinal into CommentsSorting. A stored index outside the
    // enum range throws while the model is being created.
    private var commentsSorting: CommentsSorting = CommentsSorting.values()[sharedPreferenceStorage.appCommentsSorting2]

    // Собственно, всякие результаты загрузки
    private val entryData = MutableLiveData<EntryPOJO>()
    // Each holder wraps its payload in LiveDataEvent, which keeps one-shot signals apart from
    // plain state such as entryData.
    private val eventLiveData = MutableLiveData<LiveDataEvent<Any>>()
    private val entryEvents = MutableLiveData<LiveDataEvent<EntryPOJO>>()
    private val commentEvents = MutableLiveData<LiveDataEvent<CommentPOJO>>()
    private val commentIndexEvents = MutableLiveData<LiveDataEvent<Int>>()
    private val commentCounterEvents = MutableLiveData<LiveDataEvent<Pair<CommentPOJO, Int>>>()
    private val replyTextEvents = MutableLiveData<LiveDataEvent<Pair<Int, String?>>>()
    private val commentEvent2 = MutableLiveData<LiveDataEvent<Pair<CommentPOJO, List<String>?>>>()
    private val booleanEvents = MutableLiveData<LiveDataEvent<Boolean>>()
    private val countEvents = MutableLiveData<LiveDataEvent<Int>>()
    private val objectEvents = MutableLiveData<LiveDataEvent<Any>>()
    private val scrollEvent = MutableLiveData<LiveDataEvent<Int>>()
    private val countEvent = MutableLiveData<LiveDataEvent<Int>>()
    private val pinEvents = MutableLiveData<LiveDataEvent<Int>>()
    private val actionEvents = MutableLiveData<LiveDataEvent<Any>>()
    // A MutableSharedFlow created with default arguments has no replay, so a value emitted while
    // nothing is collecting is not kept for later collectors.
    private val commentsCountFlow = MutableSharedFlow<Int>()
    private val messageEvent = MutableLiveData<LiveDataEvent<String>>()
    private val messageEvents = MutableLiveData<LiveDataEvent<String>>()
    private val boolEvents = MutableLiveData<LiveDataEvent<Boolean>>()
    private val resultEvents = MutableLiveData<LiveDataEvent<Any>>()
    private val commentEvent = MutableLiveData<LiveDataEvent<Any>>()
    private val navigationEvents = MutableLiveData<LiveDataEvent<Any>>()
    // The same no-replay rule applies here and to commentReportEvents. Collectors must be active
    // before emission to see a value.
    private val commentEventFlow = MutableSharedFlow<Pair<Int, Boolean>>()
    private val commentReportEvents = MutableSharedFlow<Int>()

    private var entryTitle: String = ""
    // Comment ids gathered by this model are kept in insertion order. ArrayList allows duplicates
    // unless callers check.
    private val commentIds: MutableList<Int> = ArrayList()
    private val entryIds: MutableList<Long> = ArrayList()

    // Keeps the items that make up the screen list. loadingBooster writes a booster into it and
    // then reads the whole list back with getItems.
    private val itemsManager: ItemsManager = ItemsManager()
    private val pinnedComments: MutableList<PinnedComment> = ArrayList()

    // Starts empty and is replaced as a whole, because the property is a var.
    private var bundle: Bundle = Bundle()

    // Holds Job references so that launched work can be tracked after it has started.
    private var jobs: MutableList<Job> = ArrayList()
    // Copies autoOpen into a mutable flag, so the constructor value stays unchanged while this one
    // can be switched.
    private var hasAutoOpen = autoOpen

    // Runs after every property initializer above. Because of that, commentsSorting and
    // initialCommentPosition are already set when action is chosen and load() starts.
    init {
        action = Action.values()[entryId2]

        // entry has just been initialised to null, so this branch runs on every construction.
        if (entry == null) {
            load()
        }
    }

    // Returns at once only when the user is both authorized and premium. Anonymous users and
    // non-premium users go on to request the booster.
    private fun loadingBooster() {
        if (auth.isAuthorized() && auth.isPremium()) return

        // The request runs in viewModelScope, so it is cancelled together with the view model, and
        // the list is updated only if the result arrives first.
        viewModelScope.launch {
            // The use case is called with the site code from the current configuration, and apply
            // makes the returned Either the receiver for the when below.
            boosterDailyUseCase(BoosterDailyUseCase.Params(getConfiguration().siteCode)).apply {
                try {
                    // A Failure result leaves itemsManager and the published list unchanged.
                    when (this) {
                        is Either.Success -> {
                            // Если загрузилось — добавляем в список
                            itemsManager.setBooster(getValue())
                            // The whole item list is published again, not only the booster, so
                            // observers receive a complete snapshot that includes the new booster
                            // item.
                            getAdapterItems().m(AdapterItems(itemsManager.getItems(), true))
                        }
                        is Either.Failure -> {}
                    }
                } catch (e: Exception) {
                    Either.Failure(e)
                }
            }
        }
    }
}
