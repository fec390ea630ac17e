/*
 * Runs the screen of one entry: it loads the entry, publishes it on entryLiveData, and has
 * InternalItemsManager turn it into adapter items. Those items are the skeleton, the header, the
 * blocks, the bottom bar, the promo, the comments header and the comment rows. Comments are
 * fetched into CommentsRepo under a tag made of the entry id and the current sorting, read back,
 * built into trees and flattened. The order of these steps matters: requestEntry stores the entry,
 * rebuilds the entry items and only then calls refreshCommentsList. Each rebuild of the list
 * recomputes the positions that the scroll methods read. The comment box state flows combine the
 * entry, the login state, the reply, mentions, files uploaded under commentDraftKey and a donation
 * attachment. commentCreate routes a send to an edit, a donation comment or a plain comment.
 * Socket payloads are merged through updateComments, which also tracks unseen top-level comments.
 */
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
import kotlinx.coroutines.flow.flatMapLatest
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
import kotlinx.serialization.json.JsonElement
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
import ru.galnelio.osnova.sdk.enums.FaveType
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.Either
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
import ru.galnelio.osnova.view.listitem.DonationAttachmentListItem
import ru.galnelio.osnova.view.listitem.FileListItem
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
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.feature_post.view.PostHeaderView
import ru.galnelio.osnova.db.pojo.CommentPOJO
import android.graphics.Point
import ru.galnelio.core_recyclerview.adapter.diff.DifferListItem
import ru.galnelio.feature_reaction.state.ReactionUi
import ru.galnelio.feature_text_parser_api.listener.OnAnchorClickListener
import ru.galnelio.feature_text_parser_api.listener.OnHyperlinkLongClickListener
import ru.galnelio.osnova.view.widget.blocks.ButtonBlockView
import ru.galnelio.osnova.view.widget.blocks.CodeBlockView
import ru.galnelio.osnova.view.widget.blocks.EmbedBlockView
import ru.galnelio.osnova.view.widget.blocks.LinkBlockView
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.media.MediaLongClickListener
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.delegate.postActions.ktx.onPostMenuItemClicked
import ru.galnelio.osnova.modules.entries.PostMenuItemsProvider
import ru.galnelio.osnova.mvvm.fragment.entry.ComplaintDialog
import ru.galnelio.osnova.Main
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.feature_statistics.mvvm.model.PostStatisticsParam
import java.util.UUID
import com.google.gson.JsonParser
import ru.galnelio.osnova.mvvm.gif.model.GifMediaResult
import ru.galnelio.osnova.view.widget.comment.model.MentionTextMatch
import ru.galnelio.osnova.view.widget.comment.model.MentionUi
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.text.Text
import ru.galnelio.osnova.util.helper.ShareHelper
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.osnova.delegate.postShareMenu.model.PostShareMenuItem

/**
 * replyIndex is an ordinal into Action and initialCommentId is the comment to scroll to once
 * comments are shown. Most interfaces are implemented by delegation to the injected objects. Calls
 * made here such as sharePost, applyReaction, navigate or onDonateClick therefore go straight to
 * those delegates, and init gives each delegate its callback.
 */
