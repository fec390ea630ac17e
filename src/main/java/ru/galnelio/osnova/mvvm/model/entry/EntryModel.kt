package ru.galnelio.osnova.mvvm.model.entry

import android.content.Context
import android.net.Uri
import android.util.ArrayMap
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.osnova.view.widget.notification.InAppToastView
import ru.galnelio.osnova.view.widget.blocks.quiz.QuizBlockView
import ru.galnelio.osnova.view.widget.blocks.UnsupportedBlockView
import ru.galnelio.osnova.util.helper.websocketio.FeedEventsHandler
import ru.galnelio.osnova.models.WsVote
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import retrofit2.HttpException
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_model.reaction.ReactionContent
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_recyclerview.adapter.PostListItemMetaData
import ru.galnelio.core_utils.contentResolver.FileContentResolver
import ru.galnelio.core_utils.datetime.DateHelper
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.core_utils.types.string.ktx.md5
import ru.galnelio.core_utils.types.tint.ktx.plural
import ru.galnelio.data_reaction.ktx.toKey
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase
import ru.galnelio.domain_user.usecase.SearchMentionsUseCase
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.AnalyticsEvent.Comment.New.AttachGifTap
import ru.galnelio.feature_analytics.AnalyticsEvent.Comment.New.AttachMediaTap
import ru.galnelio.feature_analytics.AnalyticsEvent.Comment.New.SentButtonTap
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.feature_analytics.ContentReadCountTracker
import ru.galnelio.feature_analytics.Referrer
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_analytics_impl.ContentReadCountTrackerImpl
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountResult
import ru.galnelio.feature_post.ui.component.OriginalPostState
import ru.galnelio.feature_post.ui.component.RepostCountState
import ru.galnelio.feature_promo.Booster
import ru.galnelio.feature_promo.ui.PromoListItem
import ru.galnelio.feature_reaction.delegate.ReactionDelegate
import ru.galnelio.feature_reaction.ktx.addDonatedReaction
import ru.galnelio.feature_storage_preferences.PreferenceStorage
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ItemsManager
import ru.galnelio.osnova.comments.CommentsUseCaseImpl
import ru.galnelio.osnova.common.dialogs.MessageDialog
import ru.galnelio.osnova.datasource.reaction.ReactionLocalDataSourceImpl
import ru.galnelio.osnova.db.entities.DBBlock
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.delegate.commentActions.CommentActionsDelegate
import ru.galnelio.osnova.delegate.commentActions.CommentActionsDelegateImpl
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.delegate.donation.DonationDelegateImpl
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegate
import ru.galnelio.osnova.delegate.postActions.PostActionsDelegateImpl
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegate
import ru.galnelio.osnova.delegate.postShareMenu.PostShareMenuDelegateImpl
import ru.galnelio.osnova.delegate.promo.PromoDelegate
import ru.galnelio.osnova.delegate.promo.PromoDelegateImpl
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegateImpl
import ru.galnelio.osnova.di.impl.reaction.ReactionDelegateImpl
import ru.galnelio.osnova.entry.EntryUseCaseImpl
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.auth.AuthImpl
import ru.galnelio.osnova.modules.music.MusicConnection
import ru.galnelio.osnova.modules.reaction.provider.ReactionUiMapper
import ru.galnelio.osnova.modules.user.MentionUiMapper
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegate
import ru.galnelio.osnova.mvvm.fragment.userReactions.delegate.UserReactionsNavigatorDelegateImpl
import ru.galnelio.osnova.mvvm.model.entry.commentMenu.CommentMenuProvider
import ru.galnelio.osnova.mvvm.model.entry.ktx.canCreateComment
import ru.galnelio.osnova.mvvm.model.entry.model.DonationAttachmentData
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.enums.CommentsSorting
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.FaveUseCase
import ru.galnelio.osnova.usecase.comment.CommentCreateUseCase
import ru.galnelio.osnova.usecase.comment.CommentEditUseCase
import ru.galnelio.osnova.usecase.comment.CommentReportUseCase
import ru.galnelio.osnova.usecase.comment.CreateDonationWithCommentUseCase
import ru.galnelio.osnova.usecase.entry.EntryRemoveUseCase
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.quiz.QuizLoadUseCase
import ru.galnelio.osnova.usecase.quiz.QuizVoteUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteFlowUseCase
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.listitem.CommentsAddListItem
import ru.galnelio.osnova.view.listitem.CommentsStartListItem
import ru.galnelio.osnova.view.listitem.ErrorRetryListItem
import ru.galnelio.osnova.view.listitem.MessageListItem
import ru.galnelio.osnova.view.listitem.MockListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.comment.CommentListItem
import ru.galnelio.osnova.view.listitem.entry.EntryBlockOffsetCalculator
import ru.galnelio.osnova.view.listitem.entry.screen.EntryAudioListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryBlockListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryBottomListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryMediaListItem
import ru.galnelio.osnova.view.listitem.entry.screen.EntryQuizListItem
import ru.galnelio.osnova.view.listitem.entry.screen.PostTopListItem
import ru.galnelio.osnova.view.widget.blocks.providers.CodeBlockHelper
import ru.galnelio.osnova.view.widget.comments.CommentCreateView
import ru.galnelio.osnova.view.widget.fileitem.FileUploader
import ru.galnelio.osnova.view.widget.postMenu.PostMenuView

/**
 * View model for one entry screen: the post, its comments, comment creation and editing,
 * attachments and scrolling. Most actions are forwarded through the delegated interfaces.
 */
