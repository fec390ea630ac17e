/*
 * Backs the drafts screen: it pages the user's drafts, turns each draft into list rows through a
 * provider, and hides drafts removed during the session. Taps on those rows lead to the editor, a
 * delete menu or other screens. One-time UI events go out through shared flows that the screen
 * collects. Removal takes three steps: a menu click stores the id in selectedPostId, the screen
 * shows a confirmation dialog, and the dialog result runs the removal. Reloading after the editor
 * relies on onResume, so the screen must register this view model as a lifecycle observer.
 */
package ru.galnelio.osnova.mvvm.fragment.drafts

import android.content.Context
import android.graphics.Point
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.flatMap
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.text.Text
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_avatar.provider.AvatarProvider
import ru.galnelio.feature_badges.delegate.BadgesDelegate
import ru.galnelio.feature_badges.memoryCache.BadgeAssetMemoryCache
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.common.dialogs.WarningDialog
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.modules.entries.EntryKey
import ru.galnelio.osnova.modules.entries.EntryObject
import ru.galnelio.osnova.mvvm.fragment.drafts.providers.DraftsPostListItemsProvider
import ru.galnelio.osnova.paging.doPagingRequest
import ru.galnelio.osnova.provider.EditorialNoteProvider
import ru.galnelio.osnova.provider.PostEditorNavDirectionsProvider
import ru.galnelio.osnova.usecase.draft.GetDraftsUseCase
import ru.galnelio.osnova.usecase.draft.RemoveDraftPostUseCase
import ru.galnelio.osnova.util.NetworkManager
import ru.galnelio.osnova.mvvm.subsite.contextualMenu.ContextualMenuData
import ru.galnelio.osnova.view.widget.media.MediaItem
import ru.galnelio.osnova.view.widget.menu.OsnovaMenu

/**
 * Through interface delegation, calls such as navigate, showText, showSnackbar, emit, attach and
 * onBadgeClicked go to the injected delegates.
 */
