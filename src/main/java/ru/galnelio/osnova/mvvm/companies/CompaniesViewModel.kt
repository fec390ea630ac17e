/*
 * Drives a screen that lists companies, filtered by category chips. The observed companies flow is
 * combined with the selected category id into a UiState exposed as a StateFlow. Loading is
 * triggered once at creation and again on every cache-cleared event. Navigation, snackbars,
 * subscription actions and screen hits come from injected objects through Kotlin interface
 * delegation. Subscription callbacks push suggestion events to sharedEvents.
 */
package ru.galnelio.osnova.mvvm.companies

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_common.delegate.snackbar.SnackbarDelegate
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.feature_analytics.delegate.ScreenHitDelegate
import ru.galnelio.feature_cache.cacheClearedEventBus.ObserveCacheClearedUseCase
import ru.galnelio.feature_push_dialog.PushSuggestionType
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.delegate.subscribeActions.SubscribeActionsDelegate
import ru.galnelio.osnova.mvvm.companies.model.CompanyCategoryUiModel
import ru.galnelio.osnova.mvvm.companies.provider.CategoryChipsListItemProvider
import ru.galnelio.osnova.mvvm.discovery.provider.DiscoverySubsiteItemListItemsProvider
import ru.galnelio.osnova.usecase.company.ObserveCompaniesUseCase
import ru.galnelio.osnova.usecase.company.UpdateCompaniesUseCase
import ru.galnelio.osnova.view.widget.blocks.subsiteItem.SubsiteItemState

@HiltViewModel
class CompaniesViewModel @Inject constructor(
    observeCompaniesUseCase: ObserveCompaniesUseCase,
    private val navigationEventBus: NavigationEventBus,
    private val subsiteActionsDelegate: SubscribeActionsDelegate,
    private val snackbarDelegate: SnackbarDelegate,
    private val screenHitDelegate: ScreenHitDelegate,
    observeCacheClearedUseCase: ObserveCacheClearedUseCase,
    private val updateCompaniesUseCase: UpdateCompaniesUseCase,
    private val discoverySubsiteItemListItemsProvider: DiscoverySubsiteItemListItemsProvider,
    private val categoryChipsListItemProvider: CategoryChipsListItemProvider,
) : ViewModel(), NavigationEventBus by navigationEventBus,
    SnackbarDelegate by snackbarDelegate,
    SubscribeActionsDelegate by subsiteActionsDelegate,
    ScreenHitDelegate by screenHitDelegate {

    /**
     * "all" is the sentinel for no filter. Any other value keeps only companies whose categoryId
     * matches it and turns ratings on in the items.
     */
    private val selectedCategoryId = MutableStateFlow("all")

    /**
     * Created with no replay or buffer. emit suspends until current collectors take the value, and
     * an event emitted while nobody collects is dropped.
     */
    private val suggestionEvents = MutableSharedFlow<PushSuggestionType>()
    val sharedEvents: SharedFlow<PushSuggestionType> = suggestionEvents

    /**
     * combine recomputes whenever either the companies result or the selected category changes.
     * WhileSubscribed starts the upstream with the first collector and stops it when the last one
     * leaves. Loading is shown until the first combined value.
     */
    val uiState: StateFlow<UiState> = observeCompaniesUseCase.executeFlow(ObserveCompaniesUseCase.Params(500, null))
        .combine(selectedCategoryId) { companiesResult, selectedCategoryId ->
            val companies = companiesResult.getOrNull() ?: return@combine UiState.Success()

            val filteredCompanies = when (selectedCategoryId) {
                "all" -> companies.companies
                else -> companies.companies.filter { it.categoryId == selectedCategoryId }
            }

            UiState.Success(
                categories = companies.categories.map { category ->
                    CategoryChipsListItemProvider.toUiModel(category, selectedCategoryId)
                },
                companies = filteredCompanies.mapIndexed { index, subsiteModel ->
                    discoverySubsiteItemListItemsProvider.createSubsiteItemState(
                        subsite = subsiteModel,
                        showRating = selectedCategoryId != "all",
                        rankOverride = index + 1,
                    )
                },
            )
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UiState.Loading)

    init {
        // Registered once per ViewModel on viewModelScope, so callbacks stop with the ViewModel.
        bindCallback(viewModelScope, object : SubscribeActionsDelegate.Callback {
            override fun onAction() {
                viewModelScope.launch {
                    // Launched because emit on the shared flow suspends until collectors receive
                    // the event.
                    suggestionEvents.emit(PushSuggestionType.SUBSCRIPTION)
                }
            }

            override fun onSnackbar(snackbarData: SnackbarData) {
                viewModelScope.launch {
                    // The qualifier is needed inside the anonymous object so that emit resolves to
                    // the SnackbarDelegate method this class delegates.
                    this@CompaniesViewModel.emit(snackbarData)
                }
            }
        })

        // Initial load of the companies list
        viewModelScope.launch {
            // This runs at creation, independent of whether uiState is being collected.
            updateCompaniesUseCase(Unit)
        }

        // Reload the companies after the cache has been cleared
        observeCacheClearedUseCase.cacheClearedFlow
            .onEach { updateCompaniesUseCase(Unit) }
            .launchIn(viewModelScope)
    }

    /**
     * Only the selected id changes here; the combined flow rebuilds both the chip states and the
     * filtered list from it.
     */
    fun onCategorySelected(categoryId: String) {
        selectedCategoryId.value = categoryId
    }

    fun onSubscribeClicked(companyId: Long) {
        // The delegated subscribeToSubsite takes an Int id, so the Long is narrowed with toInt.
        subscribeToSubsite(companyId.toInt())
    }

    fun onCompanyClicked(companyId: Long) {
        viewModelScope.launch {
            // Subsite directions are wrapped in ScreenData and sent through the event bus rather
            // than navigated directly.
            navigationEventBus.navigate(GraphsDirections.subsite(companyId.toInt()).let {
                ScreenData.ByNavDirections(it)
            })
        }
    }

    companion object {}

    /**
     * Loading appears only as the initial value. Success defaults to empty lists for the no-data
     * case.
     */
    sealed class UiState {
        data class Success(
            val categories: List<CompanyCategoryUiModel> = listOf(),
            val companies: List<SubsiteItemState> = listOf(),
        ) : CompaniesViewModel.UiState()
        object Loading : CompaniesViewModel.UiState()
    }
}
