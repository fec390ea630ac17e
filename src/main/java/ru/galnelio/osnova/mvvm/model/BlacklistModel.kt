/*
 * Builds the blacklist screen as one flat list: a section of muted subsites and a section of muted
 * keywords, each with an add link and dividers. The list is published through itemsFlow. On
 * creation, cached rows are shown first through refresh. startLoading then fetches ignored
 * subsites from the API, replaces the cache under the current repo tag and rebuilds. The mediator
 * reruns refresh whenever either store emits, while the mediator is observed. editingState is
 * shared by every row, so it must be changed before a rebuild for rows to show it. Row clicks
 * leave through the public flows, and remove clicks go through the mute use cases, with failures
 * sent to errorFlow.
 */
package ru.galnelio.osnova.mvvm.model

import dagger.hilt.android.lifecycle.HiltViewModel
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.adapter.ItemsManager
import ru.galnelio.osnova.db.entities.DBKeyword
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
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
import ru.galnelio.osnova.view.listitem.MuteLinkListItem
import ru.galnelio.osnova.view.listitem.MuteListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import timber.log.Timber

/**
 * Every rebuild replaces both sections and emits the whole list, so there is no diffing at this
 * level.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
@HiltViewModel
class BlacklistModel @Inject constructor(
    private val subsitesRepo: SubsitesRepo,
    private val keywordsRepo: KeywordsRepo,
    private val subsiteMuteUseCase: SubsiteMuteUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    private val auth: Auth,
    private val api: API
) : ViewModel() {
    /**
     * The flow has no replay, so a list emitted while nobody collects is dropped. The UI must
     * collect before init's emissions matter, or wait for the next refresh.
     */
    val itemsFlow = MutableSharedFlow<List<ListItem>>()
    /**
     * Rows copy this value when they are built, so flipping it without a rebuild leaves old rows
     * unchanged.
     */
    val editingState = MutableStateFlow(false)
    /**
     * 0 is sent from the subsite add link and 1 from the keyword add link.
     */
    val tabSwitchFlow = MutableSharedFlow<Int>()
    val keywordMuteFlow = MutableSharedFlow<String>()
    val subsiteMuteIdFlow = MutableSharedFlow<Int>()
    /**
     * Carries either a server message String or the Int resource R.string.error_while_request when
     * no message is available.
     */
    val errorFlow = MutableSharedFlow<Any>()

    /**
     * Falls back to 0 when the user has no subsite, so the tag below is still built.
     */
    private fun getSubsiteId() = auth.getUserSubsite()?.id ?: 0

    /**
     * A getter, so each access uses the current user subsite. subsitesLiveData below captures the
     * tag only once, at construction.
     */
    private val repoTag get() = RepoTags.blacklist(getSubsiteId())

    private val subsitesLiveData = subsitesRepo.observeSubsites(repoTag).asLiveData()

    private val keywordsLiveData = keywordsRepo.observeKeywords().asLiveData()

    /**
     * Holds no value of its own. Observing it activates both sources, and each emission from
     * either store triggers a full refresh.
     */
    val mediator = MediatorLiveData<Boolean>().apply {
        addSource(subsitesLiveData) { viewModelScope.launch { refresh() } }
        addSource(keywordsLiveData) { viewModelScope.launch { refresh() } }
    }

    /**
     * Must stay above init: property initializers and init blocks run in declaration order, and
     * init reaches itemsManager through refresh and startLoading.
     */
    private val itemsManager = InternalItemsManager()

    /**
     * Cached rows are emitted first, then startLoading replaces them once the network call
     * returns.
     */
    init {
        viewModelScope.launch { refresh() }
        startLoading()
    }

    /**
     * Keeps the two sections as separate lists so either can be rebuilt alone. createItems joins
     * them in a fixed order.
     */
    private inner class InternalItemsManager : ItemsManager() {
        // Чёрный список пользователей
        private val subsiteItems = mutableListOf<ListItem>()

        // Чёрный список хештегов
        private val keywordItems = mutableListOf<ListItem>()

        private val subsiteMuteListener = object : MuteListItem.Listener<SubsitePOJO> {
            // Taps are ignored while editing, so in edit mode a row only reacts to its remove
            // control.
            override fun onItemClick(it: SubsitePOJO) = viewModelScope.launch {
                if (!editingState.value) subsiteMuteIdFlow.emit(it.id)
            }

            // Unmutes right away, with no confirmation step in this class.
            override fun onRemoveClick(it: SubsitePOJO) {
                unmuteSubsite(it)
            }
        }

        private val subsiteLinkClickListener = View.OnClickListener {
            onSubsiteLinkClick(it)
        }

        private val keywordMuteListener = object : MuteListItem.Listener<String> {
            override fun onItemClick(it: String) = viewModelScope.launch {
                if (!editingState.value) keywordMuteFlow.emit(it)
            }

            override fun onRemoveClick(it: String) {
                removeKeyword(it)
            }
        }

        private val keywordLinkClickListener = View.OnClickListener {
            onKeywordLinkClick(it)
        }

        /**
         * Subsites come first, then keywords, then one default spacer at the bottom.
         */
        override fun createItems(): List<ListItem> {
            return subsiteItems + keywordItems + SpaceListItem(SpaceListItem.Data())
        }

        init {
            setMode(0)
        }

        /**
         * Rebuilds from scratch as: spacer, then a row and divider per keyword, then the add link
         * and a divider. For two keywords that is 1 + 4 + 2 = 7 items, and an empty list still
         * gives 3.
         */
        fun setKeywords(keywords: List<DBKeyword>) {
            keywordItems.clear()

            keywordItems += SpaceListItem(
                SpaceListItem.Data(
                    dp = 10,
                    color = R.color.osnova_theme_skins_ItemsBackground
                )
            )

            keywords.forEach {
                keywordItems += MuteListItem(
                    word = it.name,
                    isEditing = editingState.value,
                    editable = true
                ).apply { wordListener = keywordMuteListener }
                keywordItems += DividerListItem(
                    height = 1f,
                    paddingStartRes = R.dimen.app_margin,
                    paddingEndRes = R.dimen.app_margin
                )
            }

            keywordItems += MuteLinkListItem(R.string.title_word_add).apply { clickListener = keywordLinkClickListener }
            keywordItems += DividerListItem(
                height = 1f,
                paddingStartRes = R.dimen.app_margin,
                paddingEndRes = R.dimen.app_margin
            )
        }

        /**
         * Same shape as setKeywords plus a title after the spacer. Subsite dividers use a fixed
         * start padding of 50 instead of the margin resource. For two subsites: 2 + 4 + 2 = 8
         * items.
         */
        fun setSubsites(subsites: List<SubsitePOJO>) {
            subsiteItems.clear()

            subsiteItems += SpaceListItem(
                SpaceListItem.Data(
                    dp = 10,
                    color = R.color.osnova_theme_skins_ItemsBackground
                )
            )

            subsiteItems += DiscoveryTitleListItem(
                R.string.title_users,
                color = R.color.osnova_theme_skins_ButtonPrimaryDefault
            )

            subsites.forEach {
                subsiteItems += MuteListItem(
                    subsite = it,
                    isEditing = editingState.value,
                    editable = true
                ).apply { subsiteListener = subsiteMuteListener }
                subsiteItems += DividerListItem(
                    paddingStart = 50,
                    height = 1f,
                    paddingEndRes = R.dimen.app_margin
                )
            }

            subsiteItems += MuteLinkListItem(R.string.title_user_add).apply { clickListener = subsiteLinkClickListener }
            subsiteItems += DividerListItem(
                height = 1f,
                paddingStartRes = R.dimen.app_margin,
                paddingEndRes = R.dimen.app_margin
            )
        }

        /**
         * The add link switches to tab 0 and leaves edit mode. stopEditing launches its own
         * rebuild.
         */
        private fun onSubsiteLinkClick(view: View) = viewModelScope.launch {
            tabSwitchFlow.emit(0)

            stopEditing()
        }

        private fun onKeywordLinkClick(view: View) = viewModelScope.launch {
            tabSwitchFlow.emit(1)

            stopEditing()
        }
    }

    /**
     * Network errors are only logged, so the screen keeps whatever refresh already showed.
     */
    private fun startLoading() = viewModelScope.launch {
        try {
            val subsitesResult = api.methodsV2().ignoresSubsites().result

            // Delete and save run in one transaction, so observers never see the tag half cleared.
            // A null result is saved as an empty list, which empties the cached section.
            subsitesRepo.runInTransaction {
                subsitesRepo.deleteSubsitesByTag(repoTag)
                subsitesRepo.saveSubsites(subsitesResult ?: listOf(), repoTag)
            }

            // Rows are read back from the store, not taken from the response, so both paths build
            // from the same source.
            val subsitesFromDb = subsitesRepo.loadSubsites(repoTag)
            itemsManager.setSubsites(subsitesFromDb)

            val hashtagsResult = api.methodsV2().ignoresHashtags().result

            keywordsRepo.runInTransaction {
            }

            val keywordsFromDb = keywordsRepo.getAllKeywords()
            itemsManager.setKeywords(keywordsFromDb)

            // Emitted only after both sections are rebuilt, so the UI never gets one section
            // without the other.
            itemsFlow.emit(itemsManager.getItems())
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * Reads both sections from local storage, rebuilds and emits. It is called from init, from
     * both mediator sources and after each editing toggle.
     */
    private suspend fun refresh() {
        val subsitesFromDb = subsitesRepo.loadSubsites(repoTag)
        itemsManager.setSubsites(subsitesFromDb)

        val keywordsFromDb = keywordsRepo.getAllKeywords()
        itemsManager.setKeywords(keywordsFromDb)

        itemsFlow.emit(itemsManager.getItems())
    }

    fun startEditing() = viewModelScope.launch {
        // Set before refresh so the new rows are built with isEditing true.
        editingState.value = true
        refresh()
    }

    fun stopEditing() = viewModelScope.launch {
        editingState.value = false
        refresh()
    }

    private fun unmuteSubsite(pojo: SubsitePOJO) = viewModelScope.launch {
        val rslt = subsiteMuteUseCase.execute(SubsiteMuteUseCase.Params(pojo.id, false))
        when (rslt) {
            is Either.Success -> {
                rslt.value
                // On success only the subsite section is reloaded. The keyword section keeps its
                // last rows.
                val list = subsitesRepo.loadSubsites(repoTag)
                itemsManager.setSubsites(list)
                itemsFlow.emit(itemsManager.getItems())
            }
            is Either.Failure -> {
                val errInfo = errorOf(rslt.error)
                // A null server message falls back to the string resource.
                errorFlow.emit(errInfo.message ?: R.string.error_while_request)
            }
        }
    }

    private fun removeKeyword(keyword: String) = viewModelScope.launch {
        val rslt = keywordsMuteUseCase.execute(KeywordsMuteUseCase.Params(keyword, false))
        when (rslt) {
            is Either.Success -> {
                rslt.value
                // Rebuilds only the keyword section from the store after the use case returns.
                itemsManager.setKeywords(keywordsRepo.getAllKeywords())
                itemsFlow.emit(itemsManager.getItems())
            }
            is Either.Failure -> {
                val errInfo = errorOf(rslt.error)
                errorFlow.emit(errInfo.message ?: R.string.error_while_request)
            }
        }
    }

    /**
     * Maps any failure to an OsnovaResultError. A parsable HttpException body gives the server's
     * own object. An IOException gives a fixed message with code -1. Any other case, including a
     * missing or unparsable body, falls to the default at the end.
     */
    private fun errorOf(e: Throwable) = when (e) {
        is HttpException -> kotlin.runCatching {
            val errorJsonStr = e.response()?.errorBody()
            // The default-0 adapters let numeric fields absent or malformed in the error JSON
            // decode as 0 instead of failing the parse.
            val gson = GsonBuilder()
                .registerTypeAdapter(String::class.java, StringAdapter())
                .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
                .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
                .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create()

            // Uses Retrofit's Gson converter so the error body is decoded like a normal response.
            // responseBodyConverter requires a Retrofit instance, hence the throwaway builder.
            val converter = GsonConverterFactory.create(gson)
                .responseBodyConverter(
                    OsnovaResultError::class.java,
                    arrayOf(),
                    Retrofit.Builder().baseUrl("https://test.com").build()
                )

            Objects.toString(e.response()?.raw()?.request()?.url())

            // A null body yields null, and any exception from convert is caught by runCatching, so
            // both reach the fallback.
            errorJsonStr?.let { converter.convert(it) as OsnovaResultError }
        }.getOrNull()
        is IOException -> OsnovaResultError().apply {
            this.message = "Ошибка при получении данных"
            this.error = OsnovaError().apply {
                this.code = -1
                this.info = OsnovaErrorInfo()
            }
        }
        else -> null
    } ?: OsnovaResultError().apply {
        this.message = e.localizedMessage
        this.error = OsnovaError().apply {
            this.code = -1
            this.info = OsnovaErrorInfo()
        }
    }

    companion object
}