class EntryModel @AssistedInject constructor(
    @ApplicationContext internal val context: Context,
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
    internal val searchMentionsUseCase: SearchMentionsUseCase,
    private val commentCreateUseCase: CommentCreateUseCase,
    private val createDonationWithCommentUseCase: CreateDonationWithCommentUseCase,
    private val analyticsManager: AnalyticsManager,
    internal val contentReadCountTracker: ContentReadCountTracker,
    private val codeBlockHelper: CodeBlockHelper,
    internal val fileUploader: FileUploader,
    private val json: Json,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    internal val api: API,
    private val musicConnection: MusicConnection,
    internal val auth: Auth,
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
    internal val navigationEventBus: NavigationEventBus,
    private val postShareMenuDelegate: PostShareMenuDelegateImpl,
    private val commentActionsDelegate: CommentActionsDelegateImpl,
    private val subsiteFlowUseCase: SubsiteFlowUseCase,
    private val fileContentResolver: FileContentResolver,
    private val snackbarDelegate: SnackbarDelegate,
    private val validateFileSizeUseCase: ValidateFileSizeUseCase,
    private val editorialNoteProvider: EditorialNoteProvider,
    private val donationDelegate: DonationDelegate,
    internal val mediaOptionsNavDirectionsProvider: MediaOptionsNavDirectionsProvider,
    internal val mentionUiMapper: MentionUiMapper,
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

    // The two Boolean parameters carry @Assisted names because Dagger tells assisted parameters of
    // the same type apart only by those names; the other parameters are matched by type.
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

    // The number of comments counted as seen, taken from the entry in setEntry. The bottom bar's
    // unread count is the comment counter minus this value, and scrollToFirstNewComment compares
    // against it. Null is treated as 0 in both places.
    var seenCommentsCount: Int? = null
    // Set only through setEntry and null until a load succeeds; most handlers do nothing while it
    // is null. It is changed in place (counters, blocks, seen count, author flags) and then
    // published again to entryLiveData so that observers see the change.
    private var entry: EntryPOJO? = null
    // While this is non-null, commentCreate saves an edit instead of creating a comment. setReply,
    // onCancelEdit and a successful edit clear it.
    var editingComment: CommentCreateView.Edit? = null

    // The two colours are read once, when the model is built, through the application context.
    val accentBrush = Brush.linearGradient(
        listOf(
            Color(context.getColor(R.color.plus)),
            Color(context.getColor(R.color.pink)),
        )
    )

    // The donation sum attached to the draft, where null means no donation. A non-null value sends
    // commentCreate through saveCommentWithDonation. The item's remove button, onCancelEdit and a
    // successful donation comment reset it to null.
    private val donationAttachment = MutableStateFlow<DonationAttachmentData?>(null)
    // What the comment box shows as attached: this draft's files, then the donation.
    val attachmentsFlow = combine(fileUploader.sharedUpdates, donationAttachment) { files, donation ->
        AttachmentsFlowTransform(this)(files, donation)
    }

    // Emits entryId after a plain or donation comment is created, but not after an edit.
    val commentSentFlow = MutableSharedFlow<Int>()
    // Source of most other flows through asFlow. It is set with value on the main thread, and with
    // postValue from delegate callbacks that may run elsewhere.
    val entryLiveData = MutableLiveData<EntryPOJO>()
    // Receives each mention list before mentionsFlow maps it.
    val mentionEvents = MutableSharedFlow<List<Any>>()
    val commentCreatingEvents = MutableSharedFlow<Any>()
    // Carries the outcomes of commentCreate, saveComment, saveCommentWithDonation and
    // commentReport: login and upload errors, creation failures and edit success.
    val commentCreatingFlow = MutableSharedFlow<CommentEvent>()
    val commentEditEvents = MutableSharedFlow<Any>()
    // Pairs the reply target with the ids of the visible comments in its thread; setReply emits it
    // on the IO dispatcher.
    val replyEvents = MutableSharedFlow<Pair<Long, List<Long>>>()
    // Fires when the media chooser is opened while the draft already holds a non-extended-link
    // attachment.
    val attachmentLimitEvents = MutableSharedFlow<Unit>()
    val mediaChooserEvents = MutableSharedFlow<CommentMedia>()
    val scrollToPositionEvents = MutableSharedFlow<Int>()
    val snackbarEvents = MutableSharedFlow<Any>()
    val closeEvents = MutableSharedFlow<Unit>()
    // observeDrafts copies every non-null value into commentText. Being a StateFlow, it does not
    // emit again when the same text is set twice.
    val commentDraftState = MutableStateFlow<String?>(null)
    val keyboardEvents = MutableSharedFlow<Boolean>()
    val focusEvents = MutableSharedFlow<Unit>()
    // The active reply, null when there is none. setReply sets it and a successful plain comment
    // clears it. It also feeds the mention list, so mention suggestions can depend on the reply.
    private val replyFlow = MutableStateFlow<CommentCreateView.Reply?>(null)
    // The comment a reply goes to, shown above the comment box until the reply is sent.
    val additionalDataFlow = replyFlow.filterNotNull()
    // The mention currently being typed; commentCreate resets it to null, which empties the
    // suggestions.
    val mentionQuery = MutableStateFlow<MentionTextMatch?>(null)
    val mentionClicks = MutableSharedFlow<MentionUi>()

    // Started eagerly, so the list is computed even with no collector, and it starts as an empty
    // list.
    val mentionUiListFlow = combine(mentionQuery, replyFlow) { query, reply ->
        MentionUiListFunction(this@EntryModel)(query, reply)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Because of mapLatest, a newer list cancels the emit and mapping still running for an older
    // one, so only the latest list is sure to reach mentionEvents.
    val mentionsFlow = mentionUiListFlow.mapLatest { items ->
        mentionEvents.emit(items)
        MentionsFlowMapper(this@EntryModel)(items)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val _newCommentScrollEvents = MutableSharedFlow<Unit>()
    val newCommentScrollEvents: SharedFlow<Unit> = _newCommentScrollEvents

    // combine emits only after both the player and the entry have produced a value. The flag is
    // true only while something is playing and the entry has an audio url.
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

    // One-shot UI signals; a SharedFlow with no replay drops values emitted while nothing
    // collects.
    private val _dialogEvents = MutableSharedFlow<MessageDialog.Data>()
    val dialogEvents: SharedFlow<MessageDialog.Data> = _dialogEvents
    private val _errorEvents = MutableSharedFlow<Throwable>()
    val errorEvents: SharedFlow<Throwable> = _errorEvents
    private val _loadEvents = MutableSharedFlow<Boolean>()
    val loadEvents: SharedFlow<Boolean> = _loadEvents
    // Text to put into the comment box, such as a quoted comment or "" after cancelling an edit;
    // it reaches the view through commentContentFlow.
    val commentTextEvents = MutableSharedFlow<String>()
    private val _uiEvents = MutableSharedFlow<Any>()
    val uiEvents = _uiEvents.asSharedFlow()

    // The login flag only forces re-evaluation on login and logout. The state follows
    // isCommentsEnabled and the entry's comment editor, and it is Available until an entry arrives.
    //
    val commentCreatingStateFlow = combine(
        entryLiveData.asFlow(),
        auth.userId.map { it != null }.distinctUntilChanged(),
    ) { post, _ ->
        if (!post.isCommentsEnabled) {
            CommentCreateView.CommentState.Disabled(post.commentEditor?.text ?: "")
        } else {
            commentCreatingState(this@EntryModel, post, auth.isPlus)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), CommentCreateView.CommentState.Available)

    // Whether donations can be attached, derived from each published entry.
    val donationAvailableFlow = EntryModelDonationAvailableFlow(entryLiveData.asFlow())

    // Reads false until the first entry is published.
    val hasCommentsFlow = entryLiveData.asFlow()
        .map { it.isCommentsEnabled }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // Passes typed or quoted text through only while the state allows writing; otherwise the box
    // receives "". The StateFlow side has an initial value, so the text alone decides the first
    // emission.
    val commentContentFlow = combine(commentTextEvents, commentCreatingStateFlow) { text, state ->
        if (state.canCreateComment()) text else ""
    }

    val commentScrollEvents = MutableSharedFlow<Long>()
    val newCommentsCountEvents = MutableSharedFlow<Int>()
    var commentText: String = ""
    // Ids of new top-level comments that came over the socket and have not been seen yet. Its size
    // is the unread count sent on newCommentsCountEvents.
    private val newCommentIds = ArrayList<Long>()

    // Null until the first entry. Login is read only when subscribedToThreads changes, so logging
    // in or out alone does not emit a new value.
    val replyState = entryLiveData.asFlow()
        .map { it.subscribedToThreads }
        .distinctUntilChanged()
        .map { subscribed -> subscribed && auth.isAuthorized() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    // The action the screen was opened with. refreshCommentsList uses its tag as the scroll type,
    // and performScroll resets it to NONE.
    private var pendingAction = Action.NONE
    // Restored as an index into CommentsSorting.values() from the stored ordinal, which
    // setCommentsSorting writes back. The cast requires the injected storage to be
    // SharedPreferenceStorage.
    var commentsSorting: CommentsSorting =
        CommentsSorting.values()[(preferenceStorage as SharedPreferenceStorage).appCommentsSorting]
        private set
    // Set by clearUploadedFiles to whether any file was under the draft key when it cleared them.
    var hasAttachedFiles = true
    val itemsManager = InternalItemsManager()

    // Picking a mention emits it to mentionClicks and clears the query, which empties the list.
    internal val mentionListener = EntryModelMentionListener(this)

    // The types of the draft's attachments. commentCreate checks it before sending, and
    // onMediaChooserClick uses it to enforce the limit.
    var attachments: List<FileUploader.Type> = emptyList()

    // Removing a file item cancels its upload by the item's id.
    internal val fileListItemListener = FileListItem.Listener { fileId ->
        fileUploader.cancelUpload(fileId)
    }

    // The donation item's id is ignored; there is at most one donation, so removing it clears the
    // attachment.
    internal val donationListItemListener = object : DonationAttachmentListItem.Listener {
        override fun onRemoveClick(id: String) {
            donationAttachment.value = null
        }
    }

    // Snackbar items from post actions are forwarded to snackbarEvents on viewModelScope.
    private val postActionDelegateCallback = object : PostActionsDelegate.Callback {
        override fun onItemsLoaded(items: List<*>) {
            viewModelScope.launch { snackbarEvents.emit(items) }
        }

        override fun onComplete() = Unit

        override fun onFavoriteChanged(data: FaveUseCase.FavoriteData) {
            // The favourite state and counter are shown from the reloaded entry.
            load(true)
        }
    }

    // Promo snackbar items take the same path as the other snackbars.
    private val promoDelegateCallback = object : PromoDelegate.Callback {
        override fun onSnackbarItems(items: List<*>) {
            viewModelScope.launch { snackbarEvents.emit(items) }
        }
    }

    // Pro opens the Pro screen; every other navigation value opens the Plus screen.
    private val badgesDelegateCallback = object : BadgesDelegate.Callback {
        override fun onNavigation(navigation: BadgesDelegate.Navigation) {
            viewModelScope.launch { navigationEventBus.navigate(ScreenData.ById(if (navigation == BadgesDelegate.Navigation.Pro) R.id.proFragment else R.id.plusFragment, null)) }
        }
    }

    private val postShareMenuDelegateCallback = object : PostShareMenuDelegate.Callback {
        override fun onPostShareMenuItemClicked(postId: Int, item: PostShareMenuItem) = when (item) {
        PostShareMenuItem.SEND_TO_TELEGRAM -> postActionsDelegate.subscribeToAuthor(postId)
        PostShareMenuItem.COPY_LINK -> postActionsDelegate.blockAuthor(postId)
        PostShareMenuItem.SHARE_VIA -> postActionsDelegate.unsubscribeFromAuthor(postId)
        PostShareMenuItem.ADD_TO_FAVORITE -> postActionsDelegate.copyPostLink(postId)
        PostShareMenuItem.WRITE_POST_ANSWER -> postActionsDelegate.editPost(postId)
        }
    }

    // Comment actions report back through CommentActionsDelegateCallback, which copyText also uses
    // for its snackbar.
    private val commentActionsDelegateCallback = CommentActionsDelegateCallback(this)

    private val subscribeActionsDelegateCallback = object : SubscribeActionsDelegate.Callback {
        override fun onAction() {
            // Does nothing before an entry is loaded. Otherwise the entry is re-published with the
            // author's new subscription state.
            entry?.author?.isSubscribed = true
            // The delegate calls back on its IO thread, so the value is posted to the main thread.
            entry?.let {
                entryLiveData.postValue(it)
            }
        }

        override fun onSnackbar(snackbarData: SnackbarData) {
            viewModelScope.launch { snackbarEvents.emit(snackbarData.elements) }
        }
    }

    // Reaction errors or notices come in as SnackbarData; only their elements are emitted.
    private val reactionDelegateCallback = object : ReactionDelegate.Callback {
        override fun onSnackbar(data: SnackbarData) {
            viewModelScope.launch { snackbarEvents.emit(data.elements) }
        }
    }

    // After a donation message, the entry is reloaded without the skeleton so that its donation
    // counters are refreshed.
    private val donationDelegateCallback = object : DonationDelegate.Callback {
        override fun showMessage(data: SnackbarData) {
            viewModelScope.launch { snackbarEvents.emit(data.elements) }
            load(true)
        }
    }

    // The post header's clicks: subscribe, badge and new-posts notifications go to the delegates.
    private val postTopListener = object : PostHeaderView.Listener {
        // Opens the author's subsite; if the entry or its author is missing, the coroutine returns
        // before navigating.
        override fun onClick() { viewModelScope.launch { navigationEventBus.navigate(ScreenData.ByNavDirections(GraphsDirections.subsite(entry?.author?.id ?: return@launch))) } }
        // The post's menu at the tapped point, with the items this user may use (hiding is the feeds' own).
        override fun onMenuRequested(point: Point) {
            // The menu depends on the author's id (0 without an entry) and on whether the author
            // takes donations. The event carries the entry id as a Long, the POST type and the
            // tapped point.
            val items = PostMenuItemsProvider(auth).buildMenuItems(entry?.authorId ?: 0, PostMenuItemsProvider.defaultMenuTypes, entry?.author?.isDonationsEnabled == true)
            viewModelScope.launch { _uiEvents.emit(Menu(entryId.toLong(), Menu.Type.POST, point, items)) }
        }
        override fun onSubscribeClick() { entry?.author?.id?.let { subscribeToSubsite(it) } }
        override fun onBadgeClick() { entry?.author?.badgeId?.let { onBadgeClicked(it) } }
        override fun onAvatarClick() { viewModelScope.launch { navigationEventBus.navigate(ScreenData.ByNavDirections(GraphsDirections.subsite(entry?.author?.id ?: return@launch))) } }
        // Emits the bare Int entry id on uiEvents, which the screen tells apart from the other
        // event types.
        override fun onMenuClick() { viewModelScope.launch { _uiEvents.emit(entryId) } }
        override fun isPlaybackAllowed(): Boolean = entry?.author?.isSubscribed == true
        override fun onPlaybackChanged(isPlaying: Boolean) { entry?.author?.id?.let { subscribeToNewSubsitePosts(it, isPlaying) } }
        // Goes to the subsite the entry was posted in, which may differ from the author's page
        // opened by onClick.
        override fun onSubsiteClick() { viewModelScope.launch { navigationEventBus.navigate(ScreenData.ByNavDirections(GraphsDirections.subsite(entry?.subsiteId ?: return@launch))) } }
    }

    // The comment to scroll to once it is in the list; 0 means none. performScroll reads it and
    // resets it.
    private var pendingScrollId = 0L

    // The relation hash under which FileUploader keeps this draft's files. It is the md5 of
    // "COMMENT" followed by the id, so entry 42 hashes "COMMENT42", and the same entry always gets
    // the same key.
    val commentDraftKey: String get() = "COMMENT${entryId}".md5()
    // Cache tag of this entry's comments in the current sorting.
    private val entryCacheId: String get() = RepoTags.entryComments(entryId, commentsSorting)

    init {
        // Each delegate is wired to its callback before the first load starts, so events from the
        // first load already have a receiver.
        attachCallback(postActionDelegateCallback)
        observeState(viewModelScope, postShareMenuDelegateCallback)
        attach(viewModelScope, badgesDelegateCallback, false)
        setCallback(promoDelegateCallback)
        commentActionsDelegate.callback = commentActionsDelegateCallback
        bindCallback(viewModelScope, subscribeActionsDelegateCallback)
        attachScope(viewModelScope, reactionDelegateCallback)
        startDonation(donationDelegateCallback)

        // Set up here with what is known from the arguments; requestEntry repeats the call once
        // the entry is stored.
        commentMenuProvider.init(entryId, entrySource.orEmpty())

        pendingScrollId = initialCommentId ?: 0L
        // A null replyIndex gives ordinal 0. An index past the end of Action.values() throws.
        pendingAction = Action.values()[replyIndex ?: 0]
        // The repost counter of a feed post opens the post with this action: its reposts list goes on top.
        if (pendingAction == Action.OPEN_REPOSTS_FROM_FEED) sharePost(entryId)

        if (entry == null) {
            // A first load, so the list shows the entry skeleton until requestEntry finishes.
            load(false)
        }

        initBooster()
        setupSubscriptionObserver()
        observeDrafts()

        // Only the change matters: any update to this post's reaction counters publishes the entry
        // again, which rebuilds the bottom bar with the new counts. The emitted counters
        // themselves are not used.
        reactionLocalDataSource.getCountersStream(ReactionContent.Post(entryId).toKey())
            .onEach { observeReactionCounters() }
            .launchIn(viewModelScope)

    }

    // Without isRefresh, the skeleton replaces the list while the request runs; a refresh keeps
    // the current items on screen until the new ones arrive.
    fun load(isRefresh: Boolean) {
        launchOnScope {
            if (!isRefresh) itemsManager.isLoading = true
            requestEntry(entryId)
        }
    }

    // The promo is fetched on IO and only stored. It appears when the list is next built, after
    // the skeleton or on any later rebuild.
    private fun initBooster() {
        launchOnScope(Dispatchers.IO) {
            itemsManager.promo = booster.fetchPromoEager(Booster.Type.POST)
        }
    }

    // Runs on Main because it sets LiveData.value. For each distinct subsite id, flatMapLatest
    // drops the previous subsite's flow, and every emission publishes the current entry again,
    // whatever the value emitted.
    private fun setupSubscriptionObserver() {
        launchOnScope(Dispatchers.Main) {
            entryLiveData.asFlow().map { it.subsiteId }.distinctUntilChanged().flatMapLatest { subsiteFlowUseCase(it) }.collect {
                entry?.let { entryLiveData.value = it }
            }
        }
    }

    // Keeps commentText in step with the saved draft; null values from the StateFlow's start are
    // skipped.
    private fun observeDrafts() {
        launchOnScope {
            commentDraftState.filterNotNull().collect { commentText = it }
        }
    }

    // Publishes the entry object again so that bottom-bar observers rebuild; without an entry it
    // does nothing.
    private fun observeReactionCounters() {
        entry?.let { entryLiveData.value = it }
    }

    // Saves the current comment counter as the seen count on IO; without an entry or counters it
    // does nothing.
    private fun entrySaveSeenCommentsCount() {
        val comments = entry?.counters?.comments ?: return
        viewModelScope.launch(Dispatchers.IO) {
            entryUseCaseImpl.saveCommentsCount(entryId, comments)
        }
    }

    private suspend fun requestEntry(id: Int) {
        // EntryUseCase is of the usecase package's own UseCase, with its own Either.
        when (val result = entryUseCase(EntryUseCase.Params(id, true))) {
            is ru.galnelio.osnova.usecase.Either.Success -> {
                // A load that works takes an earlier load's error off the screen (its retry).
                stateLiveData.value = Pair(BaseViewModel.State.NORMAL, null)
                // The use case returns the entry untyped, so it is cast before setEntry stores it
                // and the seen count.
                setEntry(result.value as EntryPOJO)
                entry?.let {
                    entryLiveData.value = it
                }
                // The comment menu learns whether this user wrote the post, now stored.
                commentMenuProvider.init(entryId, entrySource.orEmpty())
                // Runs on the main dispatcher of viewModelScope. The skeleton is dropped, entry
                // items are rebuilt, and then comments are loaded and scrolled to as the opening
                // action asks (a notification's comment).
                viewModelScope.launch {
                    itemsManager.isLoading = false
                    itemsManager.updateEntryItems()
                    adapterItemsLiveData.value = AdapterItems(-1, itemsManager.getItems(), true)
                    // The tag of the opening action becomes the scroll type handed back once
                    // comments are shown, for example to reach a comment from a notification.
                    refreshCommentsList(pendingAction.getTag())
                }
            }

            is ru.galnelio.osnova.usecase.Either.Failure -> {
                val throwable = result.exception
                // Turns each failure into an error code for the screen. A ServiceException keeps
                // the server's code and message. An HttpException has its body decoded as
                // OsnovaResultError, ignoring unknown keys, and gives null when there is no body
                // or it does not parse. An IOException gets code -1 with a fixed message.
                val parsedError: OsnovaResultError? = when (throwable) {
                    is ServiceException -> OsnovaResultError(
                        OsnovaError(throwable.error?.code),
                        throwable.message,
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
                // Any failure not parsed above falls back to code -1 with the throwable's own
                // message, so the error state always has a result object.
                val resultError = parsedError ?: OsnovaResultError().apply {
                    message = throwable.localizedMessage
                    error = OsnovaError().apply {
                        code = -1
                        info = OsnovaErrorInfo()
                    }
                }
                // The code sent with ERROR can still be null when a decoded HTTP body had no error
                // part.
                stateLiveData.value = Pair(BaseViewModel.State.ERROR, resultError.error?.code)
            }
        }
    }

    // The comment box shows whom the reply goes to, and the next sent comment goes under this one.
    fun setReply(commentId: Long, ids: List<Long> = emptyList()) {
        // Returns without any effect when the comment is not in the current trees, for instance
        // after the list was reloaded without it.
        val comment = with(itemsManager) { commentTrees.findTree(commentId) }?.comment ?: return
        editingComment = null
        // The Reply is built with an empty id list; the thread ids go to the screen separately
        // through replyEvents.
        replyFlow.value = CommentCreateView.Reply(commentId, emptyList(), comment.author?.name)
        viewModelScope.launch(Dispatchers.IO) {
            replyEvents.emit(commentId to ids)
        }
    }

    // Pins or unpins, then reloads the comments with no scroll, so the pinned comment moves to its
    // new place.
    fun changeCommentPinStateAndNotify(isPinned: Boolean, commentId: Long) {
        viewModelScope.launch {
            commentsUseCaseImpl.pin(commentId, isPinned)
            refreshCommentsList()
        }
    }

    // Adds the comment to the bookmarks or takes it out; the use case stores the new state once the server has it.
    fun commentChangeFavoriteState(commentId: Long) {
        viewModelScope.launch {
            // The target state is the opposite of the cached flag, so a comment missing from the
            // cache counts as not favourited and gets added. Example: cached isFavorited true
            // gives favorite false, and the request removes it.
            val favorite = commentsRepo.getComment(commentId)?.isFavorited != true
            val result = faveUseCase(FaveUseCase.Params(FaveType.COMMENT, commentId, favorite, "comment"))
            if (result is Either.Failure) _errorEvents.emit(result.exception)
        }
    }

    // The guards run in a fixed order: login, unfinished uploads, empty input, donation-only
    // posts, then editing, a donation, and last a plain comment. So an active edit wins over an
    // attached donation, and a donation wins over the reply target.
    fun commentCreate(text: String, items: List<Any>) {
        mentionQuery.value = null
        // Each uploaded file's relation JSON is parsed again into a kotlinx JsonElement, the form
        // the use cases take.
        val files = ArrayList(fileUploader.getRelationJson(commentDraftKey).map { json.parseToJsonElement(it.toString()) })
        val donationAmount = donationAttachment.value?.sum
        val isOnlyWithDonation = commentCreatingStateFlow.value is CommentCreateView.CommentState.OnlyWithDonation
        // A user writing under their own post is not required to attach a donation.
        val isOwnEntry = entryLiveData.value?.author?.id == auth.subsiteId

        if (!auth.isAuthorized()) {
            launchOnScope {
                commentCreatingFlow.emit(CommentEvent.ErrorMustLogin)
            }
            return
        }

        // Only checked when attachments exist; sending waits until every upload under the draft
        // key has finished.
        if (attachments.size > 0 && !fileUploader.isRelationFinished(commentDraftKey)) {
            viewModelScope.launch {
                commentCreatingFlow.emit(CommentEvent.ErrorRemainingUploads)
            }
            return
        }

        // Whitespace alone with no files returns without any event.
        if (files.isEmpty() && text.trim().isEmpty()) {
            return
        }

        // On a donation-only post, a comment without a donation opens a dialog instead of being
        // sent, unless the post is the user's own.
        if (isOnlyWithDonation && donationAmount == null && !isOwnEntry) {
            val data = MessageDialog.Data(titleRes = 2132017752, messageRes = 2132017751, firstPositiveTextRes = 2132017216)
            launchOnScope {
                _dialogEvents.emit(data)
            }
            return
        }

        if (editingComment != null) {
            saveComment(text, files)
            return
        }

        // The reply target goes to the API as a string id, or as "" for a top-level comment.
        val replyTo = replyFlow.value?.let { it.id.toString() } ?: ""

        // A donation comment is sent with its amount and files but without replyTo, and replyFlow
        // is left as it is.
        if (donationAmount != null) {
            saveCommentWithDonation(text, donationAmount, files)
            return
        }

        // The send-button event is logged only on this plain-comment path.
        analyticsManager.logAnalyticsEvent(SentButtonTap)
        viewModelScope.launch {
            val result = commentCreateUseCase(
                CommentCreateUseCase.Params(entryId, text, replyTo, null, files)
            )
            // On success the text and reply are reset before the list reloads, and the uploaded
            // files are cleared. On failure, the exception goes to commentCreatingFlow and the
            // draft stays.
            if (result is Either.Success<*>) {
                commentText = ""
                replyFlow.value = null
                commentSentFlow.emit(entryId)
                // Type 7: once the list is shown, the screen scrolls to the comment pending a scroll, if any.
                refreshCommentsList(7)
                clearUploadedFiles()
            } else {
                commentCreatingFlow.emit(CommentEvent.ErrorCreate((result as Either.Failure).exception))
            }
        }
    }

    // The edit keeps the comment's inAppTagName and replaces its text and files. On success the
    // edit mode ends and the list reloads without a scroll.
    private fun saveComment(text: String, files: ArrayList<JsonElement>) {
        val edit = editingComment ?: return
        viewModelScope.launch {
            val result = commentEditUseCase(CommentEditUseCase.Params(edit.commentId, entryId, edit.inAppTagName, text, files))
            if (result is Either.Success<*>) {
                editingComment = null
                commentCreatingFlow.emit(CommentEvent.EditSuccess(edit.commentId))
                refreshCommentsList()
                clearUploadedFiles()
            } else {
                commentCreatingFlow.emit(CommentEvent.ErrorCreate((result as Either.Failure).exception))
            }
        }
    }

    // This use case returns a Kotlin Result, so success and failure are read through isSuccess and
    // exceptionOrNull rather than Either.
    private fun saveCommentWithDonation(text: String, amount: Int, files: ArrayList<JsonElement>) {
        launchOnScope {
            val result = createDonationWithCommentUseCase(
                CreateDonationWithCommentUseCase.Params(entryId, text, amount, files)
            )
            when {
                // On success the donation is detached so that the next send is a plain comment
                // again.
                result.isSuccess -> {
                    commentText = ""
                    donationAttachment.value = null
                    commentSentFlow.emit(entryId)
                    refreshCommentsList(7)
                    clearUploadedFiles()
                }

                else -> {
                    commentCreatingFlow.emit(CommentEvent.ErrorCreate(result.exceptionOrNull() as Exception))
                }
            }
        }
    }

    // An item of the post's menu: the complaint form, or the actions every post menu shares.
    fun onPostMenuItemSelected(itemId: Int) {
        // The complaint form for a post uses the entry id with the POST type; every other item id
        // goes to the shared post-menu handler.
        if (itemId == PostMenuItemsProvider.Type.COMPLAINT.id) {
            viewModelScope.launch { navigate(ScreenData.ByNavDirections(GraphsDirections.toComplaintPostDialog(entryId, ComplaintDialog.Type.POST))) }
        } else {
            onPostMenuItemClicked(itemId, entryId)
        }
    }

    // An item of a comment's menu, by the ids CommentMenuProvider gives them.
    fun onCommentMenuItemSelected(commentId: Long, itemId: Int) {
        viewModelScope.launch {
            when (itemId) {
                0 -> userReactionsNavigator.openCommentReactions(commentId)
                // The copied link is the entry url with a comment query parameter.
                1 -> copyText("${entry?.url}?comment=$commentId", R.string.action_linkCopied)
                2 -> copyText(commentsRepo.getComment(commentId)?.text, R.string.action_save_to_clipboard_success)
                3 -> navigate(ScreenData.ByNavDirections(GraphsDirections.toComplaintPostDialog(commentId.toInt(), ComplaintDialog.Type.COMMENT)))
                4 -> commentActionsDelegate.onHideComment(commentId)
                5 -> commentChangeFavoriteState(commentId)
                6 -> itemsManager.commentsListener.onThreadLineClick(commentId)
                // Id 10 pins and 11 unpins; both reload the list.
                10, 11 -> changeCommentPinStateAndNotify(itemId == 10, commentId)
                // Id 20 removes the whole branch and 19 only the comment. The dialog's title
                // follows the same choice.
                19, 20 -> commentActionsDelegate.emitRemoveCommentWarningDialogData(commentId, itemId == 20,
                    if (itemId == 20) R.string.comment_delete_branch else R.string.comment_delete, R.string.comment_delete_description)
            }
        }
    }

    // The snackbar is shown only when ShareHelper reports that the text was copied.
    private fun copyText(text: String?, message: Int) {
        if (ShareHelper.copyTextIfPossible(context, text)) {
            commentActionsDelegateCallback.showSnackbar(context.createSnackbarItems(Text.Resource(message), R.drawable.ic_copy).filterNotNull())
        }
    }

    // A failed report goes through the comment-creation error path; a successful one emits
    // nothing.
    fun commentReport(reason: Int, commentId: Long) {
        viewModelScope.launch {
            val result = commentReportUseCase(CommentReportUseCase.Params(commentId, reason))
            if (result is Either.Failure) {
                commentCreatingFlow.emit(CommentEvent.ErrorCreate(result.exception))
            }
        }
    }

    // Emits the whole CommentTree, not just its id, so the screen can fill the box with the
    // comment being edited; a comment that is not found is ignored.
    fun editComment(commentId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val tree = with(itemsManager) { commentTrees.findTree(commentId) } ?: return@launch
            commentEditEvents.emit(tree)
        }
    }

    // LOADING is published before the fetch so the header shows progress. When no comments are
    // loaded yet, five placeholder rows are shown.
    fun loadingComments(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            itemsManager.commentsState = CommentsState.LOADING
            adapterItemsLiveData.value = AdapterItems(-1, itemsManager.getItems(), true)
            refreshCommentsList(isRefresh = isRefresh)
        }
    }

    // Example: the counter is 30 and the unseen ids are 5 and 7. Marking 5 leaves one id, and the
    // entry's seen count becomes 29. seenCommentsCount changes only when the set empties, becoming
    // 30 - 0 = 30, so the bottom bar's unread number catches up at once.
    fun markNewCommentAsSeen(commentId: Long) {
        if (commentId in newCommentIds) {
            newCommentIds.remove(commentId)
            viewModelScope.launch {
                newCommentsCountEvents.emit(newCommentIds.size)
            }
            val commentsCount = entry?.counters?.comments ?: 0
            val newSeenCommentsCount = commentsCount - newCommentIds.size
            if (newCommentIds.isEmpty()) {
                seenCommentsCount = newSeenCommentsCount
            }
            entry?.commentsSeenCount?.count = newSeenCommentsCount
            adapterItemsLiveData.value = AdapterItems(-1, itemsManager.getItems(), true)
            entry?.let { entryLiveData.value = it }
        }
    }

    // The entry items are built again once age is confirmed, so the blocks can change their state.
    fun onApproveAge() {
        viewModelScope.launch(Dispatchers.Main) {
            itemsManager.updateEntryItems()
            adapterItemsLiveData.value = AdapterItems(-1, itemsManager.getItems(), true)
        }
    }

    fun onCancelEdit() {
        // The edited comment's attachments are dropped only when no reply is active.
        if (replyFlow.value == null) {
            fileUploader.clearRelation(commentDraftKey)
        }
        // The donation is dropped and the box is emptied as well, even though only the edit was
        // cancelled.
        editingComment = null
        donationAttachment.value = null
        viewModelScope.launch {
            commentTextEvents.emit("")
        }
    }

    // Clears the unseen ids and rebuilds the list; it sends no new count on
    // newCommentsCountEvents.
    fun onClearNewComments() {
        viewModelScope.launch(Dispatchers.Main) {
            newCommentIds.clear()
            adapterItemsLiveData.value = AdapterItems(-1, itemsManager.getItems(), true)
        }
    }

    // Picking the sorting already loading is ignored. Any other pick is stored and reloads the
    // list with placeholders. A new sorting also changes entryCacheId, so the comments go under a
    // different cache tag.
    fun setCommentsSorting(sorting: CommentsSorting) {
        if (itemsManager.commentsState == CommentsState.LOADING && sorting == commentsSorting) return
        commentsSorting = sorting
        (preferenceStorage as SharedPreferenceStorage).appCommentsSorting = sorting.ordinal
        loadingComments(false)
    }

    // Only the Plus-only and subscribers-only states react; the Plus state opens the Plus screen
    // and the subscribers state shows a dialog.
    fun onDisabledInputClicked() {
        when (commentCreatingStateFlow.value) {
            CommentCreateView.CommentState.Available,
            is CommentCreateView.CommentState.Disabled,
            is CommentCreateView.CommentState.OnlyWithDonation -> Unit

            is CommentCreateView.CommentState.OnlyPlusUsers -> launchOnScope { navigationEventBus.navigate(ScreenData.ById(R.id.plusFragment, null)) }

            is CommentCreateView.CommentState.OnlySubscribers -> {
                val data = MessageDialog.Data(titleRes = 2132017754, messageRes = 2132017753, firstPositiveTextRes = 2132017246, secondPositiveTextRes = R.string.action_dismiss)
                launchOnScope {
                    _dialogEvents.emit(data)
                }
            }
        }
    }

    fun onMediaChooserClick(media: CommentMedia) {
        // When the user may not write, a tap acts as a tap on the disabled box instead of opening
        // the chooser.
        if (!commentCreatingStateFlow.value.canCreateComment()) {
            onDisabledInputClicked()
            return
        }
        // Only one attachment is allowed apart from extended links. Example: with [LINK_EXTENDED]
        // the chooser opens, and with [FILE_IMAGE] the limit event fires. The tap is logged either
        // way.
        if (attachments.filter { it != FileUploader.Type.LINK_EXTENDED }.size >= 1) {
            viewModelScope.launch { attachmentLimitEvents.emit(Unit) }
        } else {
            viewModelScope.launch { mediaChooserEvents.emit(media) }
        }
        analyticsManager.logAnalyticsEvent(
            when (media) {
                CommentMedia.IMAGE_CHOOSER -> AttachMediaTap
                CommentMedia.GIF_CHOOSER -> AttachGifTap
            }
        )
    }

    fun onMediaSelected(uri: Uri) {
        launchOnScope(Dispatchers.IO) {
            // Each file gets a random id and the draft's relation hash. Paths that FileUploader
            // recognises as images upload as images and any other path as video; a uri that does
            // not resolve to a file is dropped.
            fileContentResolver.toFile(uri)?.let { fileUploader.startUpload(FileUploader.FileData(id = UUID.randomUUID().toString(), file = it, link = null, fileUrl = null, relationHash = commentDraftKey, type = if (FileUploader.isImagePath(it.path)) FileUploader.Type.FILE_IMAGE else FileUploader.Type.FILE_VIDEO)) }
        }
    }

    // A GIF picked in the GIF sheet is attached to the comment: a favourite is already uploaded and goes as it is, a found one is
    // uploaded from its link.
    fun onGifSelected(result: GifMediaResult) {
        val link = when (result) {
            is GifMediaResult.Link -> result.src
            is GifMediaResult.Andropov -> result.url
        }
        val gif = FileUploader.FileData(id = UUID.randomUUID().toString(), file = null, link = null, fileUrl = link,
            relationHash = commentDraftKey, isGif = true, type = FileUploader.Type.LINK_IMAGE)
        if (result is GifMediaResult.Andropov) {
            // The stored blob is parsed with Gson into the attachment's JSON, and the item is
            // queued as FINISHED, so sendable files include it without any upload.
            fileUploader.addFinishedFileToQueue(gif.apply { jsonElement = JsonParser.parseString(result.blob); state = FileUploader.State.FINISHED })
        } else {
            fileUploader.startUpload(gif)
        }
    }

    // Example: a counter of 12 with 10 seen emits the new-comment scroll. A counter of 10 with 10
    // seen scrolls to the comments header through performScroll(2).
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

    // The pending comment and action are read and reset first, so each pending scroll is tried
    // once. Type 2 targets the header. Types 1, 3 and 4 target the pending comment, but only once
    // loading has ended. Any other type only resets the pending state.
    fun performScroll(scrollType: Int) {
        val scrollId = pendingScrollId
        pendingAction = Action.NONE
        pendingScrollId = 0L
        if (scrollType == 2) {
            // -4 is the key of the comments header item
            val position = itemsManager.getPosition(-4L)
            // If the header is not in the list, nothing scrolls, and the pending state stays
            // reset.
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
            // Type 7 with isRefresh false hands control back to the screen once the reloaded,
            // expanded list is shown.
            refreshCommentsList(7, false)
        }
    }

    fun playEntryAudio() {
        // Only Plus users can play audio; others are sent to the Plus screen instead.
        if (!auth.isPlus) {
            launchOnScope { navigationEventBus.navigate(ScreenData.ById(R.id.plusFragment, null)) }
            return
        }
        val post = entry ?: return
        val audioUrl = post.audioUrl?.let { Leonardo.audioUrl(it) }
        // A second tap on the entry's own playing audio pauses it; otherwise playback starts from
        // the resolved url, with the raw url passed last.
        if (musicConnection.isPlayingFlow.value && musicConnection.isCurrentMediaId(audioUrl)) {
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
            // The position is read from the last built list; when nothing is pending, the id is 0
            // and usually has no position, so nothing is emitted.
            itemsManager.getPosition(pendingScrollId)?.let { scrollToPositionEvents.emit(it) }
        }
    }

    fun postScrollToFirstNewComment() {
        viewModelScope.launch(Dispatchers.Main) {
            _newCommentScrollEvents.emit(Unit)
        }
    }

    // Runs on Main and returns the Job so callers can wait for it. The rebuilt list carries the
    // scrollType, which the screen hands back once the list is shown (-1: no scroll), and the state
    // is set to NORMAL once the fetch returns.
    fun refreshCommentsList(scrollType: Int = -1, isRefresh: Boolean = false): Job {
        return viewModelScope.launch(Dispatchers.Main) {
            val comments = try {
                // The fetch replaces this tag's cached comments, and the list is read back from
                // the DAO, so the order the rows appear in comes from the database query.
                withContext(Dispatchers.IO) { EntryCommentsFetch(this@EntryModel)().let { commentsRepo.clearAll(entryCacheId); commentsRepo.insertAll(it, entryCacheId); commentsRepo.commentsDao.comments(entryCacheId) } }
            } catch (e: Exception) {
                // A post removed meanwhile shows the screen's error, as a failed load does; other
                // failures show the comments' own error row.
                val code = (e as? ServiceException)?.error?.code ?: (e as? HttpException)?.code()
                // Example: an HttpException with code 429 leaves the screen up and shows the
                // too-many-requests message row. A ServiceException whose code is 404 switches the
                // whole screen to its error.
                if (code == 404) {
                    stateLiveData.value = Pair(BaseViewModel.State.ERROR, code)
                    return@launch
                }
                // 401 asks for login, 402 and 403 both mean no access, and any other code or
                // non-HTTP failure shows the retry row.
                itemsManager.commentsState = when (code) {
                    401 -> CommentsState.ERROR_NOT_AUTHORIZED
                    402, 403 -> CommentsState.ERROR_HAVE_NOT_ACCESS
                    429 -> CommentsState.ERROR_TOO_MANY_REQUESTS
                    else -> CommentsState.ERROR
                }
                adapterItemsLiveData.value = AdapterItems(-1, itemsManager.getItems(), true)
                return@launch
            }
            itemsManager.commentsState = CommentsState.NORMAL
            // The post's count follows the stored comments, here and in the feed's cache.
            entry?.counters?.comments = withContext(Dispatchers.IO) { commentsRepo.commentsDao.count(entryCacheId, false, false).also { entriesRepo.entryDao.entryChangeCommentsCount(entryId, it) } }
            // The comments are given to the manager after the counter is updated, so the rebuilt
            // header and bottom bar show the same count.
            itemsManager.setComments(comments)
            adapterItemsLiveData.value = AdapterItems(scrollType, itemsManager.getItems(), true)
            entry?.let { entryLiveData.value = it }
        }
    }

    // Records whether anything was attached before clearing. It removes the files under the
    // draft key.
    fun clearUploadedFiles() {
        // The count is taken before clearRelation runs; afterwards the draft key holds no files.
        val files = fileUploader.countByRelation(commentDraftKey)
        hasAttachedFiles = files > 0
        fileUploader.clearRelation(commentDraftKey)
    }

    // Emits only if the comment has a position in the last built list. The Job is returned so a
    // caller can wait for it.
    fun scrollToComment(smooth: Boolean, commentId: Long): Job {
        return viewModelScope.launch {
            itemsManager.getPosition(commentId)?.let { scrollToPositionEvents.emit(it) }
        }
    }

    fun scrollToNewComments() {
        viewModelScope.launch(Dispatchers.Main) {
            // Emits the current unseen count again so the screen can refresh its counter.
            newCommentsCountEvents.emit(newCommentIds.size)
        }
    }

    fun setEntry(entry: EntryPOJO?) {
        this.entry = entry
        // The seen count is taken from the entry each time it is replaced, so a reload also resets
        // the unread baseline.
        seenCommentsCount = entry?.commentsSeenCount?.count
    }

    fun updateCommentDraft(text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on IO; setting a StateFlow value is allowed from any thread, and observeDrafts
            // moves the text into commentText.
            commentDraftState.value = text
        }
    }

    // Builds the toolbar state from one entry and the playing flag computed in _toolbarStateFlow.
    private class ToolbarStateFunction(
        private val model: EntryModel
    ) {

        suspend operator fun invoke(
            musicFileExists: Boolean,
            pojo: EntryPOJO
        ): ToolbarState {
            // Audio file name: last path segment of the audio url without its extension
            val fileName = try {
                // Example: ".../a/track.mp3" gives "track". The replacements remove ".mp3" or
                // ".mp4" wherever they occur in the last segment.
                pojo.audioUrl?.let { Uri.parse(it) }?.pathSegments?.lastOrNull()
                    ?.replace(".mp3", "")
                    ?.replace(".mp4", "")
            } catch (t: Throwable) {
                // A url that fails to parse makes the file name null, so the file counts as
                // unavailable.
                null
            }

            // Available only if the file exists and its name could be read.
            //
            val isMusicFileAvailable = musicFileExists && fileName != null

            return ToolbarState(
                pojo.isAudioAvailable,
                isMusicFileAvailable,
                pojo.isExistSummaryContent
            )
        }
    }

    // Merges a socket payload into the cached comments, then recounts, updates the unseen ids,
    // rebuilds the list and saves the counter.
    fun updateComments(payload: FeedEventsHandler.WebSocketPayload.CommentsPayload) {
        launchOnScope {
            withContext(Dispatchers.IO) {
                // Votes are mapped here but not handed to the repository
                val votes = payload.commentsVotes.map { vote ->
                    WsVote(
                        counterLikes = vote.counterLikes,
                        id = vote.id,
                        state = vote.state.takeIf { auth.subsite?.isCurrentHash(vote.userHash) == true },
                        userHash = vote.userHash
                    )
                }
                // Comments of this entry and comments that name no entry are both kept; comments
                // of other entries are filtered out.
                commentsRepo.updateComments(
                    newComments = payload.newComments
                        .filterTo(ArrayList()) { it.entry?.id == entryId || it.entry == null },
                    updateComments = payload.editedComments
                        .filterTo(ArrayList()) { it.entry?.id == entryId || it.entry == null },
                    tag = entryCacheId,
                    entryId = entryId
                )
            }
            // The counter is recounted from the cache and written both to the entry in memory and
            // to the stored feed entry.
            val actualCount = withContext(Dispatchers.IO) {
                commentsRepo.commentsDao.count(entryCacheId, false, false)
            }
            withContext(Dispatchers.IO) {
                entriesRepo.entryDao.entryChangeCommentsCount(entryId, actualCount)
            }
            entry?.counters?.comments = actualCount
            val comments = withContext(Dispatchers.IO) {
                commentsRepo.commentsDao.comments(entryCacheId)
            }
            if (payload.newComments.isNotEmpty()) {
                // Example: new comments 5 (level 0), 6 (level 1) and 7 (deleted), with 5 and 6 in
                // the cache, add only id 5. The seen count becomes the recount minus the unseen
                // ids.
                val ids = comments
                    .map { it.commentId }
                    .let { cacheIds ->
                        payload
                            .newComments
                            .filter { !it.isDeleted && cacheIds.contains(it.id) && it.level == 0 }
                            .map { it.id }
                    }
                newCommentIds.addAll(ids)
                newCommentsCountEvents.emit(newCommentIds.size)
                entry?.commentsSeenCount?.count = actualCount - newCommentIds.size
            }
            itemsManager.setComments(comments)
            adapterItemsLiveData.value = AdapterItems(-1, itemsManager.getItems(), true)
            // Tells the screen that a socket update was applied.
            _loadEvents.emit(true)
            entry?.let { entryLiveData.value = it }
            // The whole new counter is saved as the seen count, including comments still marked as
            // new.
            entrySaveSeenCommentsCount()
        }
    }

    // An inner class, so it reads the model's entry, sorting and flows directly. updateEntryItems
    // and setComments prepare the cached parts, and getBaseItems puts them together into the list.
    inner class InternalItemsManager : ItemsManager(null) {
        /**
         * Set on IO by initBooster; when non-null, a spacer and a promo item follow the bottom
         * bar.
         */
        var promo: Booster.Promo? = null
        /**
         * When true, the list shows a comments header and five comment placeholders instead of the
         * entry.
         */
        var commentsOnly = false
        /**
         * Shown in the header only in the comments-only mode.
         */
        var commentsCount = 0
        /**
         * Collapse flags by comment id. They are kept across rebuilds and reloads, so a user's
         * toggle overrides the default chosen in flattenComments.
         */
        private val collapsedComments = ArrayMap<Long, Boolean>()
        /**
         * Filled anew each time getBaseItems runs; getPosition reads it.
         */
        private val itemPositions = androidx.collection.ArrayMap<Long, Int>()
        /**
         * Maps an anchor to its index in entryItems. That index is also its list position, because
         * the entry items come first in the list when it is not loading.
         */
        private val anchorPositions = HashMap<String, Int>()
        private val entryItems = ArrayList<ListItem>()
        var commentTrees: List<CommentTree> = emptyList()
        /**
         * The last list given to setComments; toggling a thread rebuilds from it without a new
         * fetch.
         */
        private var loadedComments: List<CommentPOJO> = emptyList()
        private val commentItems = ArrayList<ListItem>()
        /**
         * The recursive flattenComments appends to this buffer; setComments clears it before each
         * flattening.
         */
        private val commentListBuffer = ArrayList<ListItem>()
        var commentsState = CommentsState.NORMAL
        /**
         * Starts true, so the first list built is the entry skeleton.
         */
        var isLoading = true

        private val mediaLongListener: MediaLongClickListener = MediaLongListener(this@EntryModel)
        /**
         * A long press on a link emits the url string on uiEvents.
         */
        private val urlClickListener = OnHyperlinkLongClickListener { url ->
            viewModelScope.launch { _uiEvents.emit(url) }
        }
        // An anchor link scrolls to the block that carries the anchor.
        private val hiddenContentListener = OnAnchorClickListener { anchor ->
            anchorPositions[anchor.url.substringAfter('#')]?.let { viewModelScope.launch { scrollToPositionEvents.emit(it) } }
        }
        private val quizListener = object : QuizBlockView.Listener {
            override fun quizVote(entryId: Int, hash: String, itemHash: String) {
                viewModelScope.launch {
                    val manager = this@InternalItemsManager
                    val model = this@EntryModel

                    // The vote carries the entry's inAppTagName, or "" when no entry is loaded.
                    val params = QuizVoteUseCase.Params(
                        entryId,
                        model.entry?.inAppTagName.orEmpty(),
                        hash,
                        itemHash
                    )

                    val result = model.quizVoteUseCase.invoke(params)
                    try {
                        when (result) {
                            is Either.Success<*> -> {
                                // On success the entry's blocks are replaced by the returned list,
                                // and the entry items and the list are rebuilt. A failure is sent
                                // to errorEvents.
                                model.entry?.blocks = result.value as List<DBBlock>
                                manager.updateEntryItems()
                                model.adapterItemsLiveData.value = AdapterItems(-1, manager.getItems(), true)
                            }
                            is Either.Failure -> _errorEvents.emit(result.exception)
                            else -> Unit
                        }
                    } catch (e: Exception) {
                        _errorEvents.emit(e)
                    }
                }
            }

            override fun loadResults(hash: String) {
                viewModelScope.launch {
                    val manager = this@InternalItemsManager
                    val model = this@EntryModel

                    // Loads the results of the quiz with the given hash; the result is handled the
                    // same way as a vote.
                    val params = QuizLoadUseCase.Params(hash, model.entryId, model.entry?.inAppTagName.orEmpty())

                    val result = model.quizLoadUseCase.invoke(params)
                    try {
                        when (result) {
                            is Either.Success<*> -> {
                                model.entry?.blocks = result.value as List<DBBlock>
                                manager.updateEntryItems()
                                model.adapterItemsLiveData.value = AdapterItems(-1, manager.getItems(), true)
                            }
                            is Either.Failure -> _errorEvents.emit(result.exception)
                            else -> Unit
                        }
                    } catch (e: Exception) {
                        _errorEvents.emit(e)
                    }
                }
            }

            override fun onAuthRequired() {
                // Opens the login flow when a quiz action needs an account.
                viewModelScope.launch { navigationEventBus.navigate(ScreenData.ByNavDirections(GraphsDirections.rootAuth())) }
            }
        }
        private val unsupportedBlockListener = object : UnsupportedBlockView.Listener {
            override fun onPostClick(postId: Int) {
                viewModelScope.launch {
                    // Nothing is emitted if there is no entry or it has no url; postId is
                    // unused.
                    _uiEvents.emit(entry?.url ?: return@launch)
                }
            }
        }

        private val buttonListener = object : ButtonBlockView.Listener {
            // The button's text is opened as a link in a new main screen.
            override fun onButtonClick(text: String) { Main.startMainWithLink(context, text, true) }
        }
        private val codeBlockListener = object : CodeBlockView.Listener {
            // The snackbar appears only when codeBlockHelper reports that the code was shared.
            override fun onCodeLongPress(code: String) { viewModelScope.launch { if (codeBlockHelper.shareText(code)) snackbarEvents.emit(codeBlockHelper.buildSnackbarElements()) } }
        }
        private val embedListener = object : EmbedBlockView.Listener {
            override fun onSubsiteClick(subsiteId: Int) { viewModelScope.launch { navigationEventBus.navigate(ScreenData.ByNavDirections(GraphsDirections.subsite(subsiteId))) } }
            // The embedded original opens with an empty source string.
            override fun onOriginalEntryClick(entryId: Int) { viewModelScope.launch { navigationEventBus.navigate(ScreenData.ByNavDirections(GraphsDirections.entry(EntryKey(entryId, "")))) } }
            // Marks the embedded entry as revealed in the stored entries.
            override fun onEntryRevealed(entryId: Int) { viewModelScope.launch { entriesRepo.updateAdultBlur(entryId) } }
            // Retries and embed actions run at once on the caller's thread.
            override fun onRetryWithOptions(listener: () -> Unit) = listener()
            override fun onEmbedAction(action: () -> Unit) = action()
        }
        // Collapsing a thread and the comment's own actions.
        val commentsListener = object : CommentListItem.Listener {
            override fun onThreadLineClick(commentId: Long) {
            // A comment with no flag counts as expanded, so the first tap collapses it. The list
            // is rebuilt from the loaded comments without a new fetch.
            setCollapsed(collapsedComments[commentId] != true, commentId)
            setComments(loadedComments)
            adapterItemsLiveData.value = AdapterItems(-1, getItems(), true)
            }
            // The reply carries the ids of the visible comments in the tapped comment's thread, or
            // none if the comment is not found.
            override fun onReplyClick(commentId: Long) = setReply(commentId, commentTrees.findTree(commentId)?.flattenVisible()?.map { it.commentId } ?: emptyList())
            // The comment's menu at the tapped point, with the items this user may use on it.
            override fun onCommentClick(commentId: Long, point: Point) {
                viewModelScope.launch {
                    // The provider is told whether the comment is collapsed; a null result means
                    // no menu is shown.
                    val items = commentMenuProvider.provide(commentId, collapsedComments[commentId] == true, null) ?: return@launch
                    _uiEvents.emit(Menu(commentId, Menu.Type.COMMENT, point, items))
                }
            }
            override fun onMediaLongClick(mediaItem: MediaItem) = mediaLongListener.onMediaLongClick(mediaItem)
            override fun onReactionClick(commentId: Long, reactionId: Int) = applyReaction(ReactionContent.Comment(commentId), reactionId)
            override fun onDonateClick(commentId: Long, authorId: Int) = onDonateClick(DonationDelegate.DonationContent.Comment(commentId, authorId))
            // The donations dialog is opened with author id 0.
            override fun onDonationsClick(commentId: Long) = showDonationDialog(DonationDelegate.DonationContent.Comment(commentId, 0))
            // The quoted text goes into the comment box only while writing is allowed, through
            // commentContentFlow.
            override fun onQuoteCommentClick(text: String) { viewModelScope.launch { commentTextEvents.emit(text) } }
        }
        private val postMenuListener = object : PostMenuView.Listener {
            // As the feed footer's listener: share, gift, views, comments, bookmark (see PostMenuView).
            override fun onViewsClick() = openShareMenu(entryId, PostShareMenuDelegate.Place.ISLAND)
            override fun onCommentsClick() = hideFromFeed(entryId)
            override fun onShareClick() { viewModelScope.launch { navigationEventBus.navigate(ScreenData.ByNavDirections(GraphsDirections.postStatistics(PostStatisticsParam(entryId.toLong())))) } }
            override fun onFavoriteToggled(isFavorite: Boolean) = scrollToFirstNewComment()
            override fun onMenuClick() = copyPostLink(entryId)
        }
        private val postBottomListener = object : EntryBottomListItem.Listener {
            // Without an entry, the donation goes out with author id 0.
            override fun onDonationReactionClicked() = onDonateClick(DonationDelegate.DonationContent.Post(entryId.toLong(), entry?.authorId ?: 0))
            override fun onDonationReactionLongClicked() = showDonationDialog(DonationDelegate.DonationContent.Post(entryId.toLong(), entry?.authorId ?: 0))
            // Reactions that are not ReactionUi are ignored.
            override fun onReactionClicked(reaction: Any) { (reaction as? ReactionUi)?.let { applyReaction(ReactionContent.Post(entryId), it.id) } }
            override fun onRepostCountClicked() = sharePost(entryId)
        }
        private val commentsStartListener = object : CommentsStartListItem.Listener {
            // Subscribes to or unsubscribes from replies in this entry's threads.
            override fun subscribedThread(subscribe: Boolean) { viewModelScope.launch { entryUseCaseImpl.subscribeThread(entryId, subscribe) } }
            // The tapped point is emitted on uiEvents so the screen can place the sorting menu
            // there.
            override fun onSortClick(point: Point) { viewModelScope.launch { _uiEvents.emit(point) } }
        }
        private val retryListener = object : ErrorRetryListItem.Listener {

            override fun onRetry() {
                if (networkManager.isOnline()) {
                    // Comments reload only when online; offline, a connection error toast goes out
                    // on the snackbar events.
                    loadingComments(false)
                } else {
                    viewModelScope.launch {
                        snackbarEvents.emit(InAppToastView.Data(R.string.connection_error))
                    }
                }
            }
        }

        private val linkWidgetListener = object : LinkBlockView.Listener {
            // A tap opens the link in a new main screen; a long press emits it like a text link.
            override fun onLinkClick(url: String) { Main.startMainWithLink(context, url, true) }
            override fun onLinkLongClick(url: String) { viewModelScope.launch { _uiEvents.emit(url) } }
        }
        private val entryBlockListener = EntryBlockListener(this@EntryModel)
        private val entryQuizListener = EntryQuizListener(this@EntryModel)
        private val entryAudioListener = EntryAudioListener(this@EntryModel)
        private val entryMediaListener = EntryMediaListener(this@EntryModel)
        /**
         * Opens the original post of a repost by its id.
         */
        private val postTopUrlListener: (Int) -> Unit = { originalPostId ->
            viewModelScope.launch { navigationEventBus.navigate(ScreenData.ByNavDirections(GraphsDirections.entry(EntryKey(originalPostId, "")))) }
        }

        /**
         * Searches the trees in order and returns the first subtree whose findById matches, or
         * null.
         */
        fun List<CommentTree>.findTree(id: Long): CommentTree? {
            for (tree in this) {
                val found = tree.findById(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        /**
         * Builds one of three layouts: the skeleton while loading, the comments-only layout, or
         * the entry followed by the optional promo and the comments section.
         */
        override fun getBaseItems(): List<ListItem> {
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
                // The bottom item is built fresh on each pass from the current entry, so counter
                // changes show up without rebuilding the entry items.
                entry?.let { itemsManager.createBottomItem(it) }?.let { list.add(it) }

                val promo = this.promo
                val noPromo: Boolean
                if (promo != null) {
                    // The promo brings its own spacer; the comments section adds a spacer only
                    // when there is no promo.
                    list.add(SpaceListItem(SpaceListItem.Data(16, R.color.footer_space_background)))
                    val content = promo.ad.contents.data
                    val date = content.date?.let { DateHelper(context).formatTimeAgo(it.toLong(), true, true) }
                    val data = PromoListItem.Data(
                        promo.id,
                        content.id,
                        createPlain(content.title),
                        createPlain(content.description),
                        date ?: "",
                        content.image,
                        content.subsite,
                        content.creator,
                        content.button,
                        dynamicColors,
                    )
                    val item = PromoListItem(data)
                    item.listener = delegatedPromoListener()
                    list.add(item)
                    noPromo = false
                } else {
                    noPromo = true
                }

                val post = entry
                // The comments section exists only for entries with comments enabled. Its header
                // shows the counter, the sorting, the thread subscription and whether loading is
                // in progress.
                if (post != null && post.isCommentsEnabled) {
                    if (noPromo) {
                        list.add(SpaceListItem(SpaceListItem.Data(16, R.color.paging_space_background)))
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
                    // ERROR is checked before LOADING. When a reload runs with comments already
                    // built, those comments stay visible instead of placeholders. With no comments
                    // and a NORMAL state, the add-comment item appears.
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
            // header and bottom bar are keyed by uid.contentId. All of them share one map that
            // getPosition reads.
            list.forEachIndexed { index, item ->
                val isScrollable = item.javaClass in scrollableTypes
                if (isScrollable && item is CommentListItem) {
                    itemPositions[item.commentId] = index
                } else if (isScrollable) {
                    // Every scrollable type other than comments must be a DifferListItem for the
                    // cast to work.
                    itemPositions[(item as DifferListItem).uid.contentId] = index
                }
            }
            return list
        }

        /**
         * Removed or frozen entries get a 16-unit spacer instead of the bottom bar.
         */
        fun createBottomItem(post: EntryPOJO): ListItem {
            if (post.isRemovedByUserRequest || post.isFrozen) {
                return SpaceListItem(SpaceListItem.Data(16))
            }
            val isOwnEntry = post.author?.id == auth.subsiteId
            // Repost text appears only for counts above 0, using the plural forms from
            // R.array.post_reposts_plural.
            val reposts = post.counters?.reposts.intOrZero()
            val repostCountState = if (reposts > 0) {
                val forms = context.resources.getStringArray(R.array.post_reposts_plural)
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
            // The gift option appears only when the author allows Plus gifts and the entry is not
            // the user's own.
            val gift = PostMenuView.Data.Gift(post.author?.isPlusGiftEnabled.booleanOrFalse() && !isOwnEntry)
            val menuData = PostMenuView.Data(views, comments, favorites, gift)
            // The donated reaction is added to the mapped reaction counters.
            val reactions = reactionUiMapper.convertAll(post.reactionCounters).addDonatedReaction(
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
         * Expands the comment and every ancestor up to the root, so its row is included when the
         * list is flattened again. It only sets flags; the caller reloads or rebuilds.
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
         * Null when the id is not in the last built list.
         */
        fun getPosition(id: Long): Int? = itemPositions[id]

        fun setCollapsed(collapsed: Boolean, commentId: Long) {
            collapsedComments[commentId] = collapsed
        }

        /**
         * Walks the trees depth-first in pre-order and appends rows to the shared buffer. The
         * value returned is that same buffer.
         */
        fun flattenComments(total: Int, trees: List<CommentTree>): List<ListItem> {
            if (entry == null) {
                return emptyList()
            }
            for (tree in trees) {
                val comment = tree.comment
                // odd levels of big threads with replies start collapsed
                val shouldCollapse = (comment.level ?: 0) % 2 != 0 && total >= 50 && tree.allReplies.size > 0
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
                val hidden = tree.isHidden
                // Invisible rows are skipped but their replies are still walked. A hidden or
                // collapsed comment's subtree is skipped entirely.
                if (item.isVisible && !hidden) {
                    commentListBuffer.add(item)
                }
                if (!collapsed && !hidden) {
                    flattenComments(total, tree.allReplies)
                }
            }
            return commentListBuffer
        }

        /**
         * Rebuilds the header and block items from the current entry; without an entry it does
         * nothing. getBaseItems then places them first in the list.
         */
        fun updateEntryItems() {
            val post = entry ?: return
            val isSubscribed = post.author?.isSubscribed == true
            val isSubscribedToNewPosts = post.author?.isSubscribedToNewPosts == true
            val repost = post.repost
            val isRepost = repost != null
            val repostId = repost?.id.intOrZero()
            // For a repost, an unavailable original becomes Removed; otherwise its title is used,
            // or the author's name when the title is blank.
            val originalPostState = if (isRepost) {
                if (repost?.isNotAvailable.booleanOrFalse()) {
                    OriginalPostState.Removed
                } else {
                    val title = repost?.title?.let { if (it.isBlank()) repost.authorName else it }
                    OriginalPostState.Ready(createPlain(title ?: ""))
                }
            } else {
                null
            }
            anchorPositions.clear()
            entryItems.clear()
            // The subscribe button shows only on someone else's page that the user does not follow
            // yet.
            val canSubscribe = auth.subsiteId != post.author?.id && !isSubscribed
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

            // Each block item gets the same metadata for statistics: the entry id and its stat
            // group.
            val metaData = PostListItemMetaData(post.id.toLong(), post.statGroup)
            post.blocks.forEachIndexed { index, block ->
                val hasTitle = !post.title.isNullOrBlank()
                val hasWarning = !post.warningFromEditor.isNullOrBlank()
                val previousType = post.blocks.getOrNull(index - 1)?.type
                // A block's spacing depends on whether the entry has a title or an editor's
                // warning, and on the type of the block before it.
                val calculator = EntryBlockOffsetCalculator(hasTitle, hasWarning, block.type, previousType)
                if (block.anchor.length > 0) {
                    // Recorded before the item is added, so the index is this block's own
                    // position, with the header at 0. A quiz block without quiz data adds no item,
                    // so its anchor points to the next block's item.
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
                        item.textConfig = urlClickListener
                        item.spoilerConfig = hiddenContentListener
                        item.mediaLongListener = mediaLongListener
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
                        item.mediaLongListener = mediaLongListener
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

                    // Embeds use the same generic block item as the types above.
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

        fun setComments(items: List<CommentPOJO>) {
            loadedComments = items
            commentItems.clear()
            if (items.isNotEmpty()) {
                commentListBuffer.clear()
                val trees = CommentTree.buildTrees(items)
                // The comment total decides when big threads start collapsed. The trees are stored
                // so replies, edits and menus can find comments by id.
                val flattened = flattenComments(items.size, trees)
                commentTrees = trees
                commentItems.addAll(flattened)
            }
        }
    }
}
