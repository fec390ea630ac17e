/*
 * Backs a screen listing ignored hashtags, built from a fixed header (a spacer and an add entry)
 * followed by one word row per keyword from the ignored-hashtags use case. One-shot UI events
 * leave through shared flows: navigation requests, toasts and the point where a word's menu was
 * opened. The public methods only emit into trigger flows, and collectors started in init turn
 * each trigger into a work flow. Removal relies on currentWord having been set by the word menu
 * callback; success reloads the list, failure becomes a toast.
 */
package ru.galnelio.osnova.mvvm.preference.ignoredTags

import dagger.hilt.android.lifecycle.HiltViewModel

import android.graphics.Point
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import java.util.Objects
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.color.ktx.asColor
import ru.galnelio.dtf.R
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.dynamic_resources.DynamicResources
import ru.galnelio.osnova.successOrNull
import ru.galnelio.osnova.db.entities.DBKeyword
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.blacklist.IgnoredHashtagsUseCase
import ru.galnelio.osnova.usecase.blacklist.RemoveIgnoredHashtagUseCase
import ru.galnelio.osnova.usecase.blacklist.UpdateIgnoredHashtagsUseCase
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.listitem.WordListItem
import ru.galnelio.osnova.view.listitem.entity.EntityListener
import ru.galnelio.osnova.view.listitem.entity.TextImageEntityListItem
import ru.galnelio.osnova.view.widget.notification.InAppToastView

/**
 * The constructor's use case is used only to build the keywords flow, so it is not kept as a
 * property.
 */
