/*
 * ViewModel for a blacklist search screen that finds either subsites or keywords, depending on
 * searchType, and lets the user mute or unmute each result. Typing calls updateSearchQuery, which
 * for searchType 1 shows the typed word at once as a single keyword row. Submitting cancels the
 * previous search and starts a new one, which queries the API on IO and hands the results to
 * InternalItemsManager back on Main. The list is rebuilt through getItems and pushed to itemsFlow.
 * Mute taps go from the row listeners to the mute use cases; the result or an error message is
 * then emitted the same way.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.dtf.R
import ru.galnelio.osnova.adapter.ItemsManager
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.KeywordDto
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.storage.KeywordsRepo
import ru.galnelio.osnova.storage.RepoTags
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteMuteUseCase
import ru.galnelio.osnova.view.listitem.DiscoveryTitleListItem
import ru.galnelio.osnova.view.listitem.DividerListItem
import ru.galnelio.osnova.view.listitem.MessageListItem
import ru.galnelio.osnova.view.listitem.MuteListItem

/**
 * searchType picks the mode: in search, 0 means subsites and any other value means keywords, while
 * the instant typed-word row appears only for 1.
 */
class BlacklistSearchModel @AssistedInject constructor(
    @Assisted val searchType: Int,
    private val subsitesRepo: SubsitesRepo,
    private val keywordsRepo: KeywordsRepo,
    private val subsiteMuteUseCase: SubsiteMuteUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    private val api: API,
    private val auth: Auth
) : ViewModel() {

    /**
     * Creates the model with searchType supplied at call time; the other constructor parameters
     * come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(searchType: Int): BlacklistSearchModel
    }

    /**
     * Each emission is a complete list snapshot built by itemsManager, not a diff.
     */
    val itemsFlow = MutableSharedFlow<List<ListItem>>()
    val keywordClickFlow = MutableSharedFlow<String>()
    val subsiteClickFlow = MutableSharedFlow<Int>()
    val loadingFlow = MutableSharedFlow<Boolean>()
    /**
     * Carries either a server or fallback message String, or an Int string resource id, so
     * collectors must handle both types.
     */
    val messageFlow = MutableSharedFlow<Any>()

    private val itemsManager = InternalItemsManager()

    /**
     * True while the user is typing and false after a submit; it is read in createItems to decide
     * whether the keyword list gets a heading.
     */
    private var fastSearch = false

    private var searchJob: Job? = null

    /**
     * Re-read on every access, so the cache keys below follow the current account, and fall back
     * to 0 when no subsite is set.
     */
    private val subsiteId get() = auth.getSubsite()?.id ?: 0
    private val usedTagsKey get() = RepoTags.getUsedTagsKey(subsiteId)
    private val allTagsKey get() = RepoTags.getAllTagsKey(subsiteId)

    /**
     * Holds the search results and flags, and turns them into rows in createItems; its state is
     * set from search on Main and from the mute callbacks.
     */
    inner class InternalItemsManager : ItemsManager() {
        private var nothingFound = false
        private var errorOccurred = false

        private val subsites = ArrayList<SubsitePOJO>()
        private val keywords = ArrayList<KeywordDto>()

        private var subsiteMuteStates = emptyMap<Int, Boolean>()
        private var keywordMuteStates = emptyMap<String, Boolean>()

        private val subsiteMuteListener = object : MuteListItem.Listener<SubsitePOJO> {
            override fun onItemClick(item: SubsitePOJO) = viewModelScope.launch {
                subsiteClickFlow.emit(item.id)
            }

            override fun onMuteClick(item: SubsitePOJO) {
                // A subsite with no recorded state counts as unmuted, so the first tap mutes it.
                val isMuted = subsiteMuteStates[item.id] ?: false
                muteSubsite(item, !isMuted)
            }
        }

        private val keywordMuteListener = object : MuteListItem.Listener<String> {
            override fun onItemClick(item: String) = viewModelScope.launch {
                keywordClickFlow.emit(item)
            }

            override fun onMuteClick(item: String) {
                // Words shorter than 3 characters are never sent to the use case: "ab" (length 2)
                // only emits the error_short_word message.
                if (item.length >= 3) {
                    val isMuted = keywordMuteStates[item] ?: false
                    muteKeyword(item, !isMuted)
                } else {
                    viewModelScope.launch { messageFlow.emit(R.string.error_short_word) }
                }
            }
        }

        override fun createItems(): List<ListItem> {
            val items = mutableListOf<ListItem>()

            // Both flags empty the data lists here, so a later rebuild will not show old results
            // again. For example, setSubsites(emptyList()) sets nothingFound and yields just the
            // message row.
            if (nothingFound) {
                subsites.clear()
                keywords.clear()
                MessageListItem.Data(
                    titleId = R.string.message_nothing_found,
                    messageId = R.string.message_nothing_found_info
                ).let { items += MessageListItem(it) }
            }

            if (errorOccurred) {
                subsites.clear()
                keywords.clear()
                MessageListItem.Data(
                    titleId = R.string.error_default,
                    messageId = R.string.error_while_request
                ).let { items += MessageListItem(it) }
            }

            if (subsites.isNotEmpty()) {
                items += DiscoveryTitleListItem(
                    titleId = R.string.title_search_results,
                    titleColorId = R.color.osnova_theme_skins_ButtonPrimaryDefault
                )
                subsites.forEachIndexed { index, subsite ->
                    // Without a current subsite the fallback is 0L, so nothing is listed
                    val subsiteId = auth.subsiteFlow.value?.id ?: 0L
                    if (subsiteId == 0L || subsite.id == subsiteId) {
                        return@forEachIndexed
                    }
                    val isMuted = subsiteMuteStates[subsite.id] ?: false

                    MuteListItem(subsite, isMuteVisible = true, isMuted = isMuted).also {
                        it.subsiteListener = subsiteMuteListener
                    }.let { items += it }

                    // A divider goes between rows but not after the last by index: with 3
                    // subsites, dividers follow indices 0 and 1.
                    if (index != (subsites.size - 1)) {
                        items += DividerListItem(indent = 56)
                    }
                }
            }

            if (keywords.isNotEmpty()) {
                // During fast search the single typed-word row is shown without a heading; after a
                // submit the heading returns.
                if (!fastSearch) items += DiscoveryTitleListItem(
                    titleId = R.string.title_search_results,
                    titleColorId = R.color.osnova_theme_skins_ButtonPrimaryDefault
                )
                keywords.forEachIndexed { index, hashtag ->
                    val isMuted = keywordMuteStates[hashtag.text] ?: false

                    MuteListItem(keyword = hashtag.text, isMuteVisible = true, isMuted = isMuted).also {
                        it.keywordListener = keywordMuteListener
                    }.let { items += it }

                    if (index != (keywords.size - 1)) {
                        items += DividerListItem(indentResId = R.dimen.app_margin)
                    }
                }
            }

            return items
        }

        init {
            setOffset(0)
        }

        fun setNothingFound(value: Boolean) {
            nothingFound = value
        }

        fun setErrorOccurred(value: Boolean) {
            errorOccurred = value
        }

        // Clears both flags for every searchType, but only searchType 1 replaces the keywords and
        // emits. An empty query leaves keywords empty without setting nothingFound, so the list is
        // empty rather than showing the nothing-found message.
        fun updateSearchQuery(query: String) {
            fastSearch = true
            nothingFound = false
            errorOccurred = false

            if (searchType == 1) {
                keywords.clear()
                if (query.isNotEmpty()) setKeywords(listOf(KeywordDto(text = query)))
                viewModelScope.launch { itemsFlow.emit(getItems()) }
            }
        }

        // Replaces the list, and an empty result switches the view to the nothing-found message.
        fun setKeywords(list: List<KeywordDto>) {
            keywords.clear()
            keywords.addAll(list)
            nothingFound = list.isEmpty()
        }

        fun disableFastSearch() {
            fastSearch = false
        }

        // Same replace-and-flag rule as setKeywords, applied to subsites.
        fun setSubsites(list: List<SubsitePOJO>) {
            subsites.clear()
            subsites.addAll(list)
            nothingFound = list.isEmpty()
        }

        fun setSubsiteMuteStates(map: Map<Int, Boolean>) {
            subsiteMuteStates = map
        }

        // Builds a new map with the one entry added or overwritten, so earlier states for other
        // keywords are kept.
        fun setKeywordMuteState(keyword: String, muted: Boolean) {
            keywordMuteStates = keywordMuteStates + (keyword to muted)
        }
    }

    /**
     * Returns the message from the parsed HTTP error body when there is one. An IOException gets a
     * fixed message. For other throwables, or when parsing fails or the body is absent, the
     * message is the throwable's localizedMessage. If that message is null, the result is the
     * error_while_request resource id.
     */
    private fun errorMessage(throwable: Throwable): Any {
        val errorModel: OsnovaResultError = when (throwable) {
            is HttpException -> runCatching {
                val response = throwable.response()

                val converter = GsonConverterFactory.create(
                    GsonBuilder()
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
                ).responseBodyConverter(
                    OsnovaResultError::class.java,
                    emptyArray(),
                    Retrofit.Builder().baseUrl("https://test.com").build()
                )

                response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
            }.getOrNull()
            is IOException -> OsnovaResultError().apply {
                message = "Ошибка при получении данных"
                error = OsnovaError().apply {
                    code = -1
                    info = OsnovaErrorInfo()
                }
            }
            else -> null
        } ?: OsnovaResultError().apply {
            message = throwable.localizedMessage
            error = OsnovaError().apply {
                code = -1
                info = OsnovaErrorInfo()
            }
        }

        return errorModel.message ?: R.string.error_while_request
    }

    /**
     * On success the local state is set to the requested value, then the list is re-emitted so the
     * row's mute toggle changes.
     */
    private fun muteKeyword(keyword: String, mute: Boolean) = viewModelScope.launch {
        keywordsMuteUseCase(KeywordsMuteUseCase.Params(keyword, mute))
            .onSuccess {
                itemsManager.setKeywordMuteState(keyword, mute)
                itemsFlow.emit(itemsManager.getItems())
            }
            .onFailure { messageFlow.emit(errorMessage(it)) }
    }

    /**
     * Unlike muteKeyword, success reloads the whole subsite mute map from the repo under
     * allTagsKey instead of setting one entry.
     */
    private fun muteSubsite(subsite: SubsitePOJO, mute: Boolean) = viewModelScope.launch {
        subsiteMuteUseCase(SubsiteMuteUseCase.Params(subsite.id, mute)).also { result ->
            result.onSuccess {
                val muteStates = subsitesRepo.getSubsiteMuteStates(allTagsKey)
                itemsManager.setSubsiteMuteStates(muteStates)
                itemsFlow.emit(itemsManager.getItems())
            }

            result.onFailure { messageFlow.emit(errorMessage(it)) }
        }
    }

    /**
     * Runs on Main so that itemsManager and the flows are touched there; network and repo work is
     * moved to IO below.
     */
    private fun search(text: String) = viewModelScope.launch(context = Dispatchers.Main) {
        // runCatching also catches CancellationException, which is why the failure branch rethrows
        // it.
        runCatching {
            loadingFlow.emit(true)
            itemsManager.setNothingFound(false)
            itemsManager.setErrorOccurred(false)

            // Short pause before the search request
            delay(500)

            withContext(Dispatchers.IO) {
                when {
                    searchType != 0 -> {
                        // If the response has no items, setKeywords is skipped, so earlier
                        // keywords remain and nothingFound stays false.
                        api.methods
                            .searchHashtag(text, 50)
                            .result?.items
                            ?.let { withContext(Dispatchers.Main) { itemsManager.setKeywords(it) } }
                    }
                    else -> {
                        val subsites = api.methods
                            .searchSubsite(text, 50)
                            .result?.items

                        // Delete and save run in one transaction, so the results stored under
                        // usedTagsKey are replaced, not appended to; null items store an empty
                        // list.
                        subsitesRepo.withTransaction {
                            subsitesRepo.deleteSubsites(usedTagsKey)
                            subsitesRepo.saveSubsites(subsites ?: listOf(), usedTagsKey)
                        }

                        // The list is read back from the repo rather than taken from the response,
                        // and mute states come from the separate allTagsKey set.
                        val subsitesLocal = subsitesRepo.getSubsites(usedTagsKey)
                        val muteStates = subsitesRepo.getSubsiteMuteStates(allTagsKey)

                        withContext(Dispatchers.Main) {
                            itemsManager.setSubsites(subsitesLocal)
                            itemsManager.setSubsiteMuteStates(muteStates)
                        }
                    }
                }
            }

            itemsFlow.emit(itemsManager.getItems())
            loadingFlow.emit(false)
        }.onFailure {
            // Rethrowing keeps a cancelled search, caused by a newer submit, from being shown as
            // an error or resetting loading.
            if (it is CancellationException) throw it
            itemsManager.setErrorOccurred(true)
            itemsFlow.emit(itemsManager.getItems())
            loadingFlow.emit(false)
        }
    }

    init {
        // Emits the initial list; at this point no flags or lists are set, so createItems adds no
        // rows.
        viewModelScope.launch(Dispatchers.Main) {
            itemsFlow.emit(itemsManager.getItems())
        }
    }

    fun clearSearch() {
        // Only clears the displayed keyword for searchType 1; it does not cancel a running
        // searchJob.
        itemsManager.updateSearchQuery("")
    }

    fun onSearchTextChanged(text: String) {
        itemsManager.updateSearchQuery(text)
    }

    fun onSearchSubmitted(text: String) {
        // fastSearch is turned off before the search starts, so the rebuilt keyword list gets its
        // heading.
        itemsManager.disableFastSearch()
        // Cancelling the old job first ensures that only the latest submitted text can update the
        // list.
        searchJob?.cancel()
        searchJob = search(text)
    }
}
