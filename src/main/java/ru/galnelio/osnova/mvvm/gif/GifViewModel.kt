/*
 * Drives a GIF picker: pages of featured or searched GIFs are loaded into featuredItems, combined
 * with a stream of favorites, and exposed as state for the UI. Search text enters through
 * onSearch, is debounced in init, and resets the cursor and merge mode before loadContent runs;
 * each successful page advances nextCursor and passes through mergeGifItems. Clicks find a GIF by
 * id, checking favorites before loaded pages, then either emit a MediaSelected action or navigate
 * to the media options dialog. settings must be assigned before any load. One-shot UI commands go
 * out through actions.
 */
package ru.galnelio.osnova.mvvm.gif

import dagger.hilt.android.lifecycle.HiltViewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.galnelio.core_common.compose.list.toImmutableList
import ru.galnelio.core_common.delegate.navigation.NavigationEventBus
import ru.galnelio.core_utils.media.Leonardo
import ru.galnelio.core_utils.navigation.ScreenData
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.domain_gif.model.GifItemModel
import ru.galnelio.feature_analytics.AnalyticsEvent
import ru.galnelio.feature_analytics.AnalyticsManager
import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.R
import ru.galnelio.osnova.dialog.mediaOptionsDialog.MediaOptionsDialog
import ru.galnelio.osnova.mvvm.gif.model.GifItem
import ru.galnelio.osnova.mvvm.gif.model.GifMediaResult
import ru.galnelio.osnova.mvvm.gif.model.GifSettings
import ru.galnelio.osnova.mvvm.gif.model.GifState
import ru.galnelio.osnova.mvvm.gif.provider.GifStateProvider
import ru.galnelio.osnova.usecase.gif.GetFavoriteGifListStreamUseCase
import ru.galnelio.osnova.usecase.gif.GetFeaturedGifsUseCase
import ru.galnelio.osnova.usecase.gif.GetSearchedGifsUseCase
import ru.galnelio.osnova.usecase.gif.UpdateFavoriteGifsUseCase

