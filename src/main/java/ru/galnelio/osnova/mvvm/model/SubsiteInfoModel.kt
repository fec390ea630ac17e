/*
 * Backs a subsite information screen: it loads one subsite and turns it into a list of display
 * items for the summary, rules, contacts, subscriptions and subscribers sections. loading() fills
 * the repository from the repository itself or the API and reports progress through networkState.
 * The items LiveData follows the repository's subsite LiveData, hands each new subsite to the
 * inner ItemsManager and re-emits that manager's list. Clicks inside the list go from the
 * ItemsManager listeners through the CustomCallback implemented in init, which turns them into
 * LiveData events or a subscribe request. Failed requests are converted by the private
 * getOsnovaResultError extension into a message, and callers fall back to a string resource when
 * it has none.
 */
package ru.galnelio.osnova.mvvm.model

import android.graphics.Paint
import android.graphics.Rect
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.galnelio.dtf.R
import ru.galnelio.osnova.Either
import ru.galnelio.osnova.adapter.OsnovaItemsManager
import ru.galnelio.osnova.adapter.OsnovaListItem
import ru.galnelio.osnova.db.pojo.SubsitePOJO
import ru.galnelio.osnova.ktx.getValueOrDefault
import ru.galnelio.osnova.ktx.postEvent
import ru.galnelio.osnova.leonardo.LeonardoOsnova
import ru.galnelio.osnova.livedata.LiveDataEvent
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.BaseViewModel
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.sdk.gson.DoubleDefault0Adapter
import ru.galnelio.osnova.sdk.gson.IntegerDefault0Adapter
import ru.galnelio.osnova.sdk.gson.LongDefault0Adapter
import ru.galnelio.osnova.sdk.gson.OsnovaErrorInfoAdapter
import ru.galnelio.osnova.sdk.gson.StringAdapter
import ru.galnelio.osnova.sdk.model.OsnovaError
import ru.galnelio.osnova.sdk.model.OsnovaErrorInfo
import ru.galnelio.osnova.sdk.model.OsnovaResultError
import ru.galnelio.osnova.storage.SubsitesRepo
import ru.galnelio.osnova.usecase.blacklist.KeywordsMuteUseCase
import ru.galnelio.osnova.usecase.subsite.SubsiteSubscribeUseCase
import ru.galnelio.osnova.view.listitem.DiscoverySubsiteV2SmallListItem
import ru.galnelio.osnova.view.listitem.DividerListItem
import ru.galnelio.osnova.view.listitem.InfoTextListItem
import ru.galnelio.osnova.view.listitem.InfoTextLongListItem
import ru.galnelio.osnova.view.listitem.InfoTitleListItem
import ru.galnelio.osnova.view.listitem.MessageListItem
import ru.galnelio.osnova.view.listitem.SectionMoreListItem
import ru.galnelio.osnova.view.listitem.SpaceListItem
import ru.galnelio.osnova.view.widget.OsnovaTextView
import timber.log.Timber

/**
 * Assisted values come from the screen through Factory. textSize and symbolWidth are used only for
 * the line estimates of the description and rules. subsiteId selects both the repository LiveData
 * and the subsite that loading() fetches.
 */