class EntryModel @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @Assisted val entryId: Int,
    @Assisted val entrySource: String?,
    @Assisted("isFromPush") private val isFromPush: Boolean,
    @Assisted replyIndex: Int?,
    @Assisted private val initialCommentId: Long?,
    @Assisted("initialFlag") private val initialFlag: Boolean,
    @Assisted private val referrer: Referrer.Type,
    private val networkManager: NetworkManager,
    private val entriesRepo: EntriesRepo,
    private val commentsRepo: CommentsRepo,
    private val entryUseCase: EntryUseCase,
    private val entryUseCaseImpl: EntryUseCaseImpl,
    private val entryRemoveUseCase: EntryRemoveUseCase,
    reactionLocalDataSource: ReactionLocalDataSourceImpl,
    private val commentReportUseCase: CommentReportUseCase,
    private val commentEditUseCase: CommentEditUseCase,
    private val commentsUseCaseImpl: CommentsUseCaseImpl,
    private val quizLoadUseCase: QuizLoadUseCase,
    private val quizVoteUseCase: QuizVoteUseCase,
    private val faveUseCase: FaveUseCase,
    private val searchMentionsUseCase: SearchMentionsUseCase,
    private val commentCreateUseCase: CommentCreateUseCase,
    private val createDonationWithCommentUseCase: CreateDonationWithCommentUseCase,
    private val analyticsManager: AnalyticsManager,
    internal val contentReadCountTracker: ContentReadCountTracker,
    private val codeBlockHelper: CodeBlockHelper,
    private val fileUploader: FileUploader,
    private val json: Json,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    private val api: API,
    private val musicConnection: MusicConnection,
    private val auth: Auth,
    private val booster: Booster,
    private val preferenceStorage: PreferenceStorage,
    private val badgeAssetMemoryCache: BadgeAssetMemoryCache,
    private val reactionUiMapper: ReactionUiMapper,
    private val avatarProvider: AvatarProvider,
    private val commentMenuProvider: CommentMenuProvider,
    private val flavorConfiguration: FlavorConfiguration,
    private val postActionsDelegate: PostActionsDelegateImpl,
    private val promoDelegate: PromoDelegateImpl,
    private val badgesDelegate: BadgesDelegate,
    private val navigationEventBus: NavigationEventBus,
    private val postShareMenuDelegate: PostShareMenuDelegateImpl,
    private val commentActionsDelegate: CommentActionsDelegateImpl,
    private val subsiteFlowUseCase: SubsiteFlowUseCase,
    private val fileContentResolver: FileContentResolver,
    private val snackbarDelegate: SnackbarDelegate,
    private val validateFileSizeUseCase: ValidateFileSizeUseCase,
    private val editorialNoteProvider: EditorialNoteProvider,
    private val donationDelegate: DonationDelegate,
    private val mediaOptionsNavDirectionsProvider: MediaOptionsNavDirectionsProvider,
    private val mentionUiMapper: MentionUiMapper,
    private val subscribeActions: SubscribeActionsDelegateImpl,
    private val reactionDelegate: ReactionDelegateImpl,
    private val userReactionsNavigator: UserReactionsNavigatorDelegateImpl,
    private val screenHitDelegate: ScreenHitDelegate,
) : BaseViewModel(),
    PostActionsDelegate by postActionsDelegate,
    BadgesDelegate by badgesDelegate,
    NavigationEventBus by navigationEventBus,
    PromoDelegate by promoDelegate,
    PostShareMenuDelegate by postShareMenuDelegate,
    CommentActionsDelegate by commentActionsDelegate,
    SubscribeActionsDelegate by subscribeActions,
    ReactionDelegate by reactionDelegate,
    UserReactionsNavigatorDelegate by userReactionsNavigator,
    SnackbarDelegate by snackbarDelegate,
    DonationDelegate by donationDelegate,
    ScreenHitDelegate by screenHitDelegate {

    companion object

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("isFromPush") isFromPush: Boolean,
            entryId: Int,
            entrySource: String?,
            replyIndex: Int?,
            initialCommentId: Long?,
            @Assisted("initialFlag") initialFlag: Boolean,
            referrer: Referrer.Type,
        ): EntryModel
    }

    var seenCommentsCount: Int? = null
    private var entry: EntryPOJO? = null
    var editingComment: CommentCreateView.Edit? = null

    val accentBrush = Brush.linearGradient(
        listOf(
            Color(context.getColor(R.color.plus)),
            Color(context.getColor(R.color.pink)),
        )
    )

    private val donationAttachment = MutableStateFlow<DonationAttachmentData?>(null)
    val attachmentsFlow = combine(fileUploader.filesFlow, donationAttachment) { files, donation ->
        files to donation
    }

    // These shared flows have no replay. Events emitted while nothing is collecting are lost.
    val commentSentFlow = MutableSharedFlow<Int>()
    val entryLiveData = MutableLiveData<EntryPOJO>()
    val mentionEvents = MutableSharedFlow<List<Any>>()
    val commentCreatingEvents = MutableSharedFlow<Any>()
    val commentCreatingFlow = MutableSharedFlow<CommentEvent>()
    val commentEditEvents = MutableSharedFlow<Any>()
    val replyEvents = MutableSharedFlow<Pair<Long, List<Long>>>()
    val attachmentLimitEvents = MutableSharedFlow<Unit>()
    val mediaChooserEvents = MutableSharedFlow<CommentMedia>()
    val scrollToPositionEvents = MutableSharedFlow<Int>()
    val snackbarEvents = MutableSharedFlow<Any>()
    val closeEvents = MutableSharedFlow<Unit>()
    val commentDraftState = MutableStateFlow<String?>(null)
    val keyboardEvents = MutableSharedFlow<Boolean>()
    val focusEvents = MutableSharedFlow<Unit>()
    private val replyFlow = MutableStateFlow<CommentCreateView.Reply?>(null)
    private val mentionQuery = MutableStateFlow<String?>(null)

    // Also recomputes when the reply target changes. A null query always yields an empty list.
    // Eagerly keeps the search running without subscribers.
    val mentionUiListFlow = combine(mentionQuery, replyFlow) { query, _ ->
        if (query == null) emptyList() else searchMentionsUseCase(query).map(mentionUiMapper::map)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Also pushes each list to mentionEvents. With no collectors the emit returns at once. If a
    // new list arrives while the emit is suspended, mapLatest cancels the older one.
    val mentionsFlow = mentionUiListFlow.mapLatest { items ->
        mentionEvents.emit(items)
        items
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _newCommentScrollEvents = MutableSharedFlow<Unit>()
    val newCommentScrollEvents: SharedFlow<Unit> = _newCommentScrollEvents

    private val _toolbarStateFlow = combine(
        musicConnection.isPlayingFlow,
        entryLiveData.asFlow(),
    ) { isPlaying, post ->
        post to (isPlaying && post.audioUrl != null)
    }

    // The toolbar's audio and summary buttons follow the entry and the player.
    val toolbarState = _toolbarStateFlow.map { (post, musicFileExists) ->
        ToolbarStateFunction(this)(musicFileExists, post)
    }

    private val _dialogEvents = MutableSharedFlow<MessageDialog.Data>()
    val dialogEvents: SharedFlow<MessageDialog.Data> = _dialogEvents
    private val _errorEvents = MutableSharedFlow<Throwable>()
    val errorEvents: SharedFlow<Throwable> = _errorEvents
    private val _loadEvents = MutableSharedFlow<Boolean>()
    val loadEvents: SharedFlow<Boolean> = _loadEvents
    val commentTextEvents = MutableSharedFlow<String>()
    private val _uiEvents = MutableSharedFlow<Any>()
    val uiEvents = _uiEvents.asSharedFlow()

    // The login flag only forces re-evaluation on login and logout. The state itself depends only
    // on isCommentsEnabled, and it is Available until an entry arrives. The cast throws if auth is
    // not an AuthImpl.
    val commentCreatingStateFlow = combine(
        entryLiveData.asFlow(),
        (auth as AuthImpl).userFlow.map { it != null }.distinctUntilChanged(),
    ) { post, _ ->
        if (!post.isCommentsEnabled) {
            CommentCreateView.CommentState.Disabled
        } else {
            CommentCreateView.CommentState.Available
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), CommentCreateView.CommentState.Available)

    val hasCommentsFlow = entryLiveData.asFlow()
        .map { it.isCommentsEnabled }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Text is blanked whenever creation is not allowed. combine emits only after both sources have
    // emitted at least once.
    val commentContentFlow = combine(commentTextEvents, commentCreatingStateFlow) { text, state ->
        if (canCreateComment(state)) text else ""
    }

    val commentScrollEvents = MutableSharedFlow<Long>()
    val newCommentsCountEvents = MutableSharedFlow<Int>()
    var commentText: String = ""
    private val newCommentIds = ArrayList<Long>()

    // distinctUntilChanged runs before the auth check, so a login or logout alone does not
    // re-emit. The value is null until the first entry.
    val replyState = entryLiveData.asFlow()
        .map { it.subscribedToThreads }
        .distinctUntilChanged()
        .map { subscribed -> subscribed && auth.isAuthorized() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    private var pendingAction = Action.NONE
    // Sorting is stored as an enum ordinal. Reordering the CommentsSorting constants changes what
    // stored values mean. An out-of-range stored value throws here during construction.
    var commentsSorting: CommentsSorting =
        CommentsSorting.values()[(preferenceStorage as SharedPreferenceStorage).commentSorting]
    var hasAttachedFiles = true
    val itemsManager = InternalItemsManager()

    // Clearing the query empties the mention list once a mention is picked.
    private val mentionListener: (Any) -> Unit = { mention ->
        mentionQuery.value = null
        viewModelScope.launch { _uiEvents.emit(mention) }
    }

    var attachments: List<FileUploader.Type> = emptyList()

    private val fileListItemListener: (String) -> Unit = { fileId ->
        fileUploader.removeFile(fileId)
    }

    private val donationListItemListener: () -> Unit = {
        donationAttachment.value = null
    }

    private val postActionDelegateCallback = object : PostActionsDelegate.Callback {
        override fun onFavoriteChanged(id: Int, isFaved: Boolean) {
            // Reloads only when the change concerns this entry.
            if (id == entryId) load(true)
        }
    }

    private val promoDelegateCallback = object : PromoDelegate.Callback {
        override fun onPromoHidden() {
            itemsManager.promo = null
            adapterItemsLiveData.value = AdapterItems(itemsManager.getItems(), 0)
        }
    }

    private val badgesDelegateCallback = object : BadgesDelegate.Callback {
        override fun onBadgesLoaded() {
            itemsManager.updateEntryItems()
            adapterItemsLiveData.value = AdapterItems(itemsManager.getItems(), 0)
        }
    }

    private val postShareMenuDelegateCallback = object : PostShareMenuDelegate.Callback {
        override fun onPostShared(postId: Int) {
            if (postId == entryId) load(true)
        }
    }

    private val commentActionsDelegateCallback = object : CommentActionsDelegate.Callback {
        override fun refreshComments(delay: Boolean) {
            refreshCommentsList(isRefresh = delay)
        }
    }

    private val subscribeActionsDelegateCallback = object : SubscribeActionsDelegate.Callback {
        override fun setDiscussionThreadCallback(isCommentsSubscribedFlag: Boolean) {
            // Does nothing before an entry is loaded. Otherwise the entry is replaced with a copy
            // and re-published.
            entry = entry?.copy(subscribedToThreads = isCommentsSubscribedFlag)
            entry?.let {
                entryLiveData.value = it
            }
        }
    }

    private val reactionDelegateCallback = object : ReactionDelegate.Callback {
        override fun onReactionApplied(content: ReactionContent) {
            entry?.let { entryLiveData.value = it }
        }
    }

    private val donationDelegateCallback = object : DonationDelegate.Callback {
        override fun onDonationSent(result: DonationAmountResult) {
            load(true)
        }
    }

    private val postTopListener: (Any) -> Unit = { action ->
        viewModelScope.launch { _uiEvents.emit(action) }
    }

    private var pendingScrollId = 0L

    // Key shared by the draft and by fileUploader. Example: entry 42 hashes "COMMENT42", so each
    // entry gets its own attachments.
    val commentDraftKey: String get() = "COMMENT${entryId}".md5()

    // Delegate callbacks are attached before the first load.
    init {
        attachCallback(postActionDelegateCallback)
        attachScope(viewModelScope, postShareMenuDelegateCallback)
        bindBadges(viewModelScope, badgesDelegateCallback, false)
        promoDelegate.callback = promoDelegateCallback
        commentActionsDelegate.callback = commentActionsDelegateCallback
        bindCallback(viewModelScope, subscribeActionsDelegateCallback)
        attach(viewModelScope, reactionDelegateCallback)
        attach(donationDelegateCallback)

        commentMenuProvider.attach(entryId, entrySource)

        // The stored id and action are consumed later by performScroll.
        pendingScrollId = initialCommentId ?: 0L
        // replyIndex is an ordinal of Action, and null maps to the first constant. A value outside
        // the enum range throws ArrayIndexOutOfBoundsException.
        pendingAction = Action.values()[replyIndex ?: 0]

        // entry starts as null, so construction always starts a full load. That load shows the
        // skeleton item, because isRefresh is false.
        if (entry == null) {
            load(false)
        }

        initBooster()
        setupSubscriptionObserver()
        observeDrafts()

        // Each change to this post's reaction counters re-publishes the current entry so observers
        // read the new counters.
        reactionLocalDataSource.getCountersStream(ReactionContent.Post(entryId).toKey())
            .onEach { observeReactionCounters() }
            .launchIn(viewModelScope)

        // Attachments are scoped to this entry's draft key from the start.
        fileUploader.bindKey(commentDraftKey)
    }

    // A refresh keeps the current list on screen. A first load switches to the skeleton item until
    // requestEntry succeeds.
    fun load(isRefresh: Boolean) {
        launchOnScope {
            if (!isRefresh) itemsManager.isLoading = true
            requestEntry(entryId)
        }
    }

    private fun initBooster() {
        launchOnScope(Dispatchers.IO) {
            itemsManager.promo = booster.getPromo()
        }
    }

    private fun setupSubscriptionObserver() {
        launchOnScope(Dispatchers.Main) {
            subsiteFlowUseCase.flow.collect {
                entry?.let { entryLiveData.value = it }
            }
        }
    }

    private fun observeDrafts() {
        launchOnScope {
            commentDraftState.filterNotNull().collect { commentText = it }
        }
    }

    private fun observeReactionCounters() {
        entry?.let { entryLiveData.value = it }
    }

    // Does nothing before an entry with a comment counter is set. The write happens on IO.
    private fun entrySaveSeenCommentsCount() {
        val comments = entry?.counters?.comments ?: return
        viewModelScope.launch(Dispatchers.IO) {
            entriesRepo.saveSeenCommentsCount(entryId, comments)
        }
    }

    private suspend fun requestEntry(id: Int) {
        when (val result = entryUseCase(EntryUseCase.Params(id, true))) {
            is Either.Success -> {
                setEntry(result.value as EntryPOJO)
                entry?.let {
                    entryLiveData.value = it
                }
                // Runs on the main dispatcher of viewModelScope. The skeleton is dropped, entry
                // items are rebuilt, and then comments are loaded.
                viewModelScope.launch {
                    itemsManager.isLoading = false
                    itemsManager.updateEntryItems()
                    adapterItemsLiveData.value = AdapterItems(itemsManager.getItems(), 0)
                    refreshCommentsList()
                }
            }

            is Either.Failure -> {
                val throwable = result.exception
                // The error is turned into an OsnovaResultError. A ServiceException keeps its
                // code. An HTTP error body is parsed leniently, ignoring unknown keys, and a
                // missing or unparsable body gives null. An IOException gets a fixed message with
                // code -1.
                val parsedError: OsnovaResultError? = when (throwable) {
                    is ServiceException -> OsnovaResultError(
                        OsnovaError(throwable.error?.code),
                        throwable.errorMessage,
                    )

                    is HttpException -> runCatching {
                        val errorJson = Json { ignoreUnknownKeys = true }
                        throwable.response()?.errorBody()?.string()?.let {
                            errorJson.decodeFromString(OsnovaResultError.serializer(), it)
                        }
                    }.getOrNull()

                    is IOException -> OsnovaResultError().apply {
                        message = "\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445"
                        error = OsnovaError().apply {
                            code = -1
                            info = OsnovaErrorInfo()
                        }
                    }

                    else -> null
                }
                // Any other failure, or an HTTP body that could not be parsed, falls back to the
                // exception's localized message with code -1.
                val resultError = parsedError ?: OsnovaResultError().apply {
                    message = throwable.localizedMessage
                    error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                }
                // Only the code reaches the state. It is -1 whenever no code came from the server.
                stateLiveData.value = Pair(BaseViewModel.State.ERROR, resultError.error?.code)
            }
        }
    }

    fun setReply(commentId: Long, ids: List<Long> = emptyList()) {
        viewModelScope.launch(Dispatchers.IO) {
            replyEvents.emit(commentId to ids)
        }
    }

    fun changeCommentPinStateAndNotify(isPinned: Boolean, commentId: Long) {
        viewModelScope.launch {
            commentsRepo.setPinned(commentId, isPinned)
            refreshCommentsList()
        }
    }

    fun commentChangeFavoriteState(commentId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            commentsRepo.toggleFavorite(commentId)
        }
    }

    fun commentCreate(text: String, items: List<Any>) {
        mentionQuery.value = null
        val files = fileUploader.getFiles(commentDraftKey)
        val donationAmount = donationAttachment.value?.amount
        // The value of commentCreatingStateFlow is read synchronously, so before any collector
        // starts it is the initial Available.
        val isOnlyWithDonation = commentCreatingStateFlow.value is CommentCreateView.CommentState.OnlyWithDonation
        // Before the entry is loaded, entryLiveData.value is null, so the author id compared here
        // is null.
        val isOwnEntry = entryLiveData.value?.author?.id == auth.getUserId()

        if (!auth.isAuthorized()) {
            launchOnScope {
                commentCreatingFlow.emit(CommentEvent.ErrorMustLogin)
            }
            return
        }

        // Only blocks while some file bound to the draft key is still uploading. Finished uploads
        // go through.
        if (attachments.size > 0 && !fileUploader.isAllUploaded(commentDraftKey)) {
            viewModelScope.launch {
                commentCreatingFlow.emit(CommentEvent.ErrorRemainingUploads)
            }
            return
        }

        // Whitespace-only text with no files is dropped silently, with no event.
        if (files.isEmpty() && text.trim().isEmpty()) {
            return
        }

        // Dialog ids are string resource ids. The check runs before the edit branch, so it also
        // applies when editing.
        if (isOnlyWithDonation && donationAmount == null && !isOwnEntry) {
            val data = MessageDialog.Data(null, null, 2132017752, 2132017751, 2132017216)
            launchOnScope {
                _dialogEvents.emit(data)
            }
            return
        }

        // Editing takes precedence over the donation path. Any attached donation amount is ignored
        // while editing.
        if (editingComment != null) {
            saveComment(text, files)
            return
        }

        // An empty string means the comment is not a reply.
        val replyTo = replyFlow.value?.let { it.id.toString() } ?: ""

        if (donationAmount != null) {
            saveCommentWithDonation(text, donationAmount, files)
            return
        }

        analyticsManager.logAnalyticsEvent(SentButtonTap)
        viewModelScope.launch {
            val result = commentCreateUseCase(
                CommentCreateUseCase.Params(entryId, text, replyTo, files, items)
            )
            if (result is Either.Success) {
                commentText = ""
                commentSentFlow.emit(entryId)
                // Scroll type 7 matches no branch in performScroll. After the reload it only
                // clears the pending scroll state.
                refreshCommentsList(7)
                clearUploadedFiles()
            } else {
                commentCreatingFlow.emit(CommentEvent.ErrorCreate((result as Either.Failure).exception))
            }
        }
    }

    private fun saveComment(text: String, files: List<Any>) {
        // Captured before launching, so clearing or replacing editingComment while the request
        // runs does not change which comment is saved.
        val edit = editingComment ?: return
        viewModelScope.launch {
            val result = commentEditUseCase(CommentEditUseCase.Params(edit.commentId, text, files))
            if (result is Either.Success) {
                editingComment = null
                commentCreatingFlow.emit(CommentEvent.EditSuccess(edit.commentId))
                refreshCommentsList()
                clearUploadedFiles()
            } else {
                commentCreatingFlow.emit(CommentEvent.ErrorCreate((result as Either.Failure).exception))
            }
        }
    }

    private fun saveCommentWithDonation(text: String, amount: Int, files: List<Any>) {
        launchOnScope {
            val result = createDonationWithCommentUseCase(
                CreateDonationWithCommentUseCase.Params(amount, ReactionContent.Post(entryId).toKey(), text, files)
            )
            when (result) {
                is Either.Success -> {
                    commentText = ""
                    commentSentFlow.emit(entryId)
                    refreshCommentsList(7)
                    clearUploadedFiles()
                }

                is Either.Failure -> {
                    commentCreatingFlow.emit(CommentEvent.ErrorCreate(result.exception))
                }
            }
        }
    }

    fun commentReport(reason: Int, commentId: Long) {
        viewModelScope.launch {
            val result = commentReportUseCase(CommentReportUseCase.Params(commentId, reason))
            if (result is Either.Failure) {
                commentCreatingFlow.emit(CommentEvent.ErrorCreate(result.exception))
            }
        }
    }

    fun editComment(commentId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            // Nothing is emitted if the comment is not in the current trees.
            val tree = with(itemsManager) { commentTrees.findTree(commentId) } ?: return@launch
            commentEditEvents.emit(tree)
        }
    }

    fun loadingComments(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            itemsManager.commentsState = CommentsState.LOADING
            adapterItemsLiveData.value = AdapterItems(itemsManager.getItems(), 0)
            refreshCommentsList(isRefresh = isRefresh)
        }
    }

    // Ids not in newCommentIds are ignored. seenCommentsCount is updated only once every new
    // comment has been seen, while the entry's own seen counter moves on each call.
    fun markNewCommentAsSeen(commentId: Long) {
        if (commentId in newCommentIds) {
            newCommentIds.remove(commentId)
            viewModelScope.launch {
                newCommentsCountEvents.emit(newCommentIds.size)
            }
            val commentsCount = entry?.counters?.comments ?: 0
            // Example: 120 comments with 3 ids still unseen gives 117.
            val newSeenCommentsCount = commentsCount - newCommentIds.size
            if (newCommentIds.isEmpty()) {
                seenCommentsCount = newSeenCommentsCount
            }
            entry?.commentsSeenCount?.count = newSeenCommentsCount
            adapterItemsLiveData.value = AdapterItems(itemsManager.getItems(), 0)
            entry?.let { entryLiveData.value = it }
        }
    }

    fun onApproveAge() {
        viewModelScope.launch(Dispatchers.Main) {
            itemsManager.updateEntryItems()
            adapterItemsLiveData.value = AdapterItems(itemsManager.getItems(), 0)
        }
    }

    fun onCancelEdit() {
        // The draft key is re-bound only when no reply is active.
        if (replyFlow.value == null) {
            fileUploader.bindKey(commentDraftKey)
        }
        editingComment = null
        donationAttachment.value = null
        viewModelScope.launch {
            commentTextEvents.emit("")
        }
    }

    fun onClearNewComments() {
        viewModelScope.launch(Dispatchers.Main) {
            newCommentIds.clear()
            adapterItemsLiveData.value = AdapterItems(itemsManager.getItems(), 0)
        }
    }

    fun setCommentsSorting(sorting: CommentsSorting) {
        // A reload is skipped only when a load is already running with the same sorting. The same
        // sorting while idle still reloads, acting as a refresh.
        if (itemsManager.commentsState == CommentsState.LOADING && sorting == commentsSorting) return
        commentsSorting = sorting
        (preferenceStorage as SharedPreferenceStorage).commentSorting = sorting.ordinal
        loadingComments(false)
    }

    fun onDisabledInputClicked() {
        when (commentCreatingStateFlow.value) {
            CommentCreateView.CommentState.Available,
            is CommentCreateView.CommentState.Disabled,
            is CommentCreateView.CommentState.OnlyWithDonation -> Unit

            is CommentCreateView.CommentState.OnlyPlusUsers -> navigateToPlus()

            is CommentCreateView.CommentState.OnlySubscribers -> {
                val data = MessageDialog.Data(null, null, 2132017754, 2132017753, 2132017246, 2132017199)
                launchOnScope {
                    _dialogEvents.emit(data)
                }
            }
        }
    }

    fun onMediaChooserClick(media: CommentMedia) {
        if (!canCreateComment(commentCreatingStateFlow.value)) {
            onDisabledInputClicked()
            return
        }
        // At most one attachment. Extended link previews do not count toward the limit.
        if (attachments.filter { it != FileUploader.Type.LINK_EXTENDED }.size >= 1) {
            viewModelScope.launch { attachmentLimitEvents.emit(Unit) }
        } else {
            viewModelScope.launch { mediaChooserEvents.emit(media) }
        }
        analyticsManager.logAnalyticsEvent(
            when (media) {
                CommentMedia.MEDIA -> AttachMediaTap
                CommentMedia.GIF -> AttachGifTap
            }
        )
    }

    fun onMediaSelected(uri: Uri) {
        launchOnScope(Dispatchers.IO) {
            fileUploader.upload(commentDraftKey, uri)
        }
    }

    // When the seen count is unknown it counts as 0, so any comments are treated as new. Otherwise
    // the view scrolls to the comments header.
    fun scrollToFirstNewComment() {
        val comments = entry?.counters?.comments ?: 0
        if (comments > (seenCommentsCount ?: 0)) {
            viewModelScope.launch(Dispatchers.Main) {
                _newCommentScrollEvents.emit(Unit)
            }
            return
        }
        performScroll(2)
    }

    // Reads and clears the pending scroll id and action first, so each request is used at most
    // once. Type 2 scrolls to the comments header. Types 1, 3 and 4 scroll to the stored comment,
    // but only while comments are not loading. Any other type, or a type whose target is not
    // found, ends with nothing pending.
    fun performScroll(scrollType: Int) {
        val scrollId = pendingScrollId
        pendingAction = Action.NONE
        pendingScrollId = 0L
        if (scrollType == 2) {
            // -4 is the key of the comments header item
            val position = itemsManager.getPosition(-4L)
            if (position != null) {
                launchOnScope { scrollToPositionEvents.emit(position) }
                return
            }
        } else if (itemsManager.commentsState != CommentsState.LOADING &&
            (scrollType == 1 || scrollType == 3 || scrollType == 4)
        ) {
            val position = itemsManager.getPosition(scrollId)
            if (position != null) {
                launchOnScope { scrollToPositionEvents.emit(position) }
                return
            }
            // the comment is not in the list yet: expand its branch and reload
            pendingScrollId = scrollId
            itemsManager.expandTo(scrollId)
            refreshCommentsList(7, false)
        }
    }

    // Non-plus users are sent to the plus screen. Tapping while this entry's resolved URL is the
    // active track pauses it; otherwise playback starts with the resolved URL, and the raw URL is
    // also passed along.
    fun playEntryAudio() {
        if (!auth.isPlus()) {
            launchOnScope { navigateToPlus() }
            return
        }
        val post = entry ?: return
        val audioUrl = post.audioUrl?.let { Leonardo.resolveUrl(it) }
        if (musicConnection.isActive.value && musicConnection.isCurrent(audioUrl)) {
            musicConnection.pause()
            return
        }
        if (audioUrl != null) {
            musicConnection.play(
                post.id,
                post.authorId,
                audioUrl,
                post.title,
                post.author?.name,
                post.audioUrl.toString(),
            )
        }
    }

    fun postScrollToComment() {
        viewModelScope.launch(Dispatchers.IO) {
            itemsManager.getPosition(pendingScrollId)?.let { scrollToPositionEvents.emit(it) }
        }
    }

    fun postScrollToFirstNewComment() {
        viewModelScope.launch(Dispatchers.Main) {
            _newCommentScrollEvents.emit(Unit)
        }
    }

    // Runs on Main and returns the Job so callers can wait for it. A scrollType of -1 means no
    // scroll after the list is rebuilt, and the state is set to NORMAL once the fetch returns.
    fun refreshCommentsList(scrollType: Int = -1, isRefresh: Boolean = false): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            val comments = commentsRepo.getComments(entryId, commentsSorting, isRefresh)
            itemsManager.commentsState = CommentsState.NORMAL
            itemsManager.setComments(comments)
            adapterItemsLiveData.value = AdapterItems(itemsManager.getItems(), 0)
            if (scrollType != -1) performScroll(scrollType)
        }
    }

    // Records whether anything was attached before clearing. It removes every file known to the
    // uploader, not only those under the draft key.
    fun clearUploadedFiles() {
        val files = fileUploader.getAllFiles()
        hasAttachedFiles = files.isNotEmpty()
        for (file in files) {
            fileUploader.removeFile(file.id)
        }
    }

    fun scrollToComment(smooth: Boolean, commentId: Long): Job {
        return viewModelScope.launch {
            itemsManager.getPosition(commentId)?.let { scrollToPositionEvents.emit(it) }
        }
    }

    fun scrollToNewComments() {
        viewModelScope.launch(Dispatchers.Main) {
            newCommentsCountEvents.emit(newCommentIds.size)
        }
    }

    // Replaces the seen-comments count with the entry's own value each time, discarding any
    // progress from markNewCommentAsSeen.
    fun setEntry(entry: EntryPOJO?) {
        this.entry = entry
        seenCommentsCount = entry?.commentsSeenCount?.count
    }

    // observeDrafts copies every non-null draft into commentText.
    fun updateCommentDraft(text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            commentDraftState.value = text
        }
    }

    private class ToolbarStateFunction(
        private val model: EntryModel
    ) {

        suspend operator fun invoke(
            musicFileExists: Boolean,
            pojo: EntryPOJO
        ): ToolbarState {
            // Audio file name: last path segment of the audio url without its extension
            val fileName = try {
                // Removes ".mp3" and ".mp4" anywhere in the segment, not only at the end:
                // "song.mp3" gives "song". A parse failure yields null instead of throwing.
                pojo.audioUrl?.let { Uri.parse(it) }?.pathSegments?.lastOrNull()
                    ?.replace(".mp3", "")
                    ?.replace(".mp4", "")
            } catch (t: Throwable) {
                null
            }

            // Available only if the file exists and the connection supports this name; a null name
            // still goes to isSupported.
            val isMusicFileAvailable = musicFileExists && model.musicConnection.isSupported(fileName)

            return ToolbarState(
                pojo.isAudioAvailable,
                isMusicFileAvailable,
                pojo.isExistSummaryContent
            )
        }
    }

    fun updateComments(payload: FeedEventsHandler.WebSocketPayload.CommentsPayload) {
        launchOnScope {
            withContext(Dispatchers.IO) {
                // Votes are mapped here but not handed to the repository
                val votes = payload.commentsVotes.map { vote ->
                    WsVote(
                        counterLikes = vote.counterLikes,
                        commentId = vote.id,
                        state = vote.state.takeIf { (auth as AuthImpl).subsite?.isCurrentHash(vote.userHash) == true },
                        userHash = vote.userHash
                    )
                }
                commentsRepo.updateComments(
                    newComments = payload.newComments
                        .filter { it.entry?.id == entryId || it.entry == null },
                    editedComments = payload.editedComments
                        .filter { it.entry?.id == entryId || it.entry == null },
                    entryCacheId = entryCacheId,
                    entryId = entryId
                )
            }
            // Counted after the repository update so the cached total includes this payload.
            val actualCount = withContext(Dispatchers.IO) {
                commentsRepo.commentsDao.count(entryCacheId, deleted = false, approved = false)
            }
            withContext(Dispatchers.IO) {
                entriesRepo.entryDao.entryChangeCommentsCount(entryId, actualCount)
            }
            entry?.counters?.setComments(actualCount)
            val comments = withContext(Dispatchers.IO) {
                commentsRepo.commentsDao.comments(entryCacheId)
            }
            if (payload.newComments.isNotEmpty()) {
                // Only non-deleted top-level comments that actually reached the cache are marked
                // as new.
                val ids = comments
                    .map { it.commentId }
                    .let { cacheIds ->
                        payload
                            .newComments
                            .filter { !it.isDeleted && cacheIds.contains(it.id) && it.level == 0 }
                            .map { it.id }
                    }
                newCommentIds.addAll(ids)
                // newCommentIds keeps ids from earlier payloads, so the emitted size is a running
                // total.
                commentsFlow.emit(newCommentIds.size to true)
                // Comments not marked new count as seen, e.g. 40 cached with 3 new gives 37.
                entry?.commentsSeenCount?.setCount(actualCount - newCommentIds.size)
            }
            itemsManager.setComments(comments)
            adapterItemsLiveData.value = AdapterItems(itemsManager.getItems(), 0)
            commentsLoadedFlow.emit(true)
            entry?.let { entryLiveData.value = it }
            // Runs last so the saved count follows the counters set above.
            saveSeenCommentsCount()
        }
    }

    // Builds the adapter list and tracks collapse state, item positions and anchors. Positions are
    // valid only after the latest build.
    inner class InternalItemsManager : ItemsManager(null) {
        var promo: Booster.Promo? = null
        var commentsOnly = false
        var commentsCount = 0
        private val collapsedComments = ArrayMap<Long, Boolean>()
        private val itemPositions = androidx.collection.ArrayMap<Long, Int>()
        private val anchorPositions = HashMap<String, Int>()
        private val entryItems = ArrayList<ListItem>()
        var commentTrees: List<CommentTree> = emptyList()
        private val commentItems = ArrayList<ListItem>()
        private val commentListBuffer = ArrayList<ListItem>()
        var commentsState = CommentsState.NORMAL
        var isLoading = true

        private val mediaLongListener: (String) -> Unit = { url ->
            viewModelScope.launch { _uiEvents.emit(url) }
        }
        private val urlClickListener: (String) -> Unit = { url ->
            viewModelScope.launch { _uiEvents.emit(url) }
        }
        private val hiddenContentListener: (Int) -> Unit = { _ ->
            updateEntryItems()
            adapterItemsLiveData.value = AdapterItems(getItems(), 0)
        }
        private val quizListener = object : QuizBlockView.Listener {
            override fun quizVote(position: Int, quizId: String?, itemHash: String) {
                viewModelScope.launch {
                    // Read once so the same manager is used for rebuilding and getItems.
                    val manager = manager
                    val model = this@EntryModel

                    val params = QuizVoteUseCase.Params(
                        position,
                        model.entrySource,
                        quizId,
                        itemHash
                    )

                    val result = model.quizVoteUseCase.invoke(params)
                    // Only applying the result is inside the try; the use case call above it is
                    // not.
                    try {
                        when (result) {
                            is Either.Success -> {
                                // Order matters: blocks go onto the entry first, post items are
                                // rebuilt from them, then a new AdapterItems is published so
                                // observers see the change. With no entry, the old blocks are
                                // rebuilt and republished.
                                model.entry?.setBlocks(result.value)
                                manager.addPostItems()
                                model.adapterItems.value = AdapterItems(manager.getItems())
                            }
                            is Either.Failure -> Unit
                        }
                    } catch (e: Exception) {
                        Either.Failure(e)
                    }
                }
            }

            override fun quizLoad(quizId: String?) {
                viewModelScope.launch {
                    val manager = manager
                    val model = this@EntryModel

                    val params = QuizLoadUseCase.Params(quizId, model.entryId, model.entrySource)

                    val result = model.quizLoadUseCase.invoke(params)
                    try {
                        when (result) {
                            is Either.Success -> {
                                model.entry?.setBlocks(result.value)
                                manager.addPostItems()
                                model.adapterItems.value = AdapterItems(manager.getItems())
                            }
                            is Either.Failure -> Unit
                        }
                    } catch (e: Exception) {
                        Either.Failure(e)
                    }
                }
            }

            override fun onAuthClick() {
                viewModelScope.launch { authClick() }
            }
        }
        private val unsupportedBlockListener = object : UnsupportedBlockView.Listener {
            override fun onOpenInBrowserClicked(position: Int) {
                viewModelScope.launch {
                    // Nothing is emitted if there is no entry or it has no url; position is
                    // unused.
                    openUrlFlow.emit(entry?.url ?: return@launch)
                }
            }
        }

        private val buttonListener: (String) -> Unit = { url ->
            viewModelScope.launch { _uiEvents.emit(url) }
        }
        private val codeBlockListener: (String) -> Unit = { code ->
            viewModelScope.launch { _uiEvents.emit(code) }
        }
        private val embedListener: (String) -> Unit = { url ->
            viewModelScope.launch { _uiEvents.emit(url) }
        }
        private val commentsListener: (Long, Boolean) -> Unit = { commentId, collapsed ->
            setCollapsed(collapsed, commentId)
            adapterItemsLiveData.value = AdapterItems(getItems(), 0)
        }
        private val postMenuListener: (Any) -> Unit = { action ->
            viewModelScope.launch { _uiEvents.emit(action) }
        }
        private val postBottomListener: (Any) -> Unit = { action ->
            viewModelScope.launch { _uiEvents.emit(action) }
        }
        private val commentsStartListener: (CommentsSorting) -> Unit = { sorting ->
            setCommentsSorting(sorting)
        }
        private val retryListener = object : ErrorRetryListItem.Listener {

            override fun onRetry() {
                if (networkManager.isOnline) {
                    // Comments reload only when online; offline, a connection error toast goes out
                    // on the comment-sent flow.
                    loadComments(false)
                } else {
                    viewModelScope.launch {
                        commentSentFlow.emit(InAppToastView.Data(R.string.connection_error))
                    }
                }
            }
        }

        private val linkWidgetListener: (String) -> Unit = { url ->
            viewModelScope.launch { _uiEvents.emit(url) }
        }
        private val entryBlockListener: (Any) -> Unit = { action ->
            viewModelScope.launch { _uiEvents.emit(action) }
        }
        private val entryQuizListener: (Any) -> Unit = { action ->
            viewModelScope.launch { _uiEvents.emit(action) }
        }
        private val entryAudioListener: (Any) -> Unit = { action ->
            viewModelScope.launch { _uiEvents.emit(action) }
        }
        private val entryMediaListener: (Any) -> Unit = { action ->
            viewModelScope.launch { _uiEvents.emit(action) }
        }
        private val postTopUrlListener: (String) -> Unit = { url ->
            viewModelScope.launch { _uiEvents.emit(url) }
        }

        /**
         * Searches each root in order and returns the first match at any depth.
         */
        fun List<CommentTree>.findTree(id: Long): CommentTree? {
            for (tree in this) {
                val found = tree.find(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        /**
         * Three layouts: a skeleton while the entry loads; a comments header plus five
         * placeholders in comments-only mode; otherwise entry blocks, the bottom bar, an optional
         * promo and the comments section.
         */
        override fun buildItems(): List<ListItem> {
            val resources = dynamicColors
            itemPositions.clear()
            val list = ArrayList<ListItem>()
            if (isLoading) {
                list.add(MockListItem(MockListItem.MockType.Entry))
            } else if (commentsOnly) {
                val data = CommentsStartListItem.Data(commentsCount, commentsSorting.ordinal, false, true)
                list.add(CommentsStartListItem(data, resources, commentsStartListener))
                repeat(5) {
                    list.add(MockListItem(MockListItem.MockType.Comment))
                }
            } else {
                list.addAll(entryItems)
                entry?.let { itemsManager.createBottomItem(it) }?.let { list.add(it) }

                val promo = this.promo
                val noPromo: Boolean
                if (promo != null) {
                    // Only one spacer precedes the comments section: the one before the promo, or
                    // the one added below when there is no promo.
                    list.add(SpaceListItem(SpaceListItem.Data(16, 2131100750)))
                    val content = promo.ad.item.content
                    val date = content.date?.let { DateHelper(context).format(it.toLong(), true, true) }
                    val data = PromoListItem.Data(
                        promo.id,
                        content.id,
                        createPlain(content.title),
                        createPlain(content.description),
                        date ?: "",
                        content.image,
                        content.subsite,
                        content.author,
                        content.button,
                        dynamicColors,
                    )
                    val item = PromoListItem(data)
                    item.setListener(promoDelegate.listener)
                    list.add(item)
                    noPromo = false
                } else {
                    noPromo = true
                }

                val post = entry
                if (post != null && post.isCommentsEnabled) {
                    if (noPromo) {
                        list.add(SpaceListItem(SpaceListItem.Data(16, 2131100756)))
                    }
                    val comments = entry?.counters?.comments ?: 0
                    val subscribedToThreads = entry?.subscribedToThreads ?: false
                    val data = CommentsStartListItem.Data(
                        comments,
                        commentsSorting.ordinal,
                        subscribedToThreads,
                        commentsState == CommentsState.LOADING,
                    )
                    list.add(CommentsStartListItem(data, resources, commentsStartListener))
                    // Order matters. ERROR wins first. LOADING shows placeholders only while no
                    // comments exist yet; otherwise the old comments stay visible during the
                    // reload. The add item appears only when there is no error state and no
                    // comments.
                    when {
                        commentsState == CommentsState.ERROR -> {
                            val item = ErrorRetryListItem()
                            item.listener = retryListener
                            list.add(item)
                        }

                        commentsState == CommentsState.LOADING && commentItems.isEmpty() -> {
                            repeat(5) {
                                list.add(MockListItem(MockListItem.MockType.Comment))
                            }
                        }

                        commentsState == CommentsState.ERROR_NOT_AUTHORIZED ||
                            commentsState == CommentsState.ERROR_HAVE_NOT_ACCESS -> {
                            list.add(MessageListItem(MessageListItem.Data(2132017759, 2132018063)))
                        }

                        commentsState == CommentsState.ERROR_TOO_MANY_REQUESTS -> {
                            list.add(MessageListItem(MessageListItem.Data(2132017759, 2132018078)))
                        }

                        commentItems.isNotEmpty() -> list.addAll(commentItems)

                        else -> list.add(CommentsAddListItem())
                    }
                }
            }

            // remember positions of the items that can be scrolled to
            val scrollableTypes = arrayOf(
                CommentListItem::class.java,
                CommentsStartListItem::class.java,
                EntryBottomListItem::class.java,
            )
            // Positions are rebuilt on every build. Comments are keyed by commentId, while the
            // header and bottom bar are keyed by itemKey().id. All of them share one map that
            // getPosition reads.
            list.forEachIndexed { index, item ->
                val isScrollable = item.javaClass in scrollableTypes
                if (isScrollable && item is CommentListItem) {
                    itemPositions[item.commentId] = index
                } else if (isScrollable) {
                    itemPositions[item.itemKey().id] = index
                }
            }
            setStartPosition(0)
            return list
        }

        /**
         * Removed or frozen posts get a plain spacer instead of the reactions and menu bar.
         */
        fun createBottomItem(post: EntryPOJO): ListItem {
            if (post.isRemovedByUserRequest || post.isFrozen) {
                return SpaceListItem(SpaceListItem.Data(16))
            }
            val isOwnEntry = post.author?.id == auth.getUserId()
            val reposts = post.counters?.reposts.intOrZero()
            // The repost label is built only for a positive count, using plural forms from a
            // string array.
            val repostCountState = if (reposts > 0) {
                val forms = context.resources.getStringArray(2130903064)
                RepostCountState(createPlain(reposts.plural(forms, null, true)))
            } else {
                null
            }
            val comments = PostMenuView.Data.Comments(
                post.isCommentsEnabled,
                post.counters?.comments ?: 0,
                (post.counters?.comments ?: 0) - (seenCommentsCount ?: 0),
                dynamicColors,
            )
            val favorites = PostMenuView.Data.Favorites(
                post.counters?.favorites.intOrZero(),
                post.isFavorited,
            )
            val views = PostMenuView.Data.Views(
                post.counters?.total.intOrZero(),
                post.counters?.online.intOrZero(),
            )
            // The gift option is hidden on the user's own entry.
            val gift = PostMenuView.Data.Gift(post.author?.isPlusGiftEnabled.booleanOrFalse() && !isOwnEntry)
            val menuData = PostMenuView.Data(views, comments, favorites, gift)
            val reactions = reactionUiMapper.map(post.reactionCounters).addDonatedReaction(
                post.donation?.amount.intOrZero(),
                post.donation?.isDonated.booleanOrFalse(),
                post.author?.isDonationsEnabled.booleanOrFalse(),
            )
            val data = EntryBottomListItem.Data(
                entryId,
                reactions,
                menuData,
                repostCountState,
                postMenuListener,
                postBottomListener,
            )
            return EntryBottomListItem(data)
        }

        /**
         * Expands the comment and every ancestor so that it survives flattening. Nothing happens
         * if the id is not in the current trees.
         */
        fun expandTo(commentId: Long) {
            val tree = commentTrees.findTree(commentId) ?: return
            setCollapsed(false, tree.comment.commentId)
            var parent = tree.parent
            while (parent != null) {
                setCollapsed(false, parent.comment.commentId)
                parent = parent.parent
            }
        }

        /**
         * Returns null for ids not shown in the last built list.
         */
        fun getPosition(id: Long): Int? = itemPositions[id]

        fun setCollapsed(collapsed: Boolean, commentId: Long) {
            collapsedComments[commentId] = collapsed
        }

        /**
         * Walks the trees depth-first and appends into the shared commentListBuffer. The buffer
         * itself is returned, not a copy, so callers must clear it before the walk and copy the
         * result out before the next one. An entry of null yields an empty list.
         */
        fun flattenComments(total: Int, trees: List<CommentTree>): List<ListItem> {
            if (entry == null) {
                return emptyList()
            }
            for (tree in trees) {
                val comment = tree.comment
                // odd levels of big threads with replies start collapsed
                val shouldCollapse = (comment.level ?: 0) % 2 != 0 && total >= 50 && tree.childrenCount() > 0
                // A default is written only when no state is recorded yet, so a thread the user
                // expanded stays expanded across reloads.
                if (!collapsedComments.containsKey(comment.commentId) && shouldCollapse) {
                    collapsedComments[comment.commentId] = true
                }
                val collapsed = collapsedComments.getOrDefault(comment.commentId, false)
                val isEntryAuthor = entry?.authorId == comment.authorId
                val item = CommentListItem(
                    tree,
                    dynamicColors,
                    commentListBuffer.isEmpty(),
                    collapsed,
                    isEntryAuthor,
                    badgeAssetMemoryCache,
                    avatarProvider,
                    reactionUiMapper,
                    { commentId: Long -> markNewCommentAsSeen(commentId) },
                    commentsListener,
                )
                val hidden = tree.isHidden()
                // An item that is not visible is left out of the list, but its replies are still
                // walked. A hidden or collapsed tree skips its whole subtree.
                if (item.isVisible && !hidden) {
                    commentListBuffer.add(item)
                }
                if (!collapsed && !hidden) {
                    flattenComments(total, tree.children)
                }
            }
            return commentListBuffer
        }

        /**
         * Rebuilds the top item and one item per block. It does nothing before an entry is set.
         */
        fun updateEntryItems() {
            val post = entry ?: return
            val isSubscribed = post.author?.isSubscribed == true
            val isSubscribedToNewPosts = post.author?.isSubscribedToNewPosts == true
            val repost = post.repost
            val isRepost = repost != null
            val repostId = repost?.id.intOrZero()
            val originalPostState = if (isRepost) {
                if (repost?.isNotAvailable.booleanOrFalse()) {
                    OriginalPostState.Removed
                } else {
                    // A blank repost title falls back to the original author's name.
                    val title = repost?.title?.let { if (it.isBlank()) repost.authorName else it }
                    OriginalPostState.Ready(createPlain(title ?: ""))
                }
            } else {
                null
            }
            anchorPositions.clear()
            entryItems.clear()
            // Subscribing is offered only for someone else's entry that is not already subscribed.
            val canSubscribe = auth.getUserId() != post.author?.id && !isSubscribed
            val topItem = PostTopListItem(
                entryId,
                post.title ?: "",
                post.isEditorial,
                post.warningFromEditor,
                post.subsiteId,
                post.author?.id ?: 0,
                isSubscribed,
                isSubscribedToNewPosts,
                canSubscribe,
                avatarProvider,
                badgeAssetMemoryCache,
                post.subsite?.avatarUuid,
                post.subsite?.avatarType,
                post.author?.isPlus,
                post.subsite?.name,
                post.date ?: 0L,
                post.dateModified ?: 0L,
                post.author?.name ?: "",
                post.author?.badgeId,
                post.author?.avatarUuid,
                post.author?.avatarType,
                editorialNoteProvider,
                originalPostState,
                repostId,
                post.source == "telegram-bot",
            )
            topItem.listener = postTopListener
            topItem.linkClickListener = postTopUrlListener
            entryItems.add(topItem)

            val metaData = PostListItemMetaData(post.id.toLong(), post.statGroup)
            post.blocks.forEachIndexed { index, block ->
                val hasTitle = !post.title.isNullOrBlank()
                val hasWarning = !post.warningFromEditor.isNullOrBlank()
                // The first block has no previous type, so null is passed.
                val previousType = post.blocks.getOrNull(index - 1)?.type
                val calculator = EntryBlockOffsetCalculator(hasTitle, hasWarning, block.type, previousType)
                if (block.anchor.length > 0) {
                    // The anchor maps to the index the block's item will get. Entry items come
                    // first in the list, so this index is also the adapter position. A quiz block
                    // without a quiz adds no item, so its anchor points at the next item added.
                    anchorPositions[block.anchor] = entryItems.size
                }
                when (block.type) {
                    DBBlock.Type.LINK,
                    DBBlock.Type.CODE,
                    DBBlock.Type.DELIMITER,
                    DBBlock.Type.BUTTON,
                    DBBlock.Type.YAMUSIC,
                    DBBlock.Type.SPOTIFY,
                    DBBlock.Type.TEXT,
                    DBBlock.Type.LIST,
                    DBBlock.Type.QUOTE,
                    DBBlock.Type.PERSON,
                    DBBlock.Type.INCUT,
                    DBBlock.Type.HEADER,
                    DBBlock.Type.NUMBER,
                    DBBlock.Type.UNSUPPORTED,
                    DBBlock.Type.TWEET,
                    DBBlock.Type.TELEGRAM,
                    DBBlock.Type.VIDEO -> {
                        entryItems.add(
                            EntryBlockListItem(
                                block, calculator, urlClickListener, hiddenContentListener, linkWidgetListener,
                                mediaLongListener, embedListener, quizListener, codeBlockListener, buttonListener,
                                unsupportedBlockListener, badgeAssetMemoryCache, dynamicColors, entryBlockListener,
                                metaData,
                            )
                        )
                    }

                    DBBlock.Type.MEDIA -> {
                        val item = EntryMediaListItem(block, calculator, dynamicColors, metaData)
                        item.clickListener = urlClickListener
                        item.hiddenListener = hiddenContentListener
                        item.longClickListener = mediaLongListener
                        item.listener = entryMediaListener
                        entryItems.add(item)
                    }

                    DBBlock.Type.AUDIO -> {
                        val item = EntryAudioListItem(
                            block.entryId,
                            block.id,
                            post.authorId,
                            post.author?.name,
                            block.audio,
                            block.hidden,
                            calculator,
                            metaData,
                        )
                        item.longClickListener = mediaLongListener
                        item.listener = entryAudioListener
                        entryItems.add(item)
                    }

                    DBBlock.Type.QUIZ -> {
                        val quiz = block.quiz
                        if (quiz != null) {
                            val item = EntryQuizListItem(post.id, block.id, quiz, block.hidden, metaData)
                            item.quizListener = quizListener
                            item.listener = entryQuizListener
                            item.offsetCalculator = calculator
                            entryItems.add(item)
                        }
                    }

                    DBBlock.Type.EMBED -> {
                        entryItems.add(
                            EntryBlockListItem(
                                block, calculator, urlClickListener, hiddenContentListener, linkWidgetListener,
                                mediaLongListener, embedListener, quizListener, codeBlockListener, buttonListener,
                                unsupportedBlockListener, badgeAssetMemoryCache, dynamicColors, entryBlockListener,
                                metaData,
                            )
                        )
                    }
                }
                (contentReadCountTracker as ContentReadCountTrackerImpl).blocksReadState.putIfAbsent(block.id, false)
            }
        }

        fun setComments(items: List<Any>) {
            // With an empty input the comment items are cleared, but commentTrees and the buffer
            // keep their previous contents.
            commentItems.clear()
            if (items.isNotEmpty()) {
                commentListBuffer.clear()
                val trees = CommentTree.buildTree(items, isRoot = true)
                // total is the size of the flat loaded list, not the number of roots. It drives
                // the automatic collapse threshold.
                val flattened = flattenComments(items.size, trees)
                commentTrees = trees
                commentItems.addAll(flattened)
            }
        }
    }
}