@HiltViewModel
class GifViewModel @Inject constructor(
    getFavoriteGifListStreamUseCase: GetFavoriteGifListStreamUseCase,
    val updateFavoritesUseCase: UpdateFavoriteGifsUseCase,
    val featuredGifsUseCase: GetFeaturedGifsUseCase,
    val searchedGifsUseCase: GetSearchedGifsUseCase,
    private val gifStateProvider: GifStateProvider,
    private val navigationEventBus: NavigationEventBus,
    private val analyticsManager: AnalyticsManager,
) : ViewModel() {
    /**
     * Being a StateFlow, this keeps only the latest Action and does not re-deliver a value equal
     * to the current one.
     */
    val actions = MutableStateFlow<Action?>(null)

    val actionsFlow = actions.asStateFlow()

    /**
     * Must be set before loadContent runs, because requireNotNull throws inside the launched
     * coroutine otherwise. The initial empty query triggers no load, so the first featured page
     * comes only from an outside call to loadContent.
     */
    var settings: GifSettings? = null
    val searchQuery = MutableStateFlow("")
    val searchActive = MutableStateFlow(false)

    /**
     * A failed result becomes an empty list, so an error shows as no favorites. Lazily starts on
     * the first subscriber and keeps running for the ViewModel's scope.
     */
    private val favoriteItems = getFavoriteGifListStreamUseCase.executeFlow(Unit)
        .map { it.getOrDefault(emptyList()) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    private val featuredItems = MutableStateFlow<List<GifItemModel>>(emptyList())

    /**
     * Null requests the first page; after each success it holds the cursor returned with that
     * page.
     */
    private var nextCursor: String? = null
    /**
     * Cancelled at the start of each loadContent, so only the latest request can update the items.
     */
    var contentRequestJob: Job? = null

    // When set, the next loaded page replaces the current items instead of being appended
    private val replaceOnNextMerge = MutableStateFlow(true)

    /**
     * Recomputed whenever favorites, loaded pages or the search flag change; until the first
     * combine it reads Loading.
     */
    val state = combine(
        favoriteItems,
        featuredItems,
        searchActive,
    ) { favoriteItems, featuredItems, search ->
        val context = gifStateProvider.context
        val plusEnabled = gifStateProvider.auth.isPlus
        // The banner appears only for users without Plus and only outside search.
        val showBanner = !plusEnabled && !search

        val items = mutableListOf<GifItem>()
        var showTitle = false

        if (!search) {
            // The title goes between favorites and loaded items, and only when both are non-empty:
            // 3 favorites and 20 featured give 3 items, the title, then 20 items.
            showTitle = !featuredItems.isEmpty() && !favoriteItems.isEmpty()
            items += favoriteItems.map { GifStateProvider.createGifItem(it, "favorite-") }
            if (showTitle) {
                items += GifItem.Title(createPlain(context.getString(R.string.gif_title_favorite)))
            }
        }

        // Favorites and loaded items are built with different prefixes, and loaded items also get
        // their position.
        items += featuredItems.mapIndexed { index, item ->
            GifStateProvider.createGifItem(item, "featured-", index)
        }

        val bannerText = if (showBanner) {
            GifState.Featured.BannerState(
                text = createPlain(context.getString(R.string.gif_without_plus_banner_header)),
                buttonText = createPlain(context.getString(R.string.gif_without_plus_banner_connect_plus)),
            )
        } else {
            null
        }

        GifState.Featured(items.toImmutableList(), bannerText)
    }.stateIn(viewModelScope, SharingStarted.Lazily, GifState.Loading)

    init {
        viewModelScope.launch {
            // The query is acted on only after 1000 ms without edits. A blank or whitespace-only
            // query leaves search mode and reloads the featured items only if search was active.
            searchQuery.debounce(1000).collect {
                // Trimming makes a query of only spaces count as inactive.
                val isActive = it.trim().isNotEmpty()
                val wasActive = searchActive.value
                searchActive.value = isActive
                // Example: going from "cat" to "" gives wasActive true and isActive false, so
                // featured items reload from the first page.
                if (isActive || wasActive) {
                    nextCursor = null
                    // Makes the first page replace the previous results, and also triggers
                    // ResetScroll through the collector below.
                    replaceOnNextMerge.value = true
                    loadContent()
                }
            }
        }

        viewModelScope.launch {
            updateFavoritesUseCase(Unit)
        }

        viewModelScope.launch {
            // The StateFlow delivers its current value first, so ResetScroll is also set once at
            // startup, since the flag starts true.
            replaceOnNextMerge.collect {
                if (it) {
                    actions.value = Action.ResetScroll
                }
            }
        }

        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Gif.Show)
    }

    /**
     * Used to match the id passed to the click handlers.
     */
    private val GifItemModel.id
        get() = when (this) {
            is GifItemModel.Leonardo -> leonardoUuid
            is GifItemModel.Tenor -> tenorId
        }

    private val GifItemModel.mediaUrl
        get() = when (this) {
            is GifItemModel.Leonardo -> Leonardo.rawUrl(leonardoUuid)
            is GifItemModel.Tenor -> sourceUrl
        }

    private fun mergeGifItems(
        original: List<GifItemModel>,
        new: List<GifItemModel>,
    ): List<GifItemModel> {
        val items = original.toMutableList()
        // A one-shot flag: the first page of 20 replaces everything, and the next page of 20 is
        // appended, giving 40.
        if (replaceOnNextMerge.value) {
            items.clear()
            items.addAll(new)
            replaceOnNextMerge.value = false
        } else {
            items.addAll(new)
        }
        return items
    }

    fun loadContent() {
        contentRequestJob?.cancel()
        contentRequestJob = viewModelScope.launch {
            val settings = requireNotNull(settings)
            val res = if (!searchActive.value) {
                featuredGifsUseCase(GetFeaturedGifsUseCase.Params(settings, nextCursor))
            } else {
                searchedGifsUseCase(GetSearchedGifsUseCase.Params(settings, searchQuery.value, nextCursor))
            }

            // On failure, the cursor, the items and the replace flag all stay as they were.
            res.onSuccess { model ->
                nextCursor = model.next
                featuredItems.update { mergeGifItems(it, model.items) }
            }
        }
    }

    override fun onCleared() {
        analyticsManager.logAnalyticsEvent(AnalyticsEvent.Gif.Close)
        super.onCleared()
    }

    fun onGifClick(id: String) {
        viewModelScope.launch {
            // first throws NoSuchElementException if the id is in neither list.
            val gif = favoriteItems.value.firstOrNull { it.id == id } ?: featuredItems.value.first { it.id == id }
            val res = when (gif) {
                is GifItemModel.Leonardo -> GifMediaResult.Andropov(gif.andropov, gif.mediaUrl)
                is GifItemModel.Tenor -> GifMediaResult.Link(gif.sourceUrl)
            }

            if (searchActive.value) {
                analyticsManager.logAnalyticsEvent(AnalyticsEvent.Gif.SearchItem)
            } else {
                // Outside search, Leonardo items log HistoryItem and Tenor items log PopularItem.
                analyticsManager.logAnalyticsEvent(if (gif is GifItemModel.Leonardo) AnalyticsEvent.Gif.HistoryItem else AnalyticsEvent.Gif.PopularItem)
            }
            actions.emit(Action.MediaSelected(res))
        }
    }

    fun onGifLongClick(id: String) {
        viewModelScope.launch {
            val favorite = favoriteItems.value.firstOrNull { it.id == id }
            // Whether the GIF came from favorites decides isFavoriteGif below.
            val gif = favorite ?: featuredItems.value.first { it.id == id }
            // Exactly one of uuid and tenorId is non-null, depending on the GIF's subtype.
            val directions = GraphsDirections.mediaOptionsDialog(
                MediaOptionsDialog.Data(
                    url = gif.mediaUrl,
                    uuid = (gif as? GifItemModel.Leonardo)?.leonardoUuid,
                    tenorId = (gif as? GifItemModel.Tenor)?.tenorId,
                    type = "gif",
                    hasAudio = false,
                    duration = 0.0,
                    isFavoriteGif = favorite != null,
                )
            )
            navigationEventBus.navigate(ScreenData.ByNavDirections(directions))
        }
    }

    /**
     * The banner's button: the Plus screen opens and the sheet closes.
     */
    fun onPlusClick() {
        viewModelScope.launch {
            navigationEventBus.navigate(ScreenData.ById(R.id.plusFragment, null))
            actions.value = Action.CloseScreen
        }
    }

    fun onSearch(query: String) {
        // Only stores the raw text; the debounced collector in init decides whether to reload.
        searchQuery.value = query
    }

    /**
     * Commands for the UI, delivered through actions.
     */
    sealed interface Action {
        data object CloseScreen : Action
        data object ResetScroll : Action
        data class MediaSelected(val result: GifMediaResult) : Action
    }

    companion object {
        /**
         * More GIFs are asked for once this few items are left below the last visible one.
         */
        const val ItemPrefetchCount = 10
    }
}
