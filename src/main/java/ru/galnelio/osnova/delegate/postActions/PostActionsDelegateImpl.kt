/*
 * Turns post-menu actions into side effects: loading the entry through EntryUseCase, toggling
 * favorites, removing posts, navigating, and pushing results back to the screen. Most actions run
 * in coroutines on the injected scope. Results leave in one of two ways: through five shared flows
 * that the host collects via the observe methods, or through the attached Callback as snackbar
 * elements and status calls. The host should collect the flows and attach a callback before
 * triggering actions, since the flows keep no replay and a null callback drops results. Removal
 * takes two steps: toggleFavorite emits warning data, and confirmRemovePost acts on the chosen
 * dialog button.
 */
package ru.galnelio.osnova.delegate.postActions

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.net.Uri
import android.os.Build
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.extentions.booleanOrFalse
import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarIconElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarTextElement
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.text.Text
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramAction
import ru.galnelio.feature_post_menus.sourceBottomSheet.PostSourceTelegramState
import ru.galnelio.feature_post_menus.summaryBottomSheet.model.PostSummaryParam
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.delegate.postActions.model.RemovePostWarningData
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.mvvm.fragment.donatedReactions.model.DonatedReactionsFragmentParam
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.provider.PostEditorNavDirectionsProvider
import ru.galnelio.osnova.sdk.enums.FaveType
import ru.galnelio.osnova.usecase.FaveUseCase
import ru.galnelio.osnova.usecase.entry.EntryUseCase
import ru.galnelio.osnova.usecase.entry.RemovePostUseCase
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.usecase.valueOrNull
import ru.galnelio.osnova.db.pojo.EntryPOJO
import ru.galnelio.osnova.util.helper.ShareHelper

/**
 * Every asynchronous action is launched on the injected coroutineScope, so cancelling that scope
 * also drops any lookups, navigation or emissions still pending.
 */
class PostActionsDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val auth: Auth,
    private val removePostUseCase: RemovePostUseCase,
    private val postEditorNavDirectionsProvider: PostEditorNavDirectionsProvider,
    private val navigationEventBus: NavigationEventBus,
    private val entryUseCase: EntryUseCase,
    private val faveUseCase: FaveUseCase
) : PostActionsDelegate {
    /**
     * Each MutableSharedFlow here is built with defaults, so there is no replay and no buffer. A
     * value emitted while nothing collects is lost, and emit suspends until every active collector
     * has taken it. This flow carries the links built by shareToTelegram and subscribeToAuthor.
     */
    private val telegramLinkEvents = MutableSharedFlow<String>()
    private val telegramLinkFlow = telegramLinkEvents

    /**
     * Filled only by toggleFavorite; it carries the same data type that confirmRemovePost later
     * receives.
     */
    private val removePostWarningEvents = MutableSharedFlow<RemovePostWarningData>()
    private val removePostWarningFlow = removePostWarningEvents

    /**
     * Carries the raw post URL emitted by unsubscribeFromAuthor.
     */
    private val shareViaEvents = MutableSharedFlow<String>()
    private val shareViaFlow = shareViaEvents

    /**
     * Carries the channel shortname state found by hidePost.
     */
    private val telegramStateEvents = MutableSharedFlow<PostSourceTelegramState>()
    private val telegramStateFlow = telegramStateEvents.asSharedFlow()

    /**
     * Carries the summary parameters built by reportPost.
     */
    private val summaryEvents = MutableSharedFlow<PostSummaryParam>()
    private val summaryFlow = summaryEvents.asSharedFlow()

    /**
     * Stays null until attachCallback is called. While it is null, every callback?.… call below
     * does nothing, so snackbars and status updates are silently lost.
     */
    private var callback: PostActionsDelegate.Callback? = null

    /**
     * Declared as an extension member, so it can only be called with a PostActionsDelegate
     * receiver in scope. Passing null detaches the current callback.
     */
    override fun PostActionsDelegate.attachCallback(callback: PostActionsDelegate.Callback?) {
        this@PostActionsDelegateImpl.callback = callback
    }

    /**
     * Delivers the RemovePostWarningData emitted by toggleFavorite.
     */
    override fun observeMessages(): Flow<RemovePostWarningData> = removePostWarningFlow

    override fun observeDialogs(): Flow<PostSummaryParam> = summaryFlow

    /**
     * Delivers the Telegram links from shareToTelegram and subscribeToAuthor.
     */
    override fun observeErrors(): Flow<String> = telegramLinkFlow

    /**
     * Delivers the plain post URLs emitted by unsubscribeFromAuthor.
     */
    override fun observeFavorites(): Flow<String> = shareViaFlow

    /**
     * Delivers the channel states emitted by hidePost.
     */
    override fun observeActions(): Flow<PostSourceTelegramState> = telegramStateFlow

    override fun editPost(id: Int) {
        // A logged-out user gets navigationEventBus.close() and nothing else; no coroutine is
        // launched.
        if (!auth.isLoggedIn) {
            navigationEventBus.close()
            return
        }

        coroutineScope.launch {
            // The post id is passed as the third argument, with zeros in the first two.
            // bookmarkPost passes its id in the first position instead.
            val directions = postEditorNavDirectionsProvider.buildEditorDirections(0, 0, id)
            navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
        }
    }

    override fun hidePost(id: Int) {
        coroutineScope.launch {
            val params = EntryUseCase.Params(contentId = id, forceRefresh = false)
            val result = entryUseCase(params)
            val entryPOJO = result.valueOrNull as? EntryPOJO
            val author = entryPOJO?.author ?: return@launch
            // Nothing is emitted if the lookup fails, the value is not an EntryPOJO, the author is
            // missing, or the author has no tgChannelShortname.
            val shortname = author.tgChannelShortname ?: return@launch

            telegramStateEvents.emit(PostSourceTelegramState(shortname))
        }
    }

    override fun reportPost(id: Int) {
        // Users without Plus get clearScreens() and return at once, so no entry lookup happens.
        if (!auth.isPlus) {
            navigationEventBus.clearScreens()
            return
        }

        coroutineScope.launch {
            val params = EntryUseCase.Params(contentId = id, forceRefresh = false)
            val result = entryUseCase(params)
            val entryPOJO = result.valueOrNull as? EntryPOJO ?: return@launch
            val summary = entryPOJO.summaryContent
            summaryEvents.emit(
                PostSummaryParam(
                    summaryItems = summary?.takeIf { it.any { it.isNotEmpty() } },
                    postId = entryPOJO.id.toLong()
                )
            )
        }
    }

    override fun shareToTelegram(action: PostSourceTelegramAction) {
        when (action) {
            is PostSourceTelegramAction.OpenChannel -> coroutineScope.launch {
                // Only OpenChannel is handled. The link has no scheme: a channelName of "news"
                // gives "t.me/news".
                telegramLinkEvents.emit("t.me/${action.channelName}")
            }
        }
    }

    override fun hideFromFeed(id: Int) {
        coroutineScope.launch {
            val params = EntryUseCase.Params(contentId = id, forceRefresh = false)
            val result = entryUseCase(params)
            val entryPOJO = result.valueOrNull as? EntryPOJO ?: return@launch
            // The gift screen gets the author id of the loaded entry; a failed lookup or a missing
            // author means no navigation.
            val authorId = entryPOJO.author?.id ?: return@launch
            val directions = GraphsDirections.giftPlusFragment(authorId)
            navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
        }
    }

    override fun confirmRemovePost(data: RemovePostWarningData, button: WarningDialog.Button) {
        when (button) {
            WarningDialog.Button.POSITIVE -> {
                val postId = data.postId
                coroutineScope.launch {
                    // On success the callback is told to dismiss. On failure the exception becomes
                    // snackbar elements, with the error_while_request string as fallback text.
                    when (val result = removePostUseCase(RemovePostUseCase.Params(postId))) {
                        is Either.Success -> callback?.onDismissed()
                        is Either.Failure -> {
                        val snackbarData = result.exception.convertToSnackbarData(context, R.string.error_while_request)
                        callback?.onItemsLoaded(snackbarData.elements)
                    } }
                }
            }
            // The negative button triggers no work and launches no coroutine.
            WarningDialog.Button.NEGATIVE -> Unit
        }
    }

    override fun sharePost(id: Int) {
        coroutineScope.launch {
            // This is the only lookup here with forceRefresh = true, so the repost count comes
            // from a fresh load.
            val params = EntryUseCase.Params(contentId = id, forceRefresh = true)
            val result = entryUseCase(params)
            val entryPOJO = result.valueOrNull as? EntryPOJO
            // A failed lookup still navigates: a null entry or null counters give intOrZero() = 0,
            // so reposts opens with a count of 0.
            val repostsCount = entryPOJO?.counters?.reposts.intOrZero()

            val directions = GraphsDirections.reposts(id, repostsCount)
            navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
        }
    }

    /**
     * Returns null when the lookup fails, the value is not an EntryPOJO, or the entry has no url.
     * Its three callers stop silently in that case.
     */
    private suspend fun getPostUrl(postId: Int): String? {
        val params = EntryUseCase.Params(contentId = postId, forceRefresh = false)
        val result = entryUseCase(params)
        val entryPOJO = result.valueOrNull as? EntryPOJO
        return entryPOJO?.url
    }

    override fun copyPostLink(postId: Int) {
        if (!auth.isLoggedIn) {
            navigationEventBus.close()
            return
        }

        coroutineScope.launch {
            val params = EntryUseCase.Params(contentId = postId, forceRefresh = false)
            val result = entryUseCase(params)
            val entryPOJO = result.valueOrNull as? EntryPOJO
            // The new favorite state is the inverse of the current one. If the entry could not be
            // loaded, isFavorited is null, booleanOrFalse() yields false, and the call tries to
            // add the post to favorites.
            val toBeFaved = !entryPOJO?.isFavorited.booleanOrFalse()

            val faveParams = FaveUseCase.Params(
                type = FaveType.ENTRY,
                id = postId.toLong(),
                favorite = toBeFaved,
                analyticsType = "article"
            )

            when (val result = faveUseCase(faveParams)) { is Either.Success -> {
                // The callback receives the use case's returned value before the snackbar is
                // built.
                callback?.onFavoriteChanged(result.value)

                // onComplete() is called only when a post is added to favorites; removing one just
                // shows the snackbar.
                val snackbarData = if (toBeFaved) {
                    callback?.onComplete()
                    context.createSnackbarItems(Text.Resource(R.string.post_in_favorites), R.drawable.ic_post_menu_bookmark)
                } else {
                    context.createSnackbarItems(Text.Resource(R.string.post_removed_from_favorite), R.drawable.ic_post_menu_remove)
                }
                callback?.onItemsLoaded(snackbarData)
            }
            is Either.Failure -> {
                // Failures are shown the same way as in confirmRemovePost, with the same fallback
                // string.
                val snackbarData = result.exception.convertToSnackbarData(context, R.string.error_while_request)
                callback?.onItemsLoaded(snackbarData.elements)
            } }
        }
    }

    override fun subscribeToAuthor(id: Int) {
        coroutineScope.launch {
            val url = getPostUrl(id) ?: return@launch
            // appendQueryParameter encodes the post URL as the "url" query parameter of the share
            // link.
            val uri = Uri.parse("https://telegram.me/share/url").buildUpon()
            uri.appendQueryParameter("url", url)
            telegramLinkEvents.emit(uri.build().toString())
        }
    }

    override fun unsubscribeFromAuthor(id: Int) {
        coroutineScope.launch {
            val url = getPostUrl(id) ?: return@launch
            shareViaEvents.emit(url)
        }
    }

    override fun blockAuthor(id: Int) {
        coroutineScope.launch {
            val url = getPostUrl(id) ?: return@launch
            ShareHelper.copyTextIfPossible(context, url)
            // Snackbar is shown only below API 33
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                // The icon and the text share the LEFT position, and the icon size is 20 dp
                // converted to pixels for this context.
                val position = SnackbarElement.Position.LEFT
                val snackbarData = listOf(
                    SnackbarIconElement(
                        SnackbarIconElement.Data.ResourceIcon(
                            R.drawable.ic_snackbar_copy,
                            context.getColor(R.color.snackbar_icon_tint),
                            position,
                            20.dpToPxInt(context)
                        )
                    ),
                    SnackbarTextElement(
                        SnackbarTextElement.Data(Text.Resource(R.string.linkCopied), position)
                    )
                )
                callback?.onItemsLoaded(snackbarData)
            }
        }
    }

    override fun bookmarkPost(id: Int) {
        coroutineScope.launch {
            // The post id goes into the first argument here, unlike editPost, which passes it
            // third.
            val directions = postEditorNavDirectionsProvider.buildEditorDirections(id, 0, 0)
            navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
        }
    }

    override fun deletePost(id: Int) {
        coroutineScope.launch {
            // The Int id is widened to Long and tagged as a POST for the donated reactions screen.
            val params = DonatedReactionsFragmentParam(id.toLong(), DonatedReactionsFragmentParam.Type.POST)
            val directions = GraphsDirections.donatedReactionsFragment(params)
            navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
        }
    }

    override fun dismissSourceSheet() {
        // Runs synchronously on the caller's thread, with no coroutine and no lookup, and only
        // shows the post_hidden snackbar.
        val snackbarData = context.createSnackbarItems(
            icon = R.drawable.ic_post_menu_block,
            text = Text.Resource(R.string.post_hidden)
        )
        callback?.onItemsLoaded(snackbarData)
    }

    /**
     * The gift screen reported a sent Plus gift.
     */
    override fun onGiftPlusSentSuccess(result: Any?) {
        // The snackbar is built the same way whatever value is passed in result.
        val snackbarData = context.createSnackbarItems(Text.Resource(R.string.successfully_gifted), R.drawable.ic_done)
        callback?.onItemsLoaded(snackbarData)
    }

    override fun toggleFavorite(id: Int) {
        coroutineScope.launch {
            // The emission suspends until collectors of observeMessages take it; with no
            // collector, the warning is lost.
            removePostWarningEvents.emit(
                RemovePostWarningData(postId = id)
            )
        }
    }
}
