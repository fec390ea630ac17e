/*
 * Turns the donated reactions of one post or comment into a paged list of subsite rows and reports
 * paging errors as snackbars. The screen parameter from the saved state gives the content id and
 * type. The use case's paging flow is mapped to list items, and all of them share one listener
 * that opens the tapped subsite. The UI passes its adapter load states to onLoadStatesChanged, and
 * a coroutine started in init turns any error among them into a snackbar.
 */
package ru.galnelio.osnova.mvvm.fragment.donatedReactions

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_model.andropov.AndropovModel
import ru.galnelio.core_model.donatedReaction.DonatedReactionModel
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.data_reaction.ReactionRepositoryImpl
import ru.galnelio.domain_reaction.model.DonateReactionContent
import ru.galnelio.domain_reaction.usecase.GetDonatedReactionsUseCase
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_avatar_impl.AvatarProviderImpl
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.delegate.snackbar.ktx.convertToSnackbarData
import ru.galnelio.osnova.mvvm.fragment.donatedReactions.model.DonatedReactionsFragmentParam
import ru.galnelio.osnova.mvvm.fragment.donatedReactions.provider.DonatedReactionsListItemProvider
import ru.galnelio.osnova.paging.doPagingRequest
import ru.galnelio.osnova.view.LCEView
import ru.galnelio.osnova.view.listitem.SubsiteMiniListItem

/**
 * Snackbar, navigation and screen hit interfaces are delegated to the injected objects, so calls
 * such as navigate below are served by them.
 */
@HiltViewModel
class DonatedReactionsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val listItemProvider: DonatedReactionsListItemProvider,
    getDonatedReactions: GetDonatedReactionsUseCase,
    private val snackbarDelegate: SnackbarDelegate,
    private val navigationEventBus: NavigationEventBus,
    private val screenHitDelegate: ScreenHitDelegate
) : ViewModel(),
    SnackbarDelegate by snackbarDelegate,
    NavigationEventBus by navigationEventBus,
    ScreenHitDelegate by screenHitDelegate {
    /**
     * Resolved on first use in init; the "param" entry must be present, since a missing value
     * makes the cast throw.
     */
    private val param: DonatedReactionsFragmentParam by lazy { savedStateHandle.get<DonatedReactionsFragmentParam>("param") as DonatedReactionsFragmentParam }
    private val subsiteMiniListener = object : SubsiteMiniListItem.Listener {
        override fun onSubsiteSelected(subsiteId: Int) {
            viewModelScope.launch {
                val directions = GraphsDirections.subsite(subsiteId)

                navigate(ScreenData.ByNavDirections(directions))
            }
        }
    }
    // The adapter's load states; errors among them are shown as snackbars (see init).
    fun onLoadStatesChanged(states: CombinedLoadStates) {
        errorsFlow.value = states
    }

    /**
     * Declared above init so it is set before init starts collecting it; as a StateFlow it ignores
     * a value equal to the current one, so identical repeated states are handled once.
     */
    val errorsFlow: MutableStateFlow<CombinedLoadStates?> = MutableStateFlow(null)

    val itemsFlow: Flow<PagingData<ListItem>>

    val initialLoadingStateFlow: StateFlow<LCEView.LoadingType?>

    init {
        val contentId = param.contentId
        // The when is exhaustive, so a new screen type needs a matching use case type here.
        val type = when (param.type) {
            DonatedReactionsFragmentParam.Type.POST -> GetDonatedReactionsUseCase.Type.POST
            DonatedReactionsFragmentParam.Type.COMMENT -> GetDonatedReactionsUseCase.Type.COMMENT
        }
        // Rows are built before cachedIn, so collectors returning within viewModelScope reuse the
        // built pages instead of restarting the load.
        itemsFlow = getDonatedReactions.getDonatedReactions(contentId, type).map {
            it.map<DonatedReactionModel, ListItem> {
                // Only a Media avatar supplies a uuid and type; any other kind gets the orEmpty
                // fallback and a null type.
                SubsiteMiniListItem(

                    SubsiteMiniListItem.Data(
                        id = it.userId.toInt(),
                        name = it.name,
                        avatar = listItemProvider.avatarProvider.createAvatar(
                            it.avatarData.data.let { avatarData -> (avatarData as? AndropovModel.Data.Media)?.uuid }
                                .orEmpty(),
                            it.avatarData.data.let { avatarData -> (avatarData as? AndropovModel.Data.Media)?.type },
                            false,
                        ),
                        donationAmount = it.amount
                    )
                ).apply { listener = subsiteMiniListener }
            }
        }.cachedIn(viewModelScope)

        // Emits one fixed placeholder; WhileSubscribed runs it only while the UI subscribes, and
        // the value stays null until then.
        initialLoadingStateFlow = flow {
            emit(LCEView.LoadingType.SubsiteMiniMock(20))
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

        viewModelScope.launch {
            // collectLatest cancels handling of older states when newer ones arrive.
            errorsFlow.filterNotNull().collectLatest {
                // The first error found among the load states is shown
                val exception = (it.append as? LoadState.Error)
                    ?: (it.prepend as? LoadState.Error)
                    ?: (it.refresh as? LoadState.Error)
                // The message is a fixed string resource, so every failure looks the same; errors
                // in both refresh and append give one snackbar, chosen from append.
                exception?.error?.apply {
                    emit(convertToSnackbarData(context, R.string.error_while_request))
                }
            }
        }
    }
}