@HiltViewModel
class DraftsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val removeDraftPostUseCase: RemoveDraftPostUseCase,
    private val networkManager: NetworkManager,
    private val postEditorNavDirectionsProvider: PostEditorNavDirectionsProvider,
    editorialNoteProvider: EditorialNoteProvider,
    getDraftsUseCase: GetDraftsUseCase,
    auth: Auth,
    badgeAssetMemoryCache: BadgeAssetMemoryCache,
    avatarProvider: AvatarProvider,
    json: Json,
    dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>,
    snackbarDelegate: SnackbarDelegate,
    badgesDelegate: BadgesDelegate,
    navigationEventBus: NavigationEventBus,
    screenHitDelegate: ScreenHitDelegate
) : ViewModel(),
    DefaultLifecycleObserver,
    SnackbarDelegate by snackbarDelegate,
    NavigationEventBus by navigationEventBus,
    BadgesDelegate by badgesDelegate,
    ScreenHitDelegate by screenHitDelegate {

    /**
     * Requests for the screen to act on. RefreshLoading comes from the refresh button when online
     * or from a return from the editor, and ShowConfirmRemoveDialog follows a delete menu click.
     */
    sealed interface Action {
        data object RefreshLoading : Action
        data object RetryLoading : Action
        data object ShowConfirmRemoveDialog : Action
    }

    /**
     * There is no replay or buffer, so an action emitted while nothing collects is dropped.
     */
    private val _actions = MutableSharedFlow<Action>()
    val actions = _actions.asSharedFlow()

    /**
     * Each value holds the touch point and the menu items to show there.
     */
    private val _contextualMenus = MutableSharedFlow<ContextualMenuData>()
    val contextualMenus: SharedFlow<ContextualMenuData> = _contextualMenus

    /**
     * Carries the text of a button tapped inside a draft's content; nothing in this class reads it
     * back.
     */
    private val _buttonClickFlow = MutableSharedFlow<String>()
    val buttonClickFlow: SharedFlow<String> = _buttonClickFlow

    // Ids of drafts removed during this session; they are hidden from the list
    private val _removedIds = MutableStateFlow(emptySet<Int>())

    /**
     * Built while the view model is constructed, so postListener() captures this instance before
     * init runs.
     */
    private val itemsProvider = DraftsPostListItemsProvider(
        auth = auth,
        postListener = postListener(),
        json = json,
        dynamicResources = dynamicColors,
        badgeAssetMemoryCache = badgeAssetMemoryCache,
        avatarProvider = avatarProvider,
        editorialNoteProvider = editorialNoteProvider
    )

    /**
     * cachedIn comes before combine, so a change to _removedIds rebuilds rows from the cached
     * pages instead of starting a new request. flatMap lets one draft become several rows or none.
     */
    val itemsFlow = doPagingRequest { getDraftsUseCase() }
        .cachedIn(viewModelScope)
        .combine(_removedIds) { data, removedIds ->
            data.flatMap {
                // Example: with removedIds = {7}, draft 7 maps to no rows, and every other draft
                // maps to the rows the provider builds.
                if (it.id in removedIds) emptyList()
                else itemsProvider.provide(it)
            }
        }

    /**
     * Connects the badges delegate, and its Plus and Pro navigation events open the matching
     * fragment by id.
     */
    init {
        attach(
            viewModelScope = viewModelScope,
            callback = object : BadgesDelegate.Callback {
                override fun onNavigation(navigation: BadgesDelegate.Navigation) {
                    viewModelScope.launch {
                        navigate(
                            ScreenData.ById(
                                id = when (navigation) {
                                    BadgesDelegate.Navigation.Plus -> R.id.plusFragment
                                    BadgesDelegate.Navigation.Pro -> R.id.proFragment
                                },
                                args = null
                            )
                        )
                    }
                }
            },
            isEnabled = true
        )
    }

    /**
     * Written by onContextualMenuItemClicked and read by the dialog result. It is never cleared,
     * so it keeps the last chosen draft.
     */
    private var selectedPostId: Int? = null

    // Set when the editor is opened so the list is reloaded on return
    private var awaitingEditorResult = false

    // The rows of a draft (header, content, footer) report their clicks here; a tap on the draft
    // opens it in the editor, the menu offers removal, and most feed actions do nothing.
    private fun postListener() = object : DraftsPostListItemsProvider.Listener {

        // A tap on the entry, its read-more link or its content container all open the same draft
        // in the editor.
        override fun onEntryAction(entryObject: EntryObject) {
            navigateToEditPost(entryObject.entryKey.id)
        }

        override fun onEntryClick(entry: EntryObject) {
            navigateToEditPost(entry.entryKey.id)
        }

        override fun onEntryReadMore(entryObject: EntryObject) {
            navigateToEditPost(entryObject.entryKey.id)
        }
        override fun onEntryHide(entryId: Int) = Unit

        // The reposted id arrives as a Long and is narrowed with toInt, so ids beyond the Int
        // range would wrap.
        override fun onRepostClick(id: Long) {
            viewModelScope.launch {
                navigate(
                    ScreenData.ByNavDirections(
                        GraphsDirections.entry(EntryKey(id.toInt(), ""), 0, 0L)
                    )
                )
            }
        }

        override fun onContentContainerClick(id: Int) {
            navigateToEditPost(id)
        }

        override fun onContentHeaderClick(id: Int) = Unit
        override fun onEntryRevealed(entryId: Int) = Unit
        // Offers one delete item at the touch point. The item's id is the draft id, which is how
        // the chosen draft reaches the removal flow.
        override fun onContentTouch(id: Int, point: Point) {
            viewModelScope.launch {
                _contextualMenus.emit(
                    ContextualMenuData(
                        point = point,
                        items = listOf(
                            OsnovaMenu.Item(
                                id = id,
                                iconRes = R.drawable.ic_24_action_delete,
                                titleRes = R.string.delete_draft_post
                            )
                        )
                    )
                )
            }
        }

        override fun onPostClick(postId: Int) = Unit
        // Opens the subsite screen for the given id.
        override fun onSubsiteClick(id: Int) {
            viewModelScope.launch {
                navigate(
                    ScreenData.ByNavDirections(
                        GraphsDirections.subsite(id)
                    )
                )
            }
        }
        override fun onSubscribeChanged(subsiteId: Int, isSubscribed: Boolean) = Unit
        // Always reports not subscribed, whatever the subsite.
        override fun isSubscribed(subsiteId: Int): Boolean = false
        override fun onOriginalEntryClick(entryId: Int) = Unit
        override fun onContentVote(id: Int) = Unit
        override fun onButtonClick(text: String) {
            viewModelScope.launch { _buttonClickFlow.emit(text) }
        }
        override fun onMediaItemLongClick(mediaItem: MediaItem) = Unit
        override fun onLinkClick(url: String) = Unit
        override fun onLinkLongClick(url: String) = Unit
        override fun onCodeLongPress(code: String) = Unit
        override fun onEntryAdultOpen(onOpen: () -> Unit) = Unit
        override fun onAdultBlockDismiss(onDismiss: (Boolean) -> Unit) = Unit
        override fun onEmbedAction(action: () -> Unit) = Unit
        // Passes a badge tap to the badges delegate, whose navigation callback was set up in init.
        override fun onAuthorSubsiteBadgeClick(badgeId: String) {
            onBadgeClicked(badgeId)
        }

        override fun onRetryWithOptions(listener: () -> Unit) = Unit
        override fun loadResults(hash: String) = Unit
        override fun quizVote(entryId: Int, hash: String, itemHash: String) = Unit
    }

    /**
     * The flag is set inside the coroutine just before navigating, so onResume after the editor
     * closes sees it and asks for a refresh. postId 0 is what onWritePostClicked passes for a new
     * post.
     */
    private fun navigateToEditPost(postId: Int) {
        viewModelScope.launch {
            awaitingEditorResult = true
            navigate(
                ScreenData.ByNavDirections(
                    PostEditorNavDirectionsProvider.buildEditorDirections(
                        postEditorNavDirectionsProvider, postId.toLong(), 0L, 0L, 6
                    )
                )
            )
        }
    }

    /**
     * The flag is cleared only after the emit returns, so one return from the editor produces one
     * refresh. If nothing collects at that moment, the refresh is lost but the flag is still
     * cleared.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (awaitingEditorResult) {
            viewModelScope.launch {
                _actions.emit(Action.RefreshLoading)
                awaitingEditorResult = false
            }
        }
    }

    /**
     * Starts a new post by opening the editor with id 0.
     */
    fun onWritePostClicked() {
        viewModelScope.launch {
            navigateToEditPost(postId = 0)
        }
    }

    /**
     * When offline, only a short snackbar is shown and no refresh is requested.
     */
    fun onRefreshClicked() {
        viewModelScope.launch {
            if (networkManager.isOnline()) {
                _actions.emit(Action.RefreshLoading)
            } else {
                showText(
                    text = Text.Resource(R.string.common_you_are_offline),
                    duration = CustomSnackbarDuration.Short
                )
            }
        }
    }

    /**
     * Same online check as refresh, but it asks the screen to retry loading.
     */
    fun onRetryClicked() {
        viewModelScope.launch {
            if (networkManager.isOnline()) {
                _actions.emit(Action.RetryLoading)
            } else {
                showText(
                    text = Text.Resource(R.string.common_you_are_offline),
                    duration = CustomSnackbarDuration.Short
                )
            }
        }
    }

    /**
     * The id must be stored before the dialog is requested, because the dialog result reads it
     * from selectedPostId.
     */
    fun onContextualMenuItemClicked(postId: Int) {
        viewModelScope.launch {
            selectedPostId = postId
            _actions.emit(Action.ShowConfirmRemoveDialog)
        }
    }

    /**
     * Does nothing when no draft was chosen or the negative button was pressed; only the positive
     * button calls the remove use case.
     */
    fun onConfirmRemoveDraftDialogResult(button: WarningDialog.Button) {
        viewModelScope.launch {
            val id = selectedPostId ?: return@launch

            val result = when (button) {
                // A cancel leaves selectedPostId unchanged.
                WarningDialog.Button.NEGATIVE -> return@launch
                WarningDialog.Button.POSITIVE -> removeDraftPostUseCase(
                    RemoveDraftPostUseCase.Params(
                        postId = id
                    )
                )
            }
            // An error while handling the success is reported like a failed request
            val handled = try {
                // On success, adding the id to _removedIds makes itemsFlow drop that draft's rows
                // at once, without reloading, and a confirmation snackbar follows.
                when (result) {
                    is Either.Success -> {
                        _removedIds.update { it + id }
                        showSnackbar(
                            items = context.createSnackbarItems(
                                text = Text.Resource(R.string.post_successfully_removed),
                                icon = R.drawable.ic_16_done
                            ).filterNotNull(),
                            duration = CustomSnackbarDuration.Short
                        )
                    }
                    is Either.Failure -> Unit
                }
                // The request result is passed on unchanged, so a failed request reaches the error
                // snackbar below.
                result
            } catch (exception: Exception) {
                // An exception while updating the list or showing the success snackbar becomes a
                // failure, so the user sees the error snackbar instead.
                Either.Failure(exception)
            }
            // Failures are turned into snackbar data with a generic error message as the fallback,
            // and are sent through the snackbar delegate's emit.
            try {
                when (handled) {
                    is Either.Success -> Unit
                    is Either.Failure -> emit(
                        handled.exception.convertToSnackbarData(
                            context = context,
                            defaultErrorRes = R.string.api_error_something_went_wrong
                        )
                    )
                }
            } catch (exception: Exception) {
                // An error while showing the failure snackbar is ignored
            }
        }
    }
}
