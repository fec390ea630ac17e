/*
 * Turns a list of RatingPOJO rows into the rating screen's list items and handles the actions
 * taken on those items. updateScreen stores the rows in InternalItemsManager, builds the items on
 * Dispatchers.Default and passes them to adapterItems.n. Item listeners report clicks through
 * CustomCallback, which RatingModel implements. That callback posts navigation or donate events,
 * rebuilds the list when a section is expanded, or runs the subscribe use case and reports
 * failures through toastFlow. InternalItemsManager holds sectionLimits and subscriptionStates
 * across rebuilds, and each access to them is wrapped in synchronized because builds run on
 * background threads.
 */
package ru.galnelio.osnova.mvvm.model

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.core_utils.livedata.ktx.postEvent
import ru.galnelio.core_utils.types.map.ktx.getOrDefault
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.adapter.ItemsManager
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.db.pojo.RatingPOJO
import ru.galnelio.osnova.models.AdapterItems
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase
import ru.galnelio.osnova.view.listitem.RatingHeaderListItem
import ru.galnelio.osnova.view.listitem.RatingItemV2ListItem
import ru.galnelio.osnova.view.listitem.SectionMoreListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.widget.notification.InAppToastView

@HiltViewModel
class RatingModel @Inject constructor(
    private val subscribeUseCase: SubsiteSubscribeUseCase,
    private val auth: Auth
    ) : BaseViewModel() {

    /**
     * Error messages for failed subscribe requests. This flow uses MutableSharedFlow's default of
     * no replay and no buffer, so a toast emitted while nothing is collecting is dropped.
     */
    val toastFlow = MutableSharedFlow<InAppToastView.Data>()

    private val itemsManager = InternalItemsManager(
        auth,
        object : InternalItemsManager.CustomCallback {
            override fun onDonateRequested() {
                donateEvent.postEvent(true)
            }

            // The tag is ignored because the whole list is rebuilt, and buildItems reads the new
            // limit that footerItemListener has just stored.
            override fun onLimitChanged(tag: String) {
                viewModelScope.launch(Dispatchers.Default) {
                    kotlin.runCatching {
                        refreshScreen()
                    }
                }
            }

            override fun onSubsiteSelected(subsite: DBSubsite) {
                openSubsiteEvent.postEvent(subsite.id)
            }

            // The subscribed argument is the state the user asked for. On failure, callback
            // receives the opposite value so the item can show the previous state again. On
            // success it receives the requested value.
            override fun onSubsiteSubscribe(
                subsiteId: Int,
                tag: String,
                subscribed: Boolean,
                callback: (Boolean) -> Unit
            ) {
                viewModelScope.launch {
                    val result = subscribeUseCase.execute(
                        SubsiteSubscribeUseCase.Params(
                            subsiteId,
                            subscribed
                        )
                    )

                    if(result is Either.Failure) {
                        val throwable = result.error
                        // The toast's error is picked by failure type. For an HttpException the
                        // error body is parsed as OsnovaResultError. For an IOException a fixed
                        // message with code -1 is used. If any branch yields null, the fallback
                        // below is used instead: this happens for other throwables, a missing
                        // error body, or a parse that throws inside runCatching.
                        val error = when(throwable) {
                            is HttpException -> {
                                runCatching {
                                    val response = throwable.response()
                                    // A Gson converter for the error body is built on each
                                    // failure. responseBodyConverter takes a Retrofit instance, so
                                    // one is built here only to satisfy that parameter.
                                    val errorConverter = GsonConverterFactory.create(
                                        GsonBuilder()
                                            .d(String::class.java, StringAdapter())
                                            .d(Int::class.java, IntegerDefault0Adapter())
                                            .d(Int::class.javaPrimitiveType, IntegerDefault0Adapter())
                                            .d(Long::class.java, LongDefault0Adapter())
                                            .d(Long::class.javaPrimitiveType, LongDefault0Adapter())
                                            .d(Double::class.java, DoubleDefault0Adapter())
                                            .d(Double::class.javaPrimitiveType, DoubleDefault0Adapter())
                                            .d(OsnovaErrorInfo::class.java, OsnovaErrorInfoAdapter())
                                            .g(FieldNamingPolicy.IDENTITY)
                                            .create()
                                    ).responseBodyConverter(
                                        OsnovaResultError::class.java,
                                        emptyArray(),
                                        Retrofit.Builder()
                                            .baseUrl("https://test.com")
                                            .build()
                                    ) as Converter<ResponseBody, *>

                                    response?.raw()?.request?.url.toString()
                                    // This value is the runCatching result. It is null when the
                                    // response or its error body is null, which sends control to
                                    // the fallback error.
                                    response?.errorBody()?.let { errorConverter.convert(it) as OsnovaResultError }
                                }.getOrNull()
                            }
                            is IOException -> {
                                OsnovaResultError().apply {
                                    message = "Ошибка при получении данных"
                                    this.error = OsnovaError().apply {
                                        code = -1
                                        info = OsnovaErrorInfo()
                                    }
                                }
                            }
                            else -> null
                        } ?: OsnovaResultError().apply {
                            // The fallback uses the throwable's own localized message, which may
                            // itself be null.
                            message = throwable.localizedMessage
                            this.error = OsnovaError().apply {
                                code = -1
                                info = OsnovaErrorInfo()
                            }
                        }

                        // If the resolved error has no message, the string resource id is passed
                        // to the toast instead. The toast is emitted before the callback runs, so
                        // a slow collector delays the item's state update.
                        toastFlow.emit(InAppToastView.Data(error.message ?: R.string.error_while_request))
                        callback(!subscribed)
                    } else if (result is Either.Success)
                        callback(subscribed)
                }
            }
        }
    )

    /**
     * Rebuilds the list from the stored ratings. Unlike updateScreen, it sets fastLoading to true.
     * Exceptions are swallowed by runCatching, so a failed build simply publishes nothing.
     */
    private fun refreshScreen() {
        viewModelScope.launch(Dispatchers.Default) {
            kotlin.runCatching {
                adapterItems.n(
                    AdapterItems(
                        itemsManager.getItems(),
                        fastLoading = true
                    )
                )
            }
        }
    }

    /**
     * Replaces the stored ratings but keeps sectionLimits and subscriptionStates. Sections the
     * user expanded therefore stay expanded, and toggled subscriptions keep their local state
     * after new data arrives.
     */
    fun updateScreen(rating: List<RatingPOJO>) {
        viewModelScope.launch(Dispatchers.Default) {
            kotlin.runCatching {
                itemsManager.ratings = rating
                adapterItems.n(
                    AdapterItems(
                        itemsManager.getItems(),
                        fastLoading = false
                    )
                )
            }
        }
    }

    /**
     * Builds the flat item list: per category, a spacer, a header, up to the section limit of
     * rating rows, an optional "more" footer, and a trailing spacer.
     */
    private class InternalItemsManager(
        private val auth: Auth,
        callback: CustomCallback
    ) : ItemsManager(callback) {

        companion object {
        }

        private val ratingItemListener = object : RatingItemV2ListItem.Listener {
            override fun onSubscriptionChange(
                subsiteId: Int,
                tag: String,
                subscribed: Boolean,
                callback: (Boolean) -> Unit
            ) {
                // The requested state is recorded before the request is forwarded, so any rebuild
                // shows it at once. It is not changed here when the request later fails.
                synchronized(subscriptionStates) { subscriptionStates[subsiteId] = subscribed }
                (this@InternalItemsManager.callback as CustomCallback).onSubsiteSubscribe(subsiteId, tag, subscribed, callback)
            }

            override fun onDonateRequested() {
                callback.onDonateRequested()
            }

            override fun onSubsiteClick(subsite: DBSubsite) {
                callback.onSubsiteSelected(subsite)
            }
        }

        private val footerItemListener = object : SectionMoreListItem.SectionMoreListener {
            override fun onMoreClick(sectionTag: String) {
                // Int.MAX_VALUE marks the section as fully expanded. The next build shows all of
                // its rows and leaves out the footer.
                synchronized(sectionLimits) { sectionLimits[sectionTag] = Int.MAX_VALUE }
                callback.onLimitChanged(sectionTag)
            }
        }

        /**
         * Keys have the form "cat_<categoryId>". A section with no entry is capped at 10 rows.
         */
        var sectionLimits = HashMap<String, Int>()
        /**
         * Maps subsiteId to the subscription state last requested on this screen. Rows with no
         * entry are built as not subscribed.
         */
        var subscriptionStates = HashMap<Int, Boolean>()
        var ratings = emptyList<RatingPOJO>()

        override fun loadItems(): List<ListItem> {
            setOffset(0)
            return buildItems(ratings)
        }

        private fun buildItems(ratings: List<RatingPOJO>): List<ListItem> {
            val items = ArrayList<ListItem>()

            // An empty ratings list yields an empty item list.
            if (ratings.isNotEmpty()) {
                // HashSet.add returns false for repeats, so the filter keeps the first row of each
                // category in order of first appearance. For example, rows in categories A, B, A,
                // C give [A, B, C], and each title comes from that first row.
                val categoryIds = HashSet<String>()
                val caregories = ratings.filter {
                    categoryIds.add(it.categoryId)
                }.map {
                    it.categoryId to it.categoryName
                }

                caregories.forEach { (categoryId, categoryTitle) ->
                    items += SpaceListItem(
                        SpaceListItem.Data(
                            top = 24,
                            colorId = R.color.osnova_theme_skins_BgContentDefault
                        )
                    )
                    // The "donators" category gets the title_donate_summ label. Every other
                    // category gets title_rating.
                    items += RatingHeaderListItem(
                        categoryTitle,
                        if (categoryId == "donators") R.string.title_donate_summ else R.string.title_rating
                    )

                    //  Item limits
                    val sectionKey = "cat_$categoryId"
                    // Worked example: with 25 rows and the default limit of 10, count is 10 and a
                    // footer is added. After "more" sets the limit to Int.MAX_VALUE, count is 25
                    // and no footer is added.
                    val sectionLimit = synchronized(sectionLimits) { sectionLimits.getOrDefault(sectionKey, 10) }
                    val sectionItems = ratings.filter { it.categoryId == categoryId }
                    val count = sectionItems.size.coerceAtMost(sectionLimit)

                    for (i in 0 until count) {
                        val item = sectionItems[i]
                        items += RatingItemV2ListItem(
                            subscribed = synchronized(subscriptionStates) { subscriptionStates[item.subsiteId] } ?: false,
                            ratingPOJO = item,
                            backgroundColorId = if (auth.isCurrentUser(item.subsiteId)) {
                                R.color.osnova_theme_skins_BackgroundHighlight
                            } else {
                                R.color.osnova_theme_skins_BgContentDefault
                            },
                            listener = ratingItemListener,
                            auth = auth
                        )
                    }

                    // The footer is shown only while the section is still limited, even when the
                    // section has fewer rows than the limit.
                    if (sectionLimit != Int.MAX_VALUE) {
                        items += SpaceListItem(
                            SpaceListItem.Data(
                                colorId = R.color.osnova_theme_skins_BgContentDefault,
                                heightId = R.dimen.app_margin_half
                            )
                        )
                        items += SectionMoreListItem(
                            sectionKey = sectionKey,
                            2
                        ).apply {
                            setSectionMoreListener(footerItemListener)
                        }
                    }

                    // Closing spacer after each category, including the last.
                    items += SpaceListItem(
                        SpaceListItem.Data(
                            28,
                            colorId = R.color.osnova_theme_skins_BgContentDefault
                        )
                    )
                }
            }
            return items
        }

        /**
         * Adds the screen-specific actions to ItemsManager's base callback. RatingModel's
         * anonymous object is the only implementation in this code.
         */
        interface CustomCallback : Callback {
            fun onLimitChanged(tag: String)
            fun onDonateRequested()
            fun onSubsiteSelected(subsite: DBSubsite)
            fun onSubsiteSubscribe(subsiteId: Int, tag: String, subscribed: Boolean, callback: (Boolean) -> Unit)
        }
    }
}
