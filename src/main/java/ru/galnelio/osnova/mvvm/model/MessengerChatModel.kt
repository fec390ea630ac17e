/*
 * Backs the screen of one messenger chat. A nested DataLoader fetches the channel and pages of
 * messages from the API into the local database. The screen reads them back through LiveData
 * chains that start from the constructor's channelId. InternalItemsManager turns each database
 * list into list items, adding date separators, a "new content" divider and an unread count. The
 * model also sends messages by inserting a local queued row first and then swapping in the
 * server's copy. It runs channel actions such as mute, ignore, spam, leave and mark-as-read, and
 * passes UI events out through SharedFlows. Selection mode is shared state: the isReversed flag
 * plus the messages list. Each change to it rebuilds the items.
 */
package ru.galnelio.osnova.mvvm.model

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.contentResolver.FileContentResolver
import ru.galnelio.core_utils.datetime.ktx.isSameDay
import ru.galnelio.core_utils.types.string.ktx.md5
import ru.galnelio.domain_andropov.usecase.ValidateFileSizeUseCase
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.osnova.R
import ru.galnelio.osnova.adapter.ItemsManager
import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.db.entities.DBMessengerMessage
import ru.galnelio.osnova.db.pojo.MessengerChannelPOJO
import ru.galnelio.osnova.db.pojo.MessengerMessagePOJO
import ru.galnelio.osnova.exception.ServiceException
import ru.galnelio.osnova.ext.MessageHelper
import ru.galnelio.osnova.messenger.MessengerUseCase
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.messenger.Messenger
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.mvvm.model.checkAndUpdatePlusMode as updatePlusMode
import ru.galnelio.osnova.mvvm.model.onMediaSelected as validateAndUpload
import ru.galnelio.osnova.provider.MediaOptionsNavDirectionsProvider
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.Attach
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.sdk.model.results.ChannelResult
import ru.galnelio.osnova.sdk.model.results.MessageResult
import ru.galnelio.osnova.sdk.model.results.MessagesResult
import ru.galnelio.osnova.storage.MessengerRepository
import ru.galnelio.osnova.usecase.subsite.GetCachedSubsiteUseCase
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.view.listitem.ChatDateListItem
import ru.galnelio.osnova.view.listitem.ChatDividerNewContentListItem
import ru.galnelio.osnova.view.listitem.ChatMessageListItem
import ru.galnelio.osnova.view.listitem.ChatSystemMessageListItem
import ru.galnelio.osnova.view.widget.fileitem.FileUploader
import ru.galnelio.feature_text_parser_api.model.Hyperlink
import ru.galnelio.osnova.ktx.openLinkRespectingSettings
import ru.galnelio.osnova.view.listitem.FileListItem
import ru.galnelio.osnova.view.widget.notification.InAppToastView
import timber.log.Timber

/**
 * Instances come from Factory with the chat's channelId; snackbar, navigation and screen-hit calls
 * are forwarded to the injected delegates through Kotlin class delegation.
 */