class SubsiteInfoModel @AssistedInject constructor(
    @Assisted private val subsiteId: Int,
    @Assisted private val textSize: Float,
    @Assisted private val symbolWidth: Int,
    private val subsitesRepo: SubsitesRepo,
    private val subsiteSubscribeUseCase: SubsiteSubscribeUseCase,
    private val keywordsMuteUseCase: KeywordsMuteUseCase,
    private val auth: Auth,
    private val api: API
) : BaseViewModel() {

    /**
     * Dagger generates this factory; create supplies the three assisted parameters, and the rest
     * are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(subsiteId: Int, textSize: Float, symbolWidth: Int): SubsiteInfoModel
    }

    /**
     * Holds the coroutine launched by the latest loading() call.
     */
    private var loadJob: Job? = null

    /**
     * Progress of loading(): RUNNING while the fetch is in flight, then SUCCESS or FAILED with a
     * message. The RUNNING value is also what blocks a second concurrent load.
     */
    val networkState = MutableLiveData<NetworkState>()

    /**
     * One-shot signals posted when the subscribers or subscriptions 'more' item is clicked, so the
     * screen can open the matching list.
     */
    val subscribersEvent = MutableLiveData<LiveDataEvent<Boolean>>()
    val subscriptionsEvent = MutableLiveData<LiveDataEvent<Boolean>>()

    val toastEvent = MutableLiveData<LiveDataEvent<String>>()

    /**
     * Current display list, wired to the repository in init and exposed through getItems().
     */
    private val items: LiveData<List<OsnovaListItem>>

    private val itemsManager: ItemsManager

    init {
        // The lambda refers to itemsManager, which is assigned further down. This order works
        // because switchMap only runs the lambda when the repository LiveData emits while
        // observed, which happens after init finishes.
        items = subsitesRepo.getSubsiteLiveData(subsiteId).switchMap { list ->
            list.firstOrNull()?.let {
                // Only the first subsite of the emitted list is used. An empty list leaves the
                // previous subsite in the manager and just re-emits its list.
                itemsManager.setSubsite(it)
                itemsManager.refresh()
            }

            // Each emission creates a new distinctUntilChanged wrapper over the same itemsData, so
            // switchMap drops the old wrapper and observes the new one.
            return@switchMap itemsManager.getDistinctItems()
        }

        // Implements the manager's callbacks by mapping list interactions onto the view model's
        // events and use cases.
        itemsManager = ItemsManager(object : CustomCallback {
            override fun openSubsite(id: Int) {
                openSubsiteEvent().postEvent(id)
            }

            // Runs after a section's visible count was raised to Int.MAX_VALUE, so re-emitting the
            // list is enough to show the whole section.
            override fun loadSection(tag: String) {
                updateItems()
            }

            override fun subscribeSubsite(
                subsiteId: Int,
                tag: String,
                subscribe: Boolean,
                callback: (subscribe: Boolean) -> Unit
            ) {
                // Without a login no request is sent, callback is not called, and only
                // authRequiredEvent is posted. With a login the use case runs in viewModelScope,
                // and callback receives the state the item should show.
                if (auth.isLoggedIn) {
                    viewModelScope.launch {
                        subsiteSubscribeUseCase.execute(
                            SubsiteSubscribeUseCase.Params(
                                subsiteId = subsiteId,
                                tag = tag,
                                subscribe = subscribe
                            )
                        ).let { result ->
                            when (result) {
                                is Either.Success -> callback(subscribe)
                                is Either.Failure -> {
                                    // The parsed server message is posted when present, otherwise
                                    // the generic string resource id, so errorEvent carries either
                                    // a String or an Int.
                                    errorEvent().postEvent(
                                        result.error.getOsnovaResultError().message ?: R.string.error_while_request
                                    )
                                    // On failure callback gets the opposite of the requested
                                    // state, so the item can return to its previous state; for
                                    // example, a failed subscribe=true reports false.
                                    callback(!subscribe)
                                }
                            }
                        }
                    }
                } else authRequiredEvent().postEvent(true)
            }

            override fun openSubscribers() {
                subscribersEvent.postEvent(true)
            }

            override fun openSubscriptions() {
                subscriptionsEvent.postEvent(true)
            }

            override fun openUrl(url: String) {
                openUrlEvent().postEvent(url)
            }

            override fun onEmpty() {}
        })
        itemsManager.setMode(0)
    }

    /**
     * Only reposts the manager's list; it does not fetch the subsite again.
     */
    private fun updateItems() {
        itemsManager.refresh()
    }

    fun getItems(): LiveData<List<OsnovaListItem>> {
        return items
    }

    /**
     * Sends the new description for subsite id on the IO dispatcher and then reposts the list. Any
     * thrown error, HTTP or otherwise, becomes an error event through getOsnovaResultError.
     */
    fun editDescription(id: Int, text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                api.methods().subsiteUpdate(id, text)
                // refresh uses postValue, which is what allows this call from the IO thread.
                updateItems()
            } catch (throwable: Throwable) {
                errorEvent().postEvent(
                    throwable.getOsnovaResultError().message ?: R.string.error_while_request
                )
            }
        }
    }

    /**
     * Mutes the hashtag through the keyword use case and returns the launched Job. Both outcomes
     * are reported through errorEvent.
     */
    fun hashtagMute(hashtag: String) = viewModelScope.launch {
        keywordsMuteUseCase.execute(
            KeywordsMuteUseCase.Params(hashtag, mute = true)
        ).let { result ->
            when (result) {
                is Either.Success -> {
                    // The success confirmation also goes through errorEvent, as a string resource
                    // id.
                    errorEvent().postEvent(R.string.message_hashtag_ignored)
                }
                is Either.Failure -> {
                    errorEvent().postEvent(
                        result.error.getOsnovaResultError().message ?: R.string.error_while_request
                    )
                }
            }
        }
    }

    /**
     * Puts the subsite into the repository, reading the repository first and calling the API only
     * when the subsite is absent, and reports the outcome in networkState.
     */
    fun loading() {
        // Ignores calls while a load is running; a finished load, whether SUCCESS or FAILED, lets
        // a new one start.
        if (networkState.value?.status == NetworkState.Status.RUNNING) return
        // Set synchronously with value rather than postValue, so the guard above sees RUNNING at
        // once. LiveData requires this call to come from the main thread.
        networkState.value = NetworkState.running()

        loadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                // An API result is saved to the repository, and the value of let is whatever
                // saveSubsite returns. subsite is null when the repository has none and the
                // response carries no result.
                val subsite = subsitesRepo.getSubsite(subsiteId)
                    ?: api.methods().subsite(subsiteId).result?.let { subsite ->
                        subsitesRepo.saveSubsite(subsite)
                    }

                if (subsite == null) {
                    networkState.postValue(NetworkState.failed(R.string.error_loading_wrong))
                } else {
                    networkState.postValue(NetworkState.success())
                }
            } catch (throwable: Throwable) {
                // Network and parsing errors end as FAILED with the server message or, if that is
                // null, the generic loading error resource.
                val errorMessage = throwable.getOsnovaResultError().message ?: R.string.error_loading_wrong
                networkState.postValue(NetworkState.failed(errorMessage))
            }
        }
    }

    /**
     * Immutable load state. title and text are Any so they can hold either a String or a string
     * resource id, and loading() passes both kinds.
     */
    data class NetworkState(val status: Status, val title: Any? = null, val text: Any? = null) {
        enum class Status {
            RUNNING,
            SUCCESS,
            FAILED
        }

        companion object {
            /**
             * SUCCESS and RUNNING carry no message, so one shared instance of each is reused. As a
             * data class, equality still compares by value.
             */
            private val successState = NetworkState(status = Status.SUCCESS)
            private val runningState = NetworkState(status = Status.RUNNING)

            fun success(): NetworkState = successState
            fun running(): NetworkState = runningState
            /**
             * FAILED builds a new instance each time because it carries the message.
             */
            fun failed(text: Any, title: Any? = null) = NetworkState(status = Status.FAILED, title = title, text = text)
        }
    }

    /**
     * Builds the item list from the current subsite and keeps per-screen view state: expanded
     * flags, visible counts per section and the links for contact rows. Because it is an inner
     * class, it reads textSize, symbolWidth and auth from the view model and posts markdown clicks
     * through its events.
     */
    inner class ItemsManager(customCallback: CustomCallback) : OsnovaItemsManager(customCallback) {

        /**
         * Set by the description 'more' item; once true, the description is no longer limited to
         * four lines.
         */
        private var descriptionExpanded = false
        private var rulesExpanded = false
        private var subsite: SubsitePOJO? = null

        /**
         * URL or email for each contact row, in the same order as the rows' position values;
         * rebuilt on each createItems call.
         */
        private val links = ArrayList<String>()
        /**
         * Visible item count per section tag; a tag set to Int.MAX_VALUE shows its whole section.
         * Only SECTION_CONTACTS is read in createItems.
         */
        private var sectionCounts = hashMapOf<String, Int>()
        /**
         * Source of the list returned by getDistinctItems; refresh posts into it.
         */
        private val itemsData = MutableLiveData<List<OsnovaListItem>>()

        private val moreListener = object : SectionMoreListItem.SectionMoreListener {
            override fun onMoreClick(sectionTag: String) {
                // Subscriptions and subscribers open separate screens, and description and rules
                // expand in place. Any other tag is treated as a section whose count is lifted to
                // Int.MAX_VALUE before a reload.
                when (sectionTag) {
                    "SECTION_SUBSCRIPTIONS" -> {
                        customCallback.openSubscriptions()
                    }
                    "SECTION_SUBSCRIBERS" -> {
                        customCallback.openSubscribers()
                    }
                    "SECTION_RULES" -> {
                        setRulesExpanded(true)
                        refresh()
                    }
                    "SECTION_DESCRIPTION" -> {
                        setDescriptionExpanded(true)
                        refresh()
                    }
                    else -> {
                        // For SECTION_CONTACTS this makes showCount equal to all contacts and
                        // hides the 'more' item; for example, five contacts go from three shown to
                        // five.
                        sectionCounts[sectionTag] = Int.MAX_VALUE
                        customCallback.loadSection(sectionTag)
                    }
                }
            }
        }

        private val subsiteListener = object : DiscoverySubsiteV2SmallListItem.Listener {
            override fun onOpenSubsite(id: Int) {
                customCallback.openSubsite(id)
            }

            override fun onSubscribe(
                id: Int,
                tag: String,
                subscribe: Boolean,
                callback: (subscribe: Boolean) -> Unit
            ) {
                // Forwards the toggle with its result callback unchanged, so the row gets the
                // final state from subscribeSubsite.
                customCallback.subscribeSubsite(id, tag, subscribe, callback)
            }
        }

        private val infoTextListener = object : InfoTextListItem.Listener {
            override fun onItemClick(position: Int) {
                // position is the index assigned when the row was built. It matches links because
                // each contact row and its link are added together. Empty links, such as an empty
                // site URL, are ignored.
                val link = links[position]
                if (link.isNotEmpty()) customCallback.openUrl(link)
            }
        }

        private val markdownListener = object : OsnovaTextView.MarkdownDelegateClickListener {
            override fun onLinkClick(text: String?, type: OsnovaTextView.LinkType) {
                // Posts the clicked link text with its type as a Pair for the screen to handle.
                markdownClickEvent().postEvent(text to type)
            }
        }

        /**
         * Rebuilds the whole list from the current subsite on each call, in section order:
         * summary, rules, contacts, then subscriptions and subscribers.
         */
        override fun createItems(): List<OsnovaListItem> {
            // Cleared first because contact rows are numbered from zero again below.
            links.clear()

            val items = arrayListOf<OsnovaListItem>()

            // Before setSubsite has run, the list is empty.
            val currentSubsite = subsite ?: return items
            // True when the subsite belongs to the logged-in user; it only affects allowSubscribe
            // in subscriptions.
            val isCurrent = auth.isCurrentUser(currentSubsite.id)

            items.add(SpaceListItem(SpaceListItem.Data(24)))

            if (!currentSubsite.description.isNullOrEmpty()) {
                // Approximate line count from the measured text width
                val descriptionCount = currentSubsite.description?.let {
                    // Measures the whole text's bounds at textSize, divides the pixel width by
                    // symbolWidth and rounds up. For example, a width of 1300 px with symbolWidth
                    // 300 gives ceil(4.33) = 5, which is over 4, so the text is cut to four lines
                    // with a 'more' item. A width of 1200 px gives exactly 4, and the text shows
                    // in full.
                    val bound = Rect()
                    val textPaint = Paint()
                    textPaint.textSize = textSize
                    textPaint.getTextBounds(it, 0, it.length, bound)
                    // A symbolWidth of 0 makes the quotient infinite or NaN, which toInt turns
                    // into Int.MAX_VALUE or 0.
                    ceil(bound.width().toFloat() / symbolWidth).toInt()
                } ?: 0
                val description = currentSubsite.description
                // The four-line limit applies only while the estimate exceeds four and the user
                // has not expanded the text.
                val maxLines = if (descriptionCount > 4 && !descriptionExpanded) 4 else Int.MAX_VALUE
                val descriptionItem = InfoTextLongListItem(
                    text = description,
                    maxLines = maxLines
                ).apply {
                    markdownListener = this@ItemsManager.markdownListener
                }

                items.apply {
                    addAll(
                        arrayOf(
                            InfoTitleListItem(titleStringId = R.string.section_summary),
                            SpaceListItem(SpaceListItem.Data(12)),
                            descriptionItem
                        )
                    )
                    // Uses the same condition as maxLines, so the 'more' item appears exactly when
                    // the text is cut.
                    if (descriptionCount > 4 && !descriptionExpanded) {
                        add(SectionMoreListItem("SECTION_DESCRIPTION", 2).apply {
                            listener = moreListener
                        })
                    }
                    add(SpaceListItem(SpaceListItem.Data(24)))
                }
            }

            // Built like the description, with its own expanded flag and the SECTION_RULES tag.
            if (!currentSubsite.rules.isNullOrEmpty()) {
                // Approximate line count from the measured text width
                val rulesCount = currentSubsite.rules?.let {
                    val bound = Rect()
                    val textPaint = Paint()
                    textPaint.textSize = textSize
                    textPaint.getTextBounds(it, 0, it.length, bound)
                    ceil(bound.width().toFloat() / symbolWidth).toInt()
                } ?: 0

                val rules = currentSubsite.rules
                val maxLines = if (rulesCount > 4 && !rulesExpanded) 4 else Int.MAX_VALUE
                val rulesItem = InfoTextLongListItem(
                    text = rules,
                    maxLines = maxLines
                ).apply {
                    markdownListener = this@ItemsManager.markdownListener
                }

                items.apply {
                    addAll(
                        arrayOf(
                            InfoTitleListItem(titleStringId = R.string.section_rules),
                            SpaceListItem(SpaceListItem.Data(12)),
                            rulesItem
                        )
                    )
                    if (rulesCount > 4 && !rulesExpanded) {
                        add(SectionMoreListItem("SECTION_RULES", 2).apply {
                            listener = moreListener
                        })
                    }
                    add(SpaceListItem(SpaceListItem.Data(24)))
                }
            }

            val contactsItems = arrayListOf<OsnovaListItem>()

            // Number of contact rows to show. The call supplies 3 when SECTION_CONTACTS has no
            // entry, and a 'more' click raises it to Int.MAX_VALUE.
            val contactsCount = sectionCounts.getValueOrDefault("SECTION_CONTACTS", 3)

            // The subscriptions and subscribers sections below are built inside this let too, so
            // they appear only when contacts is non-null.
            currentSubsite.contacts?.let { contact ->
                contact.email?.ifEmpty { null }?.let { email ->
                    links.add(email)
                    // Email rows use type 2 and are added only for a non-empty address. position
                    // is read before the add, giving indexes 0, 1, 2 in build order.
                    contactsItems.add(
                        InfoTextListItem(
                            type = 2,
                            position = contactsItems.size,
                            text = email
                        ).apply {
                            listener = infoTextListener
                        }
                    )
                }

                // The site row shows siteTitle when set and falls back to the URL. An empty URL
                // still gets a row, but clicking it opens nothing.
                contact.siteUrl?.let { url ->
                    links.add(url)
                    contactsItems.add(
                        InfoTextListItem(
                            type = 1,
                            position = contactsItems.size,
                            text = contact.siteTitle ?: url
                        ).apply {
                            listener = infoTextListener
                        }
                    )
                }

                contact.socials?.forEach { social ->
                    val title = social.username ?: social.title
                    // A social row needs both a URL and a name, with username preferred over
                    // title. Otherwise neither a row nor a link is added, which keeps links and
                    // positions aligned.
                    if (!social.url.isNullOrEmpty() && !title.isNullOrEmpty()) {
                        links.add(social.url.orEmpty())
                        contactsItems.add(
                            InfoTextListItem(
                                type = 1,
                                icon = social.type,
                                position = contactsItems.size,
                                text = title
                            ).apply {
                                listener = infoTextListener
                            }
                        )
                    }
                }

                if (contactsItems.isNotEmpty()) {
                    // For example, 5 contacts with the default 3 give showCount 3; after
                    // expanding, minOf(Int.MAX_VALUE, 5) gives 5.
                    val showCount = minOf(contactsCount, contactsItems.size)
                    items.addAll(
                        arrayOf(
                            InfoTitleListItem(titleStringId = R.string.section_contacts),
                            SpaceListItem(SpaceListItem.Data(heightRes = R.dimen.app_margin_half))
                        )
                    )
                    if (showCount > 0) {
                        for (i in 0 until showCount) {
                            items.apply {
                                add(contactsItems[i])
                                // Dividers go only between shown rows, so three rows get two
                                // dividers.
                                if (i < showCount - 1) { add(DividerListItem(64, marginStart = R.dimen.app_margin)) }
                            }
                        }
                    }
                    // The 'more' item is offered only while rows are hidden and the section has
                    // not been expanded.
                    if (contactsCount != Int.MAX_VALUE && showCount < contactsItems.size) {
                        items.add(SectionMoreListItem("SECTION_CONTACTS", 2).apply {
                            listener = moreListener
                        })
                    }
                    items.add(SpaceListItem(SpaceListItem.Data(28)))
                }

                val subscriptionsItems = arrayListOf<OsnovaListItem>()

                if (currentSubsite.subscriptions.isNotEmpty()) {
                    subscriptionsItems.addAll(
                        arrayOf(
                            InfoTitleListItem(titleStringId = R.string.title_subs),
                            SpaceListItem(SpaceListItem.Data(heightRes = R.dimen.app_margin_half))
                        )
                    )
                    // Each followed subsite becomes a row. On the user's own subsite, rows already
                    // subscribed get allowSubscribe false, and every other row allows it.
                    currentSubsite.subscriptions.forEach { item ->
                        subscriptionsItems.add(
                            DiscoverySubsiteV2SmallListItem(
                                item.id,
                                item.name,
                                item.url,
                                LeonardoOsnova.getImageUrl(item.imageUrl, 310),
                                subscribed = item.isSubscribed == true,
                                private = item.isPrivate,
                                premium = item.isPremium == true,
                                allowSubscribe = (!isCurrent || item.isSubscribed != true),
                                listener = subsiteListener,
                                auth = auth
                            )
                        )
                    }
                    subscriptionsItems.apply {
                        // The subscriptions 'more' item is always added when the list is
                        // non-empty, with no count check.
                        add(SectionMoreListItem("SECTION_SUBSCRIPTIONS", 1).apply {
                            listener = moreListener
                        })
                        add(SpaceListItem(SpaceListItem.Data(28)))
                    }
                }

                items.addAll(subscriptionsItems)

                val subscribersItems = arrayListOf<OsnovaListItem>()

                if (currentSubsite.subscribers.isNotEmpty()) {
                    subscribersItems.addAll(
                        arrayOf(
                            InfoTitleListItem(titleStringId = R.string.subscribers),
                            SpaceListItem(SpaceListItem.Data(heightRes = R.dimen.app_margin_half))
                        )
                    )
                    // In subscribers, subscribing is allowed only for rows the user does not
                    // already follow.
                    currentSubsite.subscribers.forEach { item ->
                        subscribersItems.add(
                            DiscoverySubsiteV2SmallListItem(
                                item.id,
                                item.name,
                                item.url,
                                LeonardoOsnova.getImageUrl(item.imageUrl, 310),
                                subscribed = item.isSubscribed == true,
                                private = item.isPrivate,
                                premium = item.isPremium == true,
                                allowSubscribe = item.isSubscribed != true,
                                listener = subsiteListener,
                                auth = auth
                            )
                        )
                    }
                    // The 'more' item depends on the subscribers counter rather than on the rows
                    // shown; a missing counter counts as 0 and hides it.
                    val subscriptions = currentSubsite.counters?.subscribers ?: 0
                    if (subscriptions > 0) {
                        subscribersItems.add(
                            SectionMoreListItem("SECTION_SUBSCRIBERS", 1).apply {
                                listener = moreListener
                            }
                        )
                    }
                    subscribersItems.add(SpaceListItem(SpaceListItem.Data(20)))
                }

                items.addAll(subscribersItems)
            }

            if (items.isEmpty()) {
                items.addAll(
                    arrayOf(
                        SpaceListItem(SpaceListItem.Data(14)),
                        MessageListItem(
                            MessageListItem.Data(
                                textStringId = R.string.placeholder_subsite_info_empty,
                                textColor = R.color.osnova_theme_skins_TextSecondaryDefault,
                                gravity = Gravity.CENTER
                            )
                        )
                    )
                )
            }

            return items
        }

        /**
         * Returns the map itself, so changes made by a caller affect the next createItems call.
         */
        fun getSectionCounts() = sectionCounts

        /**
         * Posts the current list and returns a new distinctUntilChanged view of itemsData, which
         * skips any repost equal to the last emitted list.
         */
        fun getDistinctItems(): LiveData<List<OsnovaListItem>> {
            // items here is the inherited list of the base manager; the outer LiveData of the same
            // name has a different type.
            itemsData.postValue(items)
            return itemsData.distinctUntilChanged()
        }

        /**
         * Uses postValue, so it works from any thread, and several quick calls may collapse into
         * one emission.
         */
        fun refresh() {
            itemsData.postValue(items)
        }

        /**
         * These setters only change state; a refresh() call is needed to show the change, as
         * onMoreClick does.
         */
        fun setDescriptionExpanded(expanded: Boolean) {
            descriptionExpanded = expanded
        }

        fun setRulesExpanded(expanded: Boolean) {
            rulesExpanded = expanded
        }

        /**
         * Called from the switchMap in init before refresh().
         */
        fun setSubsite(subsite: SubsitePOJO) {
            this.subsite = subsite
        }
    }

    /**
     * Extends the base manager's callback with the actions that ItemsManager forwards; the view
     * model's anonymous object implements it.
     */
    interface CustomCallback : OsnovaItemsManager.Callback {
        fun loadSection(tag: String)
        fun openUrl(url: String)
        fun openSubsite(id: Int)
        fun subscribeSubsite(
            subsiteId: Int,
            tag: String,
            subscribe: Boolean,
            callback: (subscribe: Boolean) -> Unit
        )
        fun openSubscribers()
        fun openSubscriptions()
    }
}

