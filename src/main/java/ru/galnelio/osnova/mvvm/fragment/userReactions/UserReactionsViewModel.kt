/*
 * Backs a screen listing the users who reacted to one post or comment, chosen by the "param" entry
 * in the saved state. The paging request for that content is mapped into SubsiteMiniListItem rows,
 * each with the user's avatar and the cached reaction asset URL, and the pages are cached in the
 * view model scope. The fragment sends adapter load states back through onLoadStatesChanged, and
 * the init collector turns the first error it finds into a snackbar. Before data arrives, a
 * placeholder count comes from the locally stored reaction counters, and tapping a row navigates
 * to that user's subsite.
 */
package ru.galnelio.osnova.mvvm.fragment.userReactions

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.extentions.orZero
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.userReaction.UserReactionModel
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.domain_reaction.ktx.resolveAssetUrl
import ru.galnelio.domain_reaction.model.UserReactionContent
import ru.galnelio.domain_reaction.usecase.GetUserReactionsUseCase
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.mvvm.fragment.userReactions.model.UserReactionsFragmentParam
import ru.galnelio.osnova.mvvm.fragment.userReactions.model.UserReactionsFragmentParam.ContentType
import ru.galnelio.osnova.mvvm.fragment.userReactions.provider.UserReactionsListItemProvider
import ru.galnelio.osnova.paging.doPagingRequest
import ru.galnelio.osnova.storage.CommentsRepo
import ru.galnelio.osnova.storage.EntriesRepo
import ru.galnelio.osnova.view.LCEView
import ru.galnelio.osnova.view.listitem.SubsiteMiniListItem

@HiltViewModel
class UserReactionsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val entriesRepo: EntriesRepo,
    private val commentsRepo: CommentsRepo,
    private val listItemProvider: UserReactionsListItemProvider,
    getUserReactionsUseCase: GetUserReactionsUseCase,
    private val snackbarDelegate: SnackbarDelegate,
    private val navigationBus: NavigationEventBus,
    private val screenHitDelegate: ScreenHitDelegate,
) : ViewModel(),
    SnackbarDelegate by snackbarDelegate,
    NavigationEventBus by navigationBus,
    ScreenHitDelegate by screenHitDelegate {

    /**
     * The two fields below read this during construction, so the "param" entry must be present, or
     * the !! throws and the view model cannot be created.
     */
    private val paramLazy = lazy {
        savedStateHandle.get<UserReactionsFragmentParam>("param")!!
    }

    private val contentId = paramLazy.value.contentId
    private val contentType = paramLazy.value.contentType

    /**
     * The when covers both ContentType values, and its result decides which reactions the use case
     * pages over.
     */
    private val userReactionContent = when (contentType) {
        ContentType.POST -> UserReactionContent.Post(contentId)
        ContentType.COMMENT -> UserReactionContent.Comment(contentId)
    }

    /**
     * Every row built in itemsFlow shares this one listener object, and navigation runs in
     * viewModelScope, so it is cancelled together with the view model.
     */
    private val subsiteMiniListener = object : SubsiteMiniListItem.Listener {
        override fun onSubsiteSelected(siteId: Int) {
            viewModelScope.launch {
                navigate(ScreenData.ByNavDirections(GraphsDirections.subsite(siteId)))
            }
        }
    }

    /**
     * Stays null until the fragment first reports, and filterNotNull in init skips that value.
     */
    private val loadStates = MutableStateFlow<CombinedLoadStates?>(null)

    private val pagingFlow = doPagingRequest(getUserReactionsUseCase(userReactionContent))

    /**
     * Mapping comes before cachedIn, so the cached pages hold the built rows rather than raw
     * models, and they are kept when the flow is collected again.
     */
    val itemsFlow = pagingFlow
        .map { data ->
            data.map<UserReactionModel, ListItem> { userReaction ->
                val media = userReaction.avatarData.data as? AndropovModel.Data.Media
                val avatar = listItemProvider.avatarProvider.createAvatar(
                    media?.uuid.orEmpty(),
                    media?.type,
                    false,
                )

                // A reaction missing from the cache leaves reactionUrl null.
                val asset = listItemProvider.reactionAssetMemoryCache
                    .assetCache[userReaction.reactionId]

                SubsiteMiniListItem(
                    data = SubsiteMiniListItem.Data(
                        id = userReaction.userId.toInt(),
                        name = userReaction.name,
                        avatar = avatar,
                        reactionUrl = asset?.resolveAssetUrl(),
                    )
                ).also {
                    it.listener = subsiteMiniListener
                }
            }
        }
        .cachedIn(viewModelScope)

    /**
     * Stays null until the count lookup finishes. With WhileSubscribed and no timeout, the flow
     * stops when the last subscriber leaves and runs the lookup again on the next subscription.
     */
    val initialLoadingStateFlow = flow {
        val count = getReactionsMockCount()
        emit(LCEView.LoadingType.SubsiteMiniMock(count))
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = null,
    )

    init {
        viewModelScope.launch {
            // collectLatest drops an unfinished snackbar emission when a newer state arrives.
            // Errors are checked as append, then prepend, then refresh, so when append and refresh
            // both fail, only the append error is shown.
            loadStates.filterNotNull().collectLatest { state ->
                val error = state.append as? LoadState.Error
                    ?: state.prepend as? LoadState.Error
                    ?: state.refresh as? LoadState.Error
                error?.error?.let {
                    emit(it.convertToSnackbarData(
                        context = context,
                        defaultErrorRes = R.string.error_generic
                    ))
                }
            }
        }
    }

    // The adapter's load states; errors among them are shown as snackbars (see init).
    fun onLoadStatesChanged(states: CombinedLoadStates) {
        loadStates.value = states
    }

    /**
     * Sums the per-reaction counts stored for the entry or comment; counters of 5 and 18 give 23,
     * which is capped to 20, and a missing record gives null before orZero. Entries are looked up
     * by contentId converted to Int, comments by the raw contentId.
     */
    private suspend fun getReactionsMockCount(): Int {
        return when (contentType) {
            ContentType.POST -> {
                entriesRepo.entryDao.getEntry(contentId.toInt())?.reactionCounters?.sumOf { it.count }
            }

            ContentType.COMMENT -> {
                commentsRepo.commentsDao.findComment(contentId)?.reactionCounter?.sumOf { it.count }
            }
        }.orZero().coerceAtMost(20) // at most 20 placeholder items
    }
}