@HiltViewModel
class PreferencesIgnoredHashtagsModel @Inject constructor(
    ignoredHashtagsUseCase: IgnoredHashtagsUseCase,
    private val updateUseCase: UpdateIgnoredHashtagsUseCase,
    private val removeUseCase: RemoveIgnoredHashtagUseCase,
    private val dynamicColors: DynamicResources<ColorResources, ColorResources.Variants>
) : ViewModel() {

    /**
     * Navigation request; the shown code only ever fills navId.
     */
    data class ScreenData(
        val navId: Int? = null,
        val navDirections: NavDirections? = null
    )

    /**
     * Set when a word's menu is opened and read by the remove flow; it is not cleared after a
     * removal.
     */
    private var currentWord: String? = null

    /**
     * These shared flows have no replay or buffer, so an event emitted while the UI is not
     * collecting is dropped rather than delivered later.
     */
    private val screenDataEvents =
        MutableSharedFlow<ScreenData>()
    val screenData = screenDataEvents as SharedFlow<ScreenData>

    private val toastEvents = MutableSharedFlow<InAppToastView.Data>()
    val toasts = toastEvents as SharedFlow<InAppToastView.Data>

    private val pointEvents = MutableSharedFlow<Point>()
    val points = pointEvents as Flow<Point>

    /**
     * Failed results are filtered out, so a failed load leaves the last list in place. The flow is
     * cold, so each collector of preferenceItems runs the use case again.
     */
    private val keywords = ignoredHashtagsUseCase.execute(Unit).map { successOrNull(it) }.filterNotNull()

    /**
     * Stays empty until provideIgnoredWords runs, so the header appears only after that call.
     */
    private val wordItems = MutableStateFlow<List<ListItem>>(listOf())
    /**
     * combine waits for both sources to emit once, so nothing shows until keywords yields a
     * success. For example, 2 header items and 3 keywords give a 5-item list.
     */
    val preferenceItems = combine(
        wordItems, keywords
    ) { list, keywords ->
        list + createWordItems(keywords)
    }

    private val ignoredWordsTrigger = MutableSharedFlow<Unit>()
    private val removeWordTrigger = MutableSharedFlow<Unit>()

    /**
     * Both collectors run for the life of viewModelScope. flatMapMerge lets work flows from quick
     * successive triggers overlap.
     */
    init {
        viewModelScope.launch {
            ignoredWordsTrigger.flatMapMerge {
                buildIgnoredWordsFlow()
            }.collect()
        }
        viewModelScope.launch {
            removeWordTrigger.flatMapMerge {
                buildRemoveWordFlow()
            }.collect()
        }
    }

    /**
     * Every row gets the same wordListener, so menu clicks from all rows go through one callback.
     */
    private fun createWordItems(list: List<DBKeyword>): List<ListItem> =
        list.map { WordListItem(WordListItem.Data(it.word, wordListener)) as ListItem }


    /**
     * Only the add entry's key triggers navigation; any other key is ignored.
     */
    private val entityListener = object : EntityListener {
        override fun onEntityClick(entityKey: String) {
            viewModelScope.launch(Dispatchers.Main) {
                if (entityKey == "key_keywords_add") {
                    screenDataEvents.emit(
                        ScreenData(navId = R.id.preferencesAddIgnoredWord)
                    )
                }
            }
        }
    }

    /**
     * The word is stored before the point is emitted, so a removeWord call made from the shown
     * menu finds it set.
     */
    private val wordListener = object : WordListItem.Listener {
        override fun onMenuClick(word: String, point: Point) {
            viewModelScope.launch {
                currentWord = word
                pointEvents.emit(point)
            }
        }
    }

    fun provideIgnoredWords() {
        viewModelScope.launch {
            ignoredWordsTrigger.emit(Unit)
        }
    }

    fun removeWord() {
        viewModelScope.launch {
            removeWordTrigger.emit(Unit)
        }
    }

    /**
     * Rebuilds the header before calling the update use case, so the header is in place while the
     * update runs. The update result is not inspected.
     */
    private fun buildIgnoredWordsFlow() = flowOf(Unit)
        .onEach {
            wordItems.value = mutableListOf<ListItem>().apply {
                add(SpaceListItem(SpaceListItem.Data(space = 8)))
                add(
                    TextImageEntityListItem(
                        TextImageEntityListItem.Data(
                            key = "key_keywords_add",
                            image = R.drawable.ic_add_circle,
                            backgroundColor = dynamicColors.current().backgroundColor().asColor(),
                            drawableColor = dynamicColors.current().drawableColor().asColor(),
                            name = R.string.settings_feed_ignored_tags_add,
                            listener = entityListener
                        )
                    )
                )
            }
        }
        .onEach {
            updateUseCase.execute(Unit)
        }

    /**
     * The filter skips the work when no word was chosen. The second null check inside onEach is
     * still needed because currentWord is a mutable property and cannot be smart-cast.
     */
    private fun buildRemoveWordFlow() = flowOf(Unit)
        .filter { currentWord != null }
        .onEach {
            val word = currentWord ?: return@onEach
            val result = removeUseCase.execute(word)
            when (result) {
                is Either.Success -> {
                    // Re-fires the load trigger, which rebuilds the header and runs the update use
                    // case again.
                    ignoredWordsTrigger.emit(Unit)
                }

                is Either.Failure -> {
                    val throwable = result.error
                    // HttpException bodies are parsed into OsnovaResultError. IOException gets a
                    // fixed message with code -1. Any other throwable, a missing body or a parse
                    // failure ends as null and falls through to the fallback below.
                    val osnovaError = when (throwable) {
                        is HttpException -> try {
                            val response = throwable.response()
                            // A new Gson is built on each failure, with the default-0 adapters
                            // registered for both boxed and primitive number types.
                            val gson = GsonBuilder()
                                .registerTypeAdapter(String::class.java, StringAdapter())
                                .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                                .registerTypeAdapter(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                                .registerTypeAdapter(Long::class.javaPrimitiveType, LongDefault0Adapter())
                                .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                                .registerTypeAdapter(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                                .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                                .registerTypeAdapter(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                                .create()
                            // responseBodyConverter takes a Retrofit instance as an argument, so a
                            // minimal one is built here only to satisfy that parameter.
                            val converter =
                                GsonConverterFactory.create(gson).responseBodyConverter(
                                    OsnovaResultError::class.java, arrayOfNulls<Annotation>(0), Retrofit.Builder()
                                        .baseUrl("https://test.com")
                                        .build()
                                ) as Converter<ResponseBody, *>
                            val request = response?.raw()?.request()
                            val url = request?.url()
                            Objects.toString(url)
                            val errorBody = response?.errorBody()
                            // A null error body yields null, which leads to the fallback error.
                            errorBody?.run { converter.convert(errorBody) as OsnovaResultError }
                        } catch (ignored: Throwable) {
                            null
                        }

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
                    // If the message is still null, a fixed generic text is shown instead.
                    val errorMessage = osnovaError.message ?: "При запросе произошла ошибка"
                    toastEvents.emit(InAppToastView.Data(errorMessage))
                }
            }
        }

    companion object
}