class MessengerChatModel @AssistedInject constructor(
    @Assisted val channelId: String,
    @ApplicationContext internal val context: Context,
    networkManager: NetworkManager,
    private val messengerRepository: MessengerRepository,
    private val messengerUseCase: MessengerUseCase,
    private val fileUploader: FileUploader,
    private val coroutineScope: CoroutineScope,
    internal val auth: Auth,
    internal val getCachedSubsiteUseCase: GetCachedSubsiteUseCase,
    private val api: API,
    private val gson: Gson,
    private val json: Json,
    private val messenger: Messenger,
    internal val fileContentResolver: FileContentResolver,
    snackbarDelegate: SnackbarDelegate,
    internal val validateFileSizeUseCase: ValidateFileSizeUseCase,
    internal val mediaOptionsNavDirectionsProvider: MediaOptionsNavDirectionsProvider,
    navigationEventBus: NavigationEventBus,
    screenHitDelegate: ScreenHitDelegate,
) : BaseViewModel(), SnackbarDelegate by snackbarDelegate, NavigationEventBus by navigationEventBus,
    ScreenHitDelegate by screenHitDelegate {

    /**
     * Like the other MutableSharedFlow fields here, this one has no replay and no buffer. An emit
     * with no collector is dropped, and an emit with collectors suspends until each of them has
     * taken the value, so events sent before the UI starts collecting are lost.
     */
    val draftTextFlow = MutableSharedFlow<String>()
    val replyIdFlow = MutableSharedFlow<String>()

    /**
     * sendMessage emits true here as soon as a send passes its empty check, even when the send is
     * then put off because uploads are still running.
     */
    val attachFlow = MutableSharedFlow<Boolean>()

    /**
     * Emitted with true after every FileUploader update, after an upload is cancelled from a file
     * item, and when sendMessage stops because this chat's uploads are not finished.
     */
    val queueFlow = MutableSharedFlow<Boolean>()

    /**
     * Most emits carry a string resource id; emitError can also pass a message taken from the
     * error.
     */
    val toastFlow = MutableSharedFlow<InAppToastView.Data>()

    /**
     * Only actionSendTypingEvent uses this job, and it cancels the previous one first, so at most
     * one of its typing requests is in flight; onTyping launches separately and is not tracked
     * here.
     */
    private var typingJob: Job? = null
    /**
     * actionMarkAsRead cancels the pending job before starting a new one, so the latest timestamp
     * wins when calls come in quick succession.
     */
    private var markAsReadJob: Job? = null
    /**
     * Selection mode flag. When true, a long click does nothing, a tap selects or deselects a
     * message, and every message item is rebuilt with the flag so it can draw itself as
     * selectable.
     */
    private var isReversed: Boolean = false

    /**
     * Set only by actionMessageReply, from the database copy of the message; it stays null when
     * that id is not stored.
     */
    var replyTo: MessengerMessagePOJO? = null
        private set

    /**
     * Messages picked in selection mode, in the order they were picked. A long click adds the
     * first one, onMessageSelect toggles later ones, and resetState clears the list. Its size is
     * written to pageLive after each change.
     */
    val messages: MutableList<MessengerMessagePOJO> = ArrayList()
    /**
     * Groups this chat's uploads in FileUploader as their relationHash. It is derived from the
     * channel id alone, so a new model for the same channel finds the same queued files. For
     * channelId "42" it is the md5 of "MESSAGE42".
     */
    internal val cacheKey: String = "MESSAGE${channelId}".md5()

    /**
     * The callback reaches dataLoader only when onRetry is invoked, after construction, so it does
     * not matter that dataLoader is declared further down.
     */
    private val itemsManager: InternalItemsManager =
        InternalItemsManager(object : ItemsManagerCustomCallback() {
            override fun onRetry() {
                dataLoader.refresh()
            }

            override fun onUnreadCountChanged(count: Int) {
                unreadCountLive.postValue(count)
            }
        })

    /**
     * Callbacks for the attachment queue items. Cancelling or deleting both stop the upload and
     * emit queueFlow so the queue is redrawn. retry looks the file up again by id and restarts its
     * upload only if FileUploader still has it.
     */
    internal val fileListItemListener = object : FileListItem.Listener {
        fun retry(id: String) {
            viewModelScope.launch(Dispatchers.IO) {
                fileUploader.findFile(id)?.let { fileUploader.startUpload(it) }
            }
        }

        override fun onAction(id: String) {
            viewModelScope.launch(Dispatchers.IO) {
                fileUploader.cancelUpload(id)
                queueFlow.emit(true)
            }
        }

        fun delete(id: String) {
            viewModelScope.launch(Dispatchers.IO) {
                fileUploader.cancelUpload(id)
                queueFlow.emit(true)
            }
        }

        fun update(id: String) {}
    }

    /**
     * Constructing the loader already requests the channel from the API when the device is online;
     * see DataLoader's init.
     */
    private val dataLoader = DataLoader(
        viewModelScope,
        networkManager,
        channelId,
        messengerRepository,
        api
    )
    /**
     * Receives the constructor's channelId once, in init; dataLoaderLive maps it to the loader's
     * DataLoaderData, so the chains below start only when the UI observes them.
     */
    private val channelIdLive = MutableLiveData<String>()
    private val dataLoaderLive = channelIdLive.map { loadData(it) }
    /**
     * The server-side channel id (idOriginal) resolved by DataLoader. It stays null until
     * loadChannel has succeeded and something observes the LiveData built on it. Until then
     * leaveChannel, the spam, mute, accept and remove actions and mark-as-read all return without
     * doing anything.
     */
    private val channelIdSource = dataLoader.getChannelIdLive()

    // Flow and live
    val listItemsLive: LiveData<List<ListItem>> =
        dataLoaderLive.switchMap { it.messagesItems }.switchMap { list -> mapListItems(list) }
    /**
     * Filled by the source added in init; null channel emissions never reach it.
     */
    val channelLive = MediatorLiveData<MessengerChannelPOJO>()

    /**
     * Posted from notifyUnreadCount, so it can change from any thread; starts at 0 before any
     * items are built.
     */
    val unreadCountLive = MutableLiveData(0)

    /**
     * Carries a state only for the first page loaded into an empty list, which lets the screen
     * show a full-screen refresh instead of the footer.
     */
    val refreshStateLive: LiveData<NetworkState> = dataLoaderLive.switchMap { it.refreshState }
    /**
     * mapNetworkState runs once per DataLoaderData. It sets the footer from the network state
     * current at that moment, and the returned LiveData then passes on later states unchanged.
     */
    val networkStateLive: LiveData<NetworkState> = dataLoaderLive.switchMap { mapNetworkState(it) }

    /**
     * The action codes emitted in this class are 1 after a reply target is chosen and 2 after
     * leaving the channel or marking it as spam.
     */
    val startActionFlow = MutableSharedFlow<StartAction>()
    /**
     * Receives the text built by actionMessagesTextCopy, which joins lines with <br> tags.
     */
    val copyFlow = MutableSharedFlow<String>()
    val deleteFlow = MutableSharedFlow<String>()

    /**
     * Holds the number of selected messages; resetState posts 0.
     */
    val pageLive = MutableLiveData<Int>()

    val commandFlow = MutableSharedFlow<String>()
    val muteFlow = MutableSharedFlow<Pair<String, Int>>()

    val listItemsState = MutableStateFlow<List<ListItem>>(listOf())

    /**
     * Emitted only when onAttachClick finds no file queued for this chat.
     */
    val attachClickFlow = MutableSharedFlow<Boolean>()

    val loadingFlow = MutableStateFlow<Boolean>(false)

    /**
     * Runs after every field above is initialised. setting channelIdLive.value uses
     * LiveData.setValue, which requires the main thread, so the model has to be created there.
     */
    init {
        itemsManager.setFooterState(0)
        channelIdLive.value = channelId
        // Each non-null channel from the database first updates the manager's last-read time, then
        // the public channelLive. When readBeforeTime is missing, the current time is used. No
        // message is older than "now", so the unread count drops to 0 and no divider is placed.
        channelLive.addSource(dataLoaderLive.switchMap { it.channel }) {
            if (it != null) {
                val dataLastRead = it.settings?.readBeforeTime ?: System.currentTimeMillis()
                itemsManager.setLastReadTime(dataLastRead)
                channelLive.value = it
            }
        }

        // Listen for file upload changes
        viewModelScope.launch(Dispatchers.IO) {
            // Collects on Dispatchers.IO for the model's whole lifetime. Each upload update is
            // handed to a new FileItemsCollector built on this model, and queueFlow is then
            // pinged.
            fileUploader.sharedUpdates.collect {
                FileItemsCollector(this@MessengerChatModel).emit(it)
                queueFlow.emit(true)
            }
        }
    }

    /**
     * setMessages rebuilds items synchronously; getItemsLive then posts them and returns the
     * distinct LiveData that switchMap will follow.
     */
    private fun mapListItems(list: List<MessengerMessagePOJO>): LiveData<List<ListItem>> {
        itemsManager.setMessages(list)
        return itemsManager.getItemsLive()
    }

    /**
     * Footer codes: FAILED gives 1, RUNNING gives 2, anything else gives 0. For example, 30 loaded
     * messages with a RUNNING state give footer 2, while an empty list always gives 0. The items
     * are posted again so the footer change shows.
     */
    private fun mapNetworkState(it: DataLoader.DataLoaderData): LiveData<NetworkState> {
        // Если список не пустой - показываем только верхнюю загрузку
        if (!it.messagesItems.value.isNullOrEmpty()) {
            itemsManager.setFooterState(
                when (it.networkState.value?.status) {
                    NetworkState.Status.FAILED -> {
                        1
                    }
                    NetworkState.Status.RUNNING -> {
                        2
                    }
                    else -> {
                        0
                    }
                }
            )
        } else {
            itemsManager.setFooterState(0)
        }
        itemsManager.refreshItemsLive()
        return it.networkState
    }

    /**
     * Always passes the constructor's channelId. Because DataLoader already holds that id,
     * setChannelId returns its existing DataLoaderData without reloading.
     */
    private fun loadData(it: String): DataLoader.DataLoaderData {
        return dataLoader.setChannelId(channelId)
    }

    /**
     * Null and ignored channels are skipped. The work is done by the top-level
     * checkAndUpdatePlusMode extension, imported as updatePlusMode. Without the alias, the call
     * would resolve to this member and call itself. Failures are only logged.
     */
    fun checkAndUpdatePlusMode(it: MessengerChannelPOJO?) {
        when {
            it == null -> return
            it.isIgnored -> return
            else -> viewModelScope.launch(Dispatchers.IO) {
                try {
                    updatePlusMode(it)
                } catch (e: Throwable) {
                    Timber.e(e)
                }
            }
        }
    }

    /**
     * Each call gets a fresh random id. Paths that FileUploader.isImagePath accepts upload as
     * FILE_IMAGE, and anything else as FILE_VIDEO. The cacheKey relation is what lets sendMessage
     * find these files later.
     */
    internal fun uploadFile(file: File) {
        val uid = UUID.randomUUID().toString()
        val type = FileUploader.isImagePath(file.path)
        val uploadType = if (type) {
            FileUploader.Type.FILE_IMAGE
        } else {
            FileUploader.Type.FILE_VIDEO
        }
        val fileData = FileUploader.FileData(
            id = uid,
            file = file,
            link = null,
            fileUrl = null,
            relationHash = cacheKey,
            type = uploadType
        )
        fileUploader.startUpload(fileData)
    }

    /**
     * Items are rebuilt from the loader's current message list so each message item gets the new
     * flag. If that list has not loaded yet, setMessages(null) leaves the items as they were.
     */
    internal fun toggleReversed() {
        isReversed = !isReversed
        itemsManager.setMessages(dataLoader.getDataLoaderData().messagesItems.value)
        itemsManager.refreshItemsLive()
    }

    /**
     * Returns 0 when auth has no subsite id; notifyUnreadCount compares message authors against
     * this value.
     */
    private fun dataLoaderUserId(): Int {
        return auth.subsiteId ?: 0
    }

    fun isReversedState(): Boolean {
        return isReversed
    }

    /**
     * The result comes from dataLoader.canLoad alone, which also starts a page load when none is
     * running and the device is online.
     */
    fun canLoadPage(itemCount: Int): Boolean {
        return dataLoader.canLoad()
    }

    /**
     * Leaves selection mode. It flips isReversed rather than setting it, so it has to be called
     * only while selection mode is on, as onMessageSelect does when the last message is
     * deselected.
     */
    fun resetState() {
        pageLive.postValue(0)
        messages.clear()
        toggleReversed()
    }

    /**
     * Works with the resolved server id. After the use case succeeds, the built items are cleared
     * and StartAction(2) is emitted. Any failure ends in a toast, with messenger_leave_error as
     * the fallback text.
     */
    fun leaveChannel() {
        val channel = channelIdSource.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                messengerUseCase.leaveChannel(channel)
                itemsManager.setMessages(listOf())
                startActionFlow.emit(StartAction(2))
            } catch (e: Throwable) {
                emitError(e, R.string.messenger_leave_error)
            }
        }
    }

    // What the input view's buttons (unnamed/MessageEnterClickListener) read and call.
    val selectedMessage: MessengerMessagePOJO? get() = replyTo
    val channel: LiveData<MessengerChannelPOJO> get() = channelLive
    /** False while the chat is blocked (ignored or banned), as the fragment's blockedMode shows it. */
    val isChatEnabled: Boolean get() = channelLive.value?.let { !it.isIgnored && !it.isBanned } ?: true

    /**
     * actionChannelIgnore flips the current ignore state, so this unblocks only when the loaded
     * channel is ignored.
     */
    fun unblock() = actionChannelIgnore()

    /** Null drops this chat's queued attachments; a uri attaches that media. */
    fun setAttachedMedia(uri: Uri?) {
        if (uri == null) fileUploader.clearRelation(cacheKey) else onMediaSelected(uri)
    }

    /** The input's Plus button (shown to users who may not write here without Plus). */
    fun onActionClick() {
        // Navigates on the main dispatcher to the Plus screen with no arguments.
        viewModelScope.launch { navigate(ScreenData.ById(R.id.plusFragment, null)) }
    }

    /** Tells the other members that the user is typing (the input view throttles the calls). */
    fun onTyping() = viewModelScope.launch(Dispatchers.IO) { messengerUseCase.sendTyping(channelId) }

    /**
     * Refuses a new attachment while FileUploader counts any file under this chat's cacheKey, and
     * shows attach_wait_upload instead.
     */
    fun onAttachClick() {
        if (fileUploader.countByRelation(cacheKey) > 0) {
            viewModelScope.launch { toastFlow.emit(InAppToastView.Data(R.string.attach_wait_upload)) }
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                attachClickFlow.emit(true)
            }
        }
    }

    /**
     * Deletes only the local queued row by its message id; no request goes to the server.
     */
    fun removeQueueMessage(it: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                messengerRepository.messengerDao.deleteMessage(it)
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Run data loader update
     */
    fun refreshMessages() {
        dataLoader.refresh()
    }

    /**
     * Resends a stored message that is still queued. It runs in the injected coroutineScope, not
     * viewModelScope, so its lifetime follows that scope. It uses the channel, text, reply id and
     * media saved in the row, with a new timestamp. On success the queued row is replaced by the
     * server's message; any failure sets the row's queue status to -1.
     */
    fun sendReplacingMessage(messageReplaceId: String) =
        coroutineScope.launch(Dispatchers.IO) {
            try {
                val message: MessengerMessagePOJO = messengerRepository.messengerDao.getMessage(messageReplaceId) ?: return@launch
                val subsiteId = message.channel?.id ?: ""
                val timestamp = System.currentTimeMillis()
                val attachesJson = message.inAppMedia
                val to = message.replyTo?.id
                // A reply id stored on the row selects the API overload that takes the reply id;
                // otherwise the plain overload is called.
                val promise = if (!to.isNullOrEmpty()) {
                    api.methodsV2()
                        .messengerSendMessage(
                            subsiteId,
                            to,
                            message.text ?: "",
                            timestamp,
                            timestamp,
                            attachesJson
                        )
                } else {
                    api.methodsV2()
                        .messengerSendMessage(
                            subsiteId,
                            message.text ?: "",
                            timestamp,
                            timestamp,
                            attachesJson
                        )
                }
                val result = promise.result as MessageResult?
                if (result != null) {
                    messengerRepository.updateQueuedMessage(
                        messageReplaceId,
                        result.message,
                    )
                }
            } catch (e: Throwable) {
                messengerRepository.messengerDao.setMessageQueueStatus(messageReplaceId, -1)
            }
        }

    /**
     * Launches on IO and returns the Job. Order matters: attachFlow is emitted first, the upload
     * check follows, and only then is the local row inserted. The request goes out last. A send
     * with unfinished uploads does nothing else and has to be triggered again by the caller.
     */
    fun sendMessage(replyId: String?, message: String) =
        viewModelScope.launch(Dispatchers.IO) {
            // Останавливаем если список файлов пустой и текст пустой
            if (fileUploader.countByRelation(cacheKey) == 0 && message.isEmpty()) return@launch

            attachFlow.emit(true)

            // When any file for this chat is still uploading, only a queue refresh is emitted and
            // the text is not stored anywhere here.
            if (!fileUploader.isRelationFinished(cacheKey)) {
                queueFlow.emit(true)
                return@launch
            }

            val attaches = fileUploader.getRelationJson(cacheKey)
            val timestamp = System.currentTimeMillis()
            // The send time in milliseconds, as a string, serves as the temporary id of the local
            // row until the server answers.
            val randomId = "$timestamp"

            try {
                // The reply target is read from the database, so a reply id that is not stored
                // gives no reply embed.
                val replyMessage = when {
                    replyId.isNullOrEmpty() -> null
                    else -> messengerRepository.messengerDao.getMessage(replyId)
                }

                // attaches is a list of JSON strings for the uploaded files; it is serialised as a
                // whole here and parsed item by item into Attach further down.
                val attachesJson = gson.toJson(attaches)

                // Channel as Embed
                val embedChannel = Embeds.MessengerChannel(
                    channelId,
                    channelLive.value?.idOriginal,
                    channelLive.value?.type
                )

                // Authors subsite stuff
                val subsite = auth.subsiteId.toString()

                // Replyto as Embed
                val embedReplyTo = if (replyMessage != null && !replyMessage.messageId
                        .isNullOrEmpty()
                ) {
                    // Built only when the stored reply has a non-empty messageId; the media count
                    // falls back to 0.
                    Embeds.MessengerReplyTo(
                        replyMessage.messageId,
                        replyMessage.type,
                        replyMessage.author?.id,
                        replyMessage.author?.title,
                        replyMessage.status,
                        replyMessage.text,
                        replyMessage.removed,
                        replyMessage.media?.size ?: 0
                    )
                } else null

                // Add immediately message to repository
                val dbMessage = DBMessengerMessage(
                    messageId = randomId,
                    status = -1,
                    authorId = subsite,
                    text = message,
                    replyTo = embedReplyTo,
                    dtCreated = timestamp,
                    channel = embedChannel,
                    inAppStatus = 1,
                    inAppMedia = attachesJson
                )
                // The relation is cleared before the request, so the attachments leave the input
                // queue; their data now lives in attachesJson and the local row.
                fileUploader.clearRelation(cacheKey)
                // Marks the chat read up to the send time, but only once the server id is known;
                // actionMarkAsRead itself skips times not later than readBeforeTime.
                if (channelIdSource.value != null) {
                    actionMarkAsRead(System.currentTimeMillis())
                }

                val attachesList =
                    attaches.map { gson.fromJson(it, Attach::class.java) }
                // Inserting the row with its attachments makes the message appear at once through
                // the messages LiveData, before the server replies.
                messengerRepository.messengerDao.insertAll(null, listOf(dbMessage), messengerRepository.convertAttachments(randomId, attachesList), null)

                val promise = when {
                    !replyId.isNullOrEmpty() -> api.methodsV2()
                        .messengerSendMessage(
                            channelId,
                            replyId,
                            message,
                            timestamp,
                            timestamp,
                            attachesJson
                        )
                    else -> api.methodsV2()
                        .messengerSendMessage(
                            channelId,
                            message,
                            timestamp,
                            timestamp,
                            attachesJson
                        )
                }
                // If message accepted successfully
                val messageResult = promise.result as MessageResult?
                val messageTmpId = messageResult?.idTmp
                // The server's idTmp, when present, names the queued row to replace; otherwise the
                // local timestamp id is used.
                val messageId = messageResult?.message
                if (messageId != null) {
                    val randomIdPromise = messageTmpId?.toString() ?: randomId
                    messengerRepository.updateQueuedMessage(randomIdPromise, messageId)
                }
            } catch (e: Throwable) {
                // Any failure, from the database or the request, sets the queued row's status to
                // -1.
                messengerRepository.messengerDao.setMessageQueueStatus(randomId, -1)
            }
        }

    /**
     * Needs the resolved server id; failures are swallowed, so the caller learns nothing either
     * way.
     */
    fun actionChannelAccept() = viewModelScope.launch(Dispatchers.IO) {
        val channel = channelIdSource.value ?: return@launch
        try {
            messengerUseCase.acceptChannel(channel)
        } catch (e: Throwable) {
            // Errors are ignored
        }
    }

    /**
     * Unlike mute, spam and leave, this uses the constructor's channelId. The state sent is the
     * opposite of the loaded isIgnored. When no channel is loaded, the value is false, so
     * ignoreChannel(channelId, true) is sent.
     */
    fun actionChannelIgnore() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val value = channelLive.value?.isIgnored == true
                messengerUseCase.ignoreChannel(channelId, !value)
            } catch (e: Throwable) {
                emitError(e, R.string.error_unknown)
            }
        }
    }

    fun actionChannelMarkSpam(id: Int? = null) {
        // The channel id is used as the subsite id to mute
        val subsiteId = runCatching { channelId.toInt() }.getOrNull()
        val channel = channelIdSource.value ?: return

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // StartAction(2) is emitted after the spam call whether or not it reports success;
                // the mute and the clearing of items happen only when it does and the id is
                // numeric.
                val marked = messengerUseCase.markChannelAsSpam(id, channel)

                if (marked && subsiteId != null) {
                    api.methodsV2().muteSubsite(subsiteId, "mute")
                    itemsManager.setMessages(listOf())
                }

                startActionFlow.emit(StartAction(2))
            } catch (e: Throwable) {
                emitError(e, R.string.error_unknown)
            }
        }
    }

    /**
     * Sends the opposite of the loaded isMuted, so an unloaded channel counts as not muted and
     * gets muted.
     */
    fun actionChannelMute() {
        val channel = channelIdSource.value ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val value = channelLive.value?.isMuted == true
                messengerUseCase.muteChannel(channel, !value)
            } catch (e: Throwable) {
                emitError(e, R.string.error_unknown)
            }
        }
    }

    /**
     * When readBeforeTime is unknown, 0 is used, so any timestamp passes. Example: readBeforeTime
     * 500 with timestamp 450 returns at once, while 600 sends the request. A chat with unread
     * messages lowers the global messenger counter by exactly one, however many messages it had.
     */
    fun actionMarkAsRead(timestamp: Long) {
        val dataLastReadTime = channelLive.value?.settings?.readBeforeTime ?: 0L
        // Skip if message time less then last read
        if (timestamp <= dataLastReadTime) {
            return
        }

        markAsReadJob?.cancel()
        markAsReadJob = viewModelScope.launch(Dispatchers.IO) {
            val channel = channelIdSource.value ?: return@launch
            try {
                messengerUseCase.markAsRead(timestamp, channel)
                if ((channelLive.value?.unreadCount ?: 0) > 0) {
                    val unreadCount = messenger.counter.value
                    messenger.setCounter(unreadCount - 1)
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * replyTo is set to null when the id is not stored, and StartAction(1) is emitted in both
     * cases; failures are swallowed.
     */
    fun actionMessageReply(id: String) = viewModelScope.launch(Dispatchers.IO) {
        try {
            val messageList = ArrayList<MessengerMessagePOJO>()
            val message: MessengerMessagePOJO? = messengerRepository.messengerDao.getMessage(id)
            if (message != null) {
                messageList.add(message)
            }
            replyTo = messageList.firstOrNull()
            startActionFlow.emit(StartAction(1))
        } catch (e: Throwable) {
            // Errors are ignored
        }
    }

    /**
     * Remove messages from chat
     *
     * @param messages is messages id
     */
    fun actionMessagesRemove(messages: List<String>) = viewModelScope.launch(Dispatchers.IO) {
        // Needs the resolved server id; failures are only logged.
        val channel = channelIdSource.value ?: return@launch
        try {
            messengerUseCase.removeMessages(channel, messages)
        } catch (e: Throwable) {
            Timber.e(e)
        }
    }

    // Actions
    fun actionMessagesTextCopy(it: List<MessengerMessagePOJO>) {
        when {
            it.isEmpty() -> return
        }

        val builder = StringBuilder()

        // Initial
        builder.append("")

        var nextName: String? = null

        // Append all messages
        val size = it.size
        for (position in 0 until size) {
            val message = it[position]
            val msg = message.text
            val name = message.author?.title

            when {
                msg.isNullOrEmpty() -> continue
            }

            // Append name once
            when {
                nextName != name -> {
                    builder.append(name).append(":<br>")
                    nextName = name
                }
            }

            // Add text
            builder.append(msg)

            when {
                it.isNotEmpty() && position < size - 1 -> builder.append("<br><br>")
            }
        }

        viewModelScope.launch {
            copyFlow.emit(builder.toString())
        }
    }

    /**
     * Cancelling the previous job means a burst of calls leaves only the latest request running;
     * failures are logged.
     */
    fun actionSendTypingEvent() {
        typingJob?.cancel()
        typingJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                messengerUseCase.sendTyping(channelId)
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * The work is done by the top-level onMediaSelected extension, imported as validateAndUpload.
     * Without the alias, the call would resolve to this member and call itself. Failures are only
     * logged.
     */
    fun onMediaSelected(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                validateAndUpload(uri)
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Builds an OsnovaResultError from the throwable. ServiceException gives its code and message,
     * and HttpException gives the parsed error body. IOException gives a fixed text with code -1.
     * Anything else, or an HTTP body that cannot be parsed, falls back to localizedMessage with
     * code -1. When the final message is null, fallbackMessage is shown instead.
     */
    private suspend fun emitError(e: Throwable, fallbackMessage: Int) {
        val error = when (e) {
            is ServiceException -> {
                val error = OsnovaError(e.error?.code)
                OsnovaResultError(error, e.message)
            }
            is HttpException -> {
                httpError(e)
            }
            is IOException -> {
                val info = OsnovaErrorInfo()
                val error = OsnovaError().also {
                    it.code = -1
                    it.info = info
                }
                OsnovaResultError().also {
                    it.message = ("\u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0438 \u0434\u0430\u043d\u043d\u044b\u0445")
                    it.error = error
                }
            }
            else -> null
        } ?: OsnovaResultError().also {
            it.message = e.localizedMessage
            val info = OsnovaErrorInfo()
            val error = OsnovaError().also { error ->
                error.code = -1
                error.info = info
            }
            it.error = error
        }

        val message = error.message ?: fallbackMessage
        toastFlow.emit(InAppToastView.Data(message))
    }

    /**
     * Reads the HTTP error body as OsnovaResultError using Gson with the default-0 number
     * adapters. IDENTITY naming makes JSON keys match the field names exactly. Retrofit's
     * converter API needs a Retrofit instance, so one is built on the spot. A missing body or any
     * failure while parsing returns null.
     */
    private fun httpError(e: HttpException): OsnovaResultError? {
        return try {
            val errorResponse = e.response()
            val builder = GsonBuilder()
                .registerTypeAdapter(String::class.java, StringAdapter())
                .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create()
            val converterFactory = GsonConverterFactory.create(builder)
            val converter = converterFactory
                .responseBodyConverter(
                    OsnovaResultError::class.java,
                    emptyArray<Annotation>(),
                    Retrofit.Builder().baseUrl("https://test.com").build()
                ) as Converter<ResponseBody, *>
            errorResponse?.raw()?.request?.url.toString()
            val errorBody = errorResponse?.errorBody()
            if (errorBody != null) {
                converter.convert(errorBody) as OsnovaResultError
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * viewModelScope cancels these jobs as well; the explicit cancels stop them right away when
     * the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        markAsReadJob?.cancel()
        typingJob?.cancel()
    }

    /**
     * success() and running() return shared instances, and failed() creates a new one each time;
     * data class equality still compares by status and message.
     */
    data class NetworkState(
        val status: Status,
        val msg: String? = null
    ) {

        enum class Status {
            RUNNING,
            SUCCESS,
            FAILED
        }

        companion object {
            private val successState = NetworkState(Status.SUCCESS)
            private val runningState = NetworkState(Status.RUNNING)

            fun failed(msg: String?) = NetworkState(Status.FAILED, msg)
            fun success() = successState
            fun running() = runningState
        }
    }

    /**
     * Loads one channel and pages of its messages from the API into the database, and exposes
     * database LiveData for them. Nothing is observed until the channel request returns a server
     * id. Posting that id resets the page cursor and starts the first page, and each later page
     * request continues backwards from the cursor.
     */
    class DataLoader(
        private val viewModelScope: CoroutineScope,
        private var networkManager: NetworkManager,
        private var channelId: String,
        private var messengerRepository: MessengerRepository,
        private val api: API,
    ) {

        /**
         * Holds the LiveData for one channel id; a new instance is created only when setChannelId
         * receives a different id.
         */
        data class DataLoaderData(
            val channel: LiveData<MessengerChannelPOJO>,
            val channelState: MutableLiveData<NetworkState> = MutableLiveData(),
            var messagesItems: LiveData<List<MessengerMessagePOJO>>,
            var page: Int = 0,
            val networkState: MutableLiveData<NetworkState> = MutableLiveData(),
            val refreshState: MutableLiveData<NetworkState> = MutableLiveData(),
        )

        /**
         * Last load message date
         */
        private var lastDate: Double? = null
        /**
         * Receives only the idOriginal posted by loadChannel, so while the device is offline it
         * stays empty.
         */
        private val channelIdLive = MutableLiveData<String>()
        /**
         * distinctUntilChanged stops a repeated id from resetting the cursor. The map calls
         * onChannelIdChanged only while something observes this LiveData or a chain built on it.
         */
        private val channelIdSource: LiveData<String> =
            channelIdLive.distinctUntilChanged().map { onChannelIdChanged(it) }
        private var dataLoaderData = DataLoaderData(
            channel = channelIdSource.switchMap { messengerRepository.messengerDao.observeChannel(
                it
            ) }.distinctUntilChanged(),
            messagesItems = channelIdSource.switchMap { getMessagesLive(it) }
        )

        /**
         * The constructor's id equals the stored one, so setChannelId does nothing here and only
         * loadChannel does work.
         */
        init {
            setChannelId(channelId)
            loadChannel()
        }

        /**
         * Does nothing when offline. A channel is saved only when it has a non-empty id, and its
         * idOriginal is then posted, which in turn starts the first message page.
         */
        private fun loadChannel() {
            when {
                !networkManager.isOnline() -> return
            }

            dataLoaderData.channelState.postValue(NetworkState.running())

            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val promise = api.methodsV2().messengerChannel(channelId)
                    val channel = (promise.result as ChannelResult?)?.channel
                    if (channel != null && !channel.id.isNullOrEmpty()) {
                        messengerRepository.saveChannels(listOf(channel), false)
                        channelIdLive.postValue(channel.idOriginal)
                    }

                    dataLoaderData.channelState.postValue(NetworkState.success())
                } catch (e: Throwable) {
                    dataLoaderData.channelState.postValue(NetworkState.failed(e.message))
                }
            }
        }

        /**
         * Clearing lastDate turns the next load into a fresh one; the load is started right away.
         */
        private fun onChannelIdChanged(input: String): String {
            resetLastDate()
            return input
        }

        private fun getMessagesLive(channelId: String): LiveData<List<MessengerMessagePOJO>> {
            return messengerRepository.messengerDao.observeMessages(channelId).distinctUntilChanged()
        }

        private fun getMessagesLiveData(channelId: String): LiveData<List<MessengerMessagePOJO>> {
            return messengerRepository.messengerDao.observeMessages(channelId).distinctUntilChanged()
        }

        /**
         * Loads the next messages page unless a load is running.
         */
        private fun loadMessagesIfNeeded(): Boolean {
            // refreshing and notHasMessages are read before the launch, so the refresh state
            // reflects the list as it was when the load was requested.
            val refreshing = lastDate == null
            val notHasMessages = dataLoaderData.messagesItems.value.isNullOrEmpty()
            // Returns false until a server channel id is known, so no page can load before the
            // channel has been fetched.
            val await = channelIdLive.value ?: return false
            val loadingState = dataLoaderData.networkState.value

            // A load starts only when none is RUNNING and the network is connected, so a failed
            // load is tried again. The return value tells callers whether a load was started.
            if (loadingState?.status != NetworkState.Status.RUNNING && networkManager.isOnline()) {
                dataLoaderData.networkState.postValue(NetworkState.running())
                if (refreshing && notHasMessages) {
                    dataLoaderData.refreshState.postValue(NetworkState.running())
                }

                viewModelScope.launch(Dispatchers.IO) {
                    // During this wait the state is already RUNNING, so repeated calls in that
                    // second return false instead of starting another request.
                    delay(1000)

                    try {
                        // The cursor is in seconds: with no cursor and a current time of 1000500
                        // ms, the request uses 1000.5.
                        val current = lastDate ?: (System.currentTimeMillis() / 1000.toDouble())
                        val promise = api.methodsV2().messengerMessages(await, current)

                        // Fresh load
                        if (lastDate == null) {
                            // A fresh load first deletes the channel's stored messages, so the new
                            // first page replaces what the database held.
                            messengerRepository.messengerDao.deleteChannelMessages(await)
                        }

                        // Append messages
                        val items = (promise.result as MessagesResult?)?.items
                        if (items != null) {
                            // Set last load date
                            val lastItem = items.firstOrNull()
                            // The next page is requested before the first item's creation time. An
                            // empty page (the start of the chat) keeps lastDate, so the pages loaded
                            // so far stay.
                            lastDate = lastItem?.dtCreated ?: lastDate
                            // Insert or replace messages
                            messengerRepository.insertMessages(await, items)
                        }

                        // Show success loaded
                        dataLoaderData.networkState.postValue(NetworkState.success())

                        // Show refresh success
                        if (refreshing && notHasMessages) {
                            dataLoaderData.refreshState.postValue(NetworkState.success())
                        }
                    } catch (e: Throwable) {
                        // Show error
                        dataLoaderData.networkState.postValue(NetworkState.failed(e.message))

                        if (refreshing && notHasMessages) {
                            dataLoaderData.refreshState.postValue(NetworkState.failed(e.message))
                        }
                    }
                }
                return true
            }
            return false
        }

        /**
         * Called from onChannelIdChanged whenever a new server id arrives.
         */
        private fun resetLastDate() {
            lastDate = null
            loadMessagesIfNeeded()
        }

        fun getChannelIdLive(): LiveData<String> = channelIdSource

        fun getDataLoaderData(): DataLoaderData {
            return dataLoaderData
        }

        /**
         * Run again messages loading.
         */
        fun refresh() {
            loadMessagesIfNeeded()
        }

        /**
         * Only a different id creates new LiveData and fetches that channel again. The model
         * always passes the same id, so it gets back the existing instance.
         */
        fun setChannelId(channelId: String): DataLoaderData {
            if (this.channelId != channelId) {
                this.channelId = channelId
                dataLoaderData = DataLoaderData(
                    channel = channelIdSource.switchMap { messengerRepository.messengerDao.observeChannel(
                        it
                    ) }.distinctUntilChanged(),
                    messagesItems = channelIdSource.switchMap { getMessagesLiveData(it) }
                )
                loadChannel()
            }
            return dataLoaderData
        }

        /**
         * Has the side effect of starting a load whenever the result is true.
         */
        fun canLoad(): Boolean {
            return loadMessagesIfNeeded()
        }
    }

    data class StartAction(
        val action: Int,
        val messageIds: List<String>? = null
    ) {

        companion object
    }

    /**
     * Adds the unread-count callback to ItemsManager.Callback; onRetry only defers to the
     * interface's default body.
     */
    abstract class ItemsManagerCustomCallback : ItemsManager.Callback {

        override fun onRetry() {
            super.onRetry()
        }

        abstract fun onUnreadCountChanged(count: Int)
    }

    /**
     * An inner class, because building items needs the outer model's isReversed flag, selected
     * messages, auth and listeners.
     */
    inner class InternalItemsManager(
        private val customCallback: ItemsManagerCustomCallback
    ) : ItemsManager(customCallback) {

        private var items: MutableList<ListItem> = ArrayList()
        /**
         * Long.MAX_VALUE means nothing counts as unread until the channel's readBeforeTime arrives
         * through setLastReadTime.
         */
        private var lastReadTime: Long = Long.MAX_VALUE
        /**
         * Only ever goes from true to false: once a rebuild of a non-empty list places no divider,
         * no later rebuild places one.
         */
        private var showNewDivider = true

        private val itemsLive = MutableLiveData<List<ListItem>>(getItems())

        private val chatMessageListener = object : ChatMessageListItem.Listener {
            // Only outside selection mode: marks this message selected, makes it the first
            // selection, updates the page count and switches selection mode on.
            override fun onMessageLongClick(message: MessengerMessagePOJO, onSelectChanged: (Boolean) -> Unit) {
                if (!isReversed) {
                    onSelectChanged(true)
                    messages.add(message)
                    pageLive.value = messages.size
                    toggleReversed()
                }
            }

            override fun onMessageRemove(messageId: String) {
                removeQueueMessage(messageId)
            }

            override fun onMessageRetrySend(messageId: String) {
                sendReplacingMessage(messageId)
            }

            // Ignored outside selection mode. A message whose id is already selected is removed.
            // Otherwise the loader's current copy with that id is added, when it exists.
            // Deselecting the last message leaves selection mode through resetState.
            override fun onMessageSelect(message: MessengerMessagePOJO, isSelected: Boolean, onSelectChanged: (Boolean) -> Unit) {
                if (!isReversed) {
                    return
                }
                val id = message.messageId
                onSelectChanged(isSelected)
                if (!messages.removeAll { it.messageId == id }) {
                    dataLoader.getDataLoaderData().messagesItems.value
                        ?.find { it.messageId == id }
                        ?.let { messages.add(it) }
                }
                if (messages.isEmpty()) {
                    resetState()
                } else {
                    pageLive.value = messages.size
                }
            }

            override fun onMessageReply(messageId: String) {
                actionMessageReply(messageId)
            }

            override fun onShowMessage(stringRes: Int) {
                viewModelScope.launch { toastFlow.emit(InAppToastView.Data(stringRes)) }
            }

            // Opening goes through openLinkRespectingSettings with the application context; a null
            // url is ignored.
            override fun onLinkClick(url: String?) {
                url?.let { openLinkRespectingSettings(context, it) }
            }

            override fun onLinkLongClick(url: String?) {
                url?.let { viewModelScope.launch { LinkCopyEmitter(this@MessengerChatModel, it)() } }
            }

            override fun onHyperlinkLongClick(link: Hyperlink) {
                viewModelScope.launch { LinkCopyEmitter(this@MessengerChatModel, link.url)() }
            }
        }

        private val mediaLongClickListener =
            ChatMediaLongClickListener(this@MessengerChatModel)

        private fun createChatMessageItem(data: ChatMessageListItem.Data): ChatMessageListItem =
            ChatMessageListItem().also {
                it.data = data
                it.listener = chatMessageListener
                it.mediaLongClickListener = mediaLongClickListener
            }

        override fun getBaseItems(): List<ListItem> {
            return items
        }

        /**
         * postValue is asynchronous, so the new items reach the returned LiveData once the main
         * thread runs the post; the distinct wrapper drops equal lists.
         */
        fun getItemsLive(): LiveData<List<ListItem>> {
            itemsLive.postValue(getItems())
            return itemsLive.distinctUntilChanged()
        }

        /**
         * Force messages update
         */
        fun refreshItemsLive() {
            itemsLive.postValue(getItems())
        }

        fun setLastReadTime(dataReadTime: Long) {
            lastReadTime = dataReadTime
            notifyUnreadCount()
        }

        /**
         * Builds list items from messages or clears them
         *
         * @param messages is array of messages
         */
        fun setMessages(messages: List<MessengerMessagePOJO>?): ItemsManager {

            // Makes sure at most one "new content" divider is placed per rebuild.
            var unreadHasPulled = false

            when {
                // A null list leaves the items unchanged; an empty list clears them.
                messages == null -> return this
            }

            when {
                messages.isEmpty() -> items.clear()
                else -> {
                    val listItems = ArrayList<ListItem>()
                    val size = messages.size

                    for (position in 0 until size) {
                        val item = messages[position]
                        // Each message is compared with the one after it in list order; the last
                        // message has no neighbour.
                        val nextItem = when {
                            position < size - 1 -> messages[position + 1]
                            else -> null
                        }
                        // The next author's id as text, or "null" for the last message. It is
                        // compared with this message's author id to decide whether the author and
                        // date can be hidden.
                        val authorId = nextItem?.author?.id.toString()
                        val nextItemDateStampCreated = nextItem?.dtCreated ?: 0L
                        val currentItemDateStampCreated = item.dtCreated ?: 0L

                        // With no next message, the pair counts as the same day, so no date item
                        // is added after the last message.
                        val isSameDefaultDay = nextItemDateStampCreated == 0L
                        val isSameDatePeriod = when {
                            isSameDefaultDay -> true
                            else -> isSameDay(nextItemDateStampCreated, currentItemDateStampCreated)
                        }
                        val isSelf = auth.isCurrentSubsite(item.authorId)
                        // Example: two media-free messages in a row from the same author on the
                        // same day give false for both show flags on the first one. A message with
                        // media, a different next author or a day change keeps them true.
                        val listItem: ListItem = when {
                            item.isMessage -> {
                                // True only in selection mode for messages present in the outer
                                // selected list.
                                val afterStarAction =
                                    isReversed && (this@MessengerChatModel.messages.find { stars -> stars.messageId == item.messageId } != null)

                                // Прячем автора сообщения если следующее сообщение от этого-же автора
                                // Разделитель дат мешает, прячем и его
                                createChatMessageItem(
                                    ChatMessageListItem.Data(
                                        item,
                                        afterStarAction,
                                        isReversed,
                                        !(authorId == item.author?.id && isSameDatePeriod && item.media
                                            .isNullOrEmpty()),
                                        !(authorId == item.author?.id && isSameDatePeriod && item.media
                                            .isNullOrEmpty()),
                                        isSelf
                                    )
                                )
                            }
                            else -> {
                                // Parse
                                val spanned = MessageHelper.buildSystemMessageData(
                                    json, item.type, item.paramsJson, true
                                )
                                // Messages that are not plain messages become system items, with
                                // text and avatar parsed from their type and params.
                                ChatSystemMessageListItem(
                                    item.messageId,
                                    item.type,
                                    spanned?.text,
                                    spanned?.avatar
                                )
                            }
                        }

                        // Item
                        listItems.add(listItem)
                        // If item last date created differents
                        when {
                            // The date item is added after the message that ends a day, using that
                            // message's own time.
                            !isSameDatePeriod -> listItems.add(
                                ChatDateListItem(item.dtCreated ?: 0L)
                            )
                            else -> Unit
                        }
                        val dateCreate: Long = item.dtCreated ?: 0L
                        val nextDateCreate: Long? = nextItem?.dtCreated
                        // Example: lastReadTime 500 and times 700, 600, 400 put the divider after
                        // 600, the first message newer than 500 whose next message is not. A list
                        // in the order 400, 600, 700 gets none, because the last message's missing
                        // neighbour counts as Long.MAX_VALUE.
                        if (showNewDivider && !unreadHasPulled && dateCreate > lastReadTime && (nextDateCreate
                                ?: Long.MAX_VALUE) <= lastReadTime
                        ) {
                            unreadHasPulled = true
                            val data = item.dtCreated ?: dateCreate
                            listItems.add(ChatDividerNewContentListItem(data))
                        }
                    }

                    when {
                        !unreadHasPulled -> showNewDivider = false
                    }

                    // Only the list is replaced; the LiveData sees it on the next getItemsLive or
                    // refreshItemsLive call.
                    items = listItems
                }
            }

            // Notify on chat unread count changed
            notifyUnreadCount()
            return this
        }

        /**
         * Counts only plain message items newer than lastReadTime whose author is not the current
         * subsite id (or 0 when signed out); system, date and divider items never count. The
         * callback posts the result to unreadCountLive.
         */
        private fun notifyUnreadCount() {
            customCallback.onUnreadCountChanged(
                items.count {
                    when {
                        it !is ChatMessageListItem -> false
                        else -> {
                            val sendTime = it.data.message?.dtCreated ?: 0L
                            sendTime > lastReadTime
                                && it.data.message?.authorId != dataLoaderUserId()
                        }
                    }
                }
            )
        }
    }

    /**
     * Hilt builds the model through this interface, with channelId passed in as the assisted
     * argument.
     */
    @AssistedFactory
    fun interface Factory {
        fun create(channelId: String): MessengerChatModel
    }

    companion object
}