// Converts a failed request into an OsnovaResultError and logs it
private fun Throwable.getOsnovaResultError(): OsnovaResultError {
    // type only labels the log line; it stays "Unknown" unless the throwable is an HttpException
    // or an IOException.
    var type = "Unknown"
    var resultError: OsnovaResultError? = null
    // For HTTP errors, the error body is parsed as OsnovaResultError with a Gson converter set up
    // with the project's default adapters.
    if (this is HttpException) {
        try {
            val response = response()
            // responseBodyConverter needs a Retrofit instance, and build() requires a base URL.
            // The instance is only used to create the converter, and no request is made with it.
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
                emptyArray<Annotation>(),
                Retrofit.Builder().baseUrl("https://test.com").build()
            ) as Converter<ResponseBody, *>
            // A missing error body leaves resultError null, so the fallback below is used.
            resultError = response?.errorBody()?.let { converter.convert(it) as OsnovaResultError }
            // Adds the request URL to the log label.
            val url = (response?.raw() as? okhttp3.Response)?.request?.url
            type = "HttpException: $url"
        } catch (e: Exception) {
            // Parsing failures are logged at debug level and also lead to the fallback.
            Timber.d(e)
        }
    } else if (this is IOException) {
        type = "IOException"
        // IO failures get a fixed message, error code -1 and an empty info object, and are logged
        // here.
        val ioError = OsnovaResultError()
        ioError.message = "Ошибка при получении данных"
        ioError.error = OsnovaError().also { error ->
            error.code = -1
            error.info = OsnovaErrorInfo()
        }
        Timber.e(this, "OsnovaDisposable: onError, type: $type, code: ${ioError.error?.code}, message: ${ioError.message}")
        resultError = ioError
    }
    // The fallback takes localizedMessage, which can be null; callers then use their string
    // resource via ?:. It logs at error level, as the IO branch does, while a parsed HTTP error is
    // returned without logging.
    return resultError ?: OsnovaResultError().also { fallback ->
        fallback.message = localizedMessage
        fallback.error = OsnovaError().also { error ->
            error.code = -1
            error.info = OsnovaErrorInfo()
        }
        Timber.e(this, "OsnovaDisposable: onError, type: $type, code: ${fallback.error?.code}, message: ${fallback.message}")
    }
}
