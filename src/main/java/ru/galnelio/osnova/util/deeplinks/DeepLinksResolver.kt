/*
 * Turns an incoming Android Intent into one call on a DeepLinksCallback. When the intent carries
 * both a Link value and a regex pattern, that value picks a handler, and id-style links are
 * matched against the target URL, with capture groups parsed to ints. Intents without a handled
 * Link but with a URL go through a host check instead. Fixed business and legal pages open in
 * custom tabs, other URLs on the configured host are resolved through the API's locate call on a
 * coroutine, and the rest open in a browser. cancel() stops pending lookups by cancelling the
 * shared scope.
 */
package ru.galnelio.osnova.util.deeplinks

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import bolts.AppLinks
import com.google.gson.Gson
import java.net.URLDecoder
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.galnelio.dtf.R
import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.ktx.LinkAction
import ru.galnelio.osnova.ktx.isNetworkConnected
import ru.galnelio.osnova.ktx.removePrefix
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.mvvm.model.entry.Action
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.MessengerRepository

/**
 * Дёргает соответствующие обработчики кликов по диплинкам
 */
class DeepLinksResolver(
    private val context: Context,
    private val messengerRepository: MessengerRepository,
    private val gson: Gson,
    private val api: API,
    private val auth: Auth,
    private val appConfiguration: OsnovaConfiguration
) {
    /**
     * Receives every navigation call. While it is null, the handlers below still return true but
     * nothing is opened.
     */
    var deepLinksCallback: DeepLinksCallback? = null
    /**
     * MainScope runs on the main dispatcher with a supervisor job, so one failed lookup does not
     * cancel the others. After cancel() the scope is dead and later launches from handleLinkIntent
     * never run.
     */
    private val scope = MainScope()

    /**
     * For safe url decoding and pattern matching
     */
    private fun matchGroups(url: String, pattern: String): List<String> {
        // A malformed percent sequence makes decode throw, and then the raw URL is matched
        // instead. On success, an encoded hashtag such as %23games becomes #games before matching.
        val decodedUrl = try {
            URLDecoder.decode(url, "UTF-8")
        } catch (e: Exception) { url }
        val groups = ArrayList<String>()
        // matches() needs the whole string to match; on no match the list stays empty. Group 0 is
        // the full URL, so the first capture group is normally at index 1.
        val matcher = Pattern.compile(pattern).matcher(decodedUrl)
        if (matcher.matches()) {
            for (i in 0..matcher.groupCount()) {
                // Groups that did not take part in the match are skipped, which shifts later
                // groups down. If group 1 is absent, group 2's text ends up at index 1.
                matcher.group(i)?.let {
                    groups.add(it)
                }
            }
        }
        return groups
    }

    private fun buildHostPattern(): Pattern {
        // Matches http or https pages on the configured host under business/native, promo and the
        // other listed sections, plus agreement and terms, with an optional trailing slash. A
        // query string or deeper path makes the match fail.
        return Pattern.compile("https?://${appConfiguration.host}/(?:business/(?:native|promo|special|banners|nonstandard|digest)|agreement|terms)/?$")
    }

    /**
     * Разбираем url диплинка и если распарсили - вызываем нужный обработчик
     * @return true если диплинк поддержан и обработан
     */
    fun handleLinkIntent(intent: Intent?): Boolean {
        // Without an intent there is nothing to resolve, so the caller gets false.
        if (intent == null) return false
        // data from intent
        val data = AppLinks.getTargetUrlFromInboundIntent(context, intent) ?: intent.data
        // The link and pattern extras are read only together. If either is missing, link stays
        // null, the when below falls through, and only the generic URL handling applies.
        val hasLinkData = intent.hasExtra("link") && intent.hasExtra("pattern")
        val link = if (hasLinkData) intent.getSerializableExtra("link") as Link else null
        val pattern = if (hasLinkData) intent.getStringExtra("pattern") else null
        val sorting = if (intent.hasExtra("sorting")) intent.getStringExtra("sorting") else null
        // Null when the intent has no target URL. The id-based branches then return false and the
        // generic part is skipped.
        val url = data?.buildUpon()?.toString()

        // Branches without a URL need only the Link value. Each id-based branch returns false
        // whenever the URL, pattern, match or number parsing fails.
        when (link) {
            Link.IN_APP_ACTION -> {
                deepLinksCallback?.openInAppAction(url)
                return true
            }
            Link.SETTINGS -> {
                deepLinksCallback?.openSettings()
                return true
            }
            Link.UPDATES -> {
                deepLinksCallback?.openUpdates()
                return true
            }
            Link.HOME -> {
                deepLinksCallback?.openHome(sorting)
                return true
            }
            Link.VACANCIES -> {
                deepLinksCallback?.openVacancies()
                return true
            }
            Link.EVENTS -> {
                deepLinksCallback?.openEvents()
                return true
            }
            Link.USERS_ME -> {
                deepLinksCallback?.openMyProfile()
                return true
            }
            Link.ENTRY_ID -> {
                if (!url.isNullOrEmpty() && !pattern.isNullOrEmpty()) {
                    val groups = matchGroups(url, pattern)
                    // isDigitsOnly rejects non-numeric ids. toInt can still throw, for example on
                    // an empty group or more than ten digits, and that is turned into false.
                    if (groups.size > 1 && TextUtils.isDigitsOnly(groups[1])) {
                        return try {
                            val entryId = groups[1].toInt()
                            deepLinksCallback?.openEntry(entryId)
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
                return false
            }
            Link.ENTRY_ID_COMMENTS -> {
                if (!url.isNullOrEmpty() && !pattern.isNullOrEmpty()) {
                    val groups = matchGroups(url, pattern)
                    // Unlike ENTRY_ID, there is no digit check here, so a non-numeric group is
                    // rejected only by toInt throwing.
                    if (groups.size > 1) {
                        return try {
                            val entryId = groups[1].toInt()
                            deepLinksCallback?.openEntry(entryId, Action.SCROLL_TO_COMMENTS)
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
                return false
            }
            Link.ENTRY_ID_COMMENT_ID -> {
                if (!url.isNullOrEmpty() && !pattern.isNullOrEmpty()) {
                    val groups = matchGroups(url, pattern)
                    // Only the comment id is checked for digits. A non-numeric entry id in
                    // groups[1] makes toInt throw, which yields false.
                    if (groups.size > 2 && TextUtils.isDigitsOnly(groups[2])) {
                        return try {
                            val entryId = groups[1].toInt()
                            val commentId = groups[2].toInt()
                            deepLinksCallback?.openEntry(entryId, Action.SCROLL_TO_COMMENT, commentId)
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
                return false
            }
            Link.USER_BLOG_ENTRY_ID -> {
                if (!url.isNullOrEmpty() && !pattern.isNullOrEmpty()) {
                    // Matches the raw, undecoded URL rather than using matchGroups. Groups are
                    // scanned from 0 upward, and the first all-digit group that fits in an Int
                    // becomes the entry id.
                    val matcher = Pattern.compile(pattern).matcher(url)
                    if (matcher.matches()) {
                        for (i in 0..matcher.groupCount()) {
                            matcher.group(i)?.let {
                                if (TextUtils.isDigitsOnly(it)) {
                                    try {
                                        val entryId = it.toInt()
                                        deepLinksCallback?.openEntry(entryId)
                                        return true
                                    } catch (e: Exception) {
                                        // not a valid id, try the next group
                                    }
                                }
                            }
                        }
                    }
                }
                return false
            }
            Link.USER_BLOG_ENTRY_ID_COMMENT_ID -> {
                if (!url.isNullOrEmpty() && !pattern.isNullOrEmpty()) {
                    val groups = matchGroups(url, pattern)
                    // Returns false when the pattern produced fewer than two capture groups.
                    val entryId = groups.getOrNull(1) ?: return false
                    val commentId = groups.getOrNull(2) ?: return false
                    if (TextUtils.isDigitsOnly(entryId) && TextUtils.isDigitsOnly(commentId)) {
                        return try {
                            deepLinksCallback?.openEntry(entryId.toInt(), Action.SCROLL_TO_COMMENT, commentId.toInt())
                            true
                        } catch (e: Exception) {
                            false
                        }
                    }
                }
                return false
            }
            Link.SEARCH_HASHTAG -> {
                if (!url.isNullOrEmpty() && !pattern.isNullOrEmpty()) {
                    val groups = matchGroups(url, pattern)
                    if (groups.size > 1) {
                        var hashtag = groups[1]
                        // A bare tag such as games becomes #games, while an already prefixed
                        // #games is kept. An empty group falls through to false.
                        if (hashtag.isNotEmpty() && !hashtag.startsWith("#")) {
                            hashtag = "#$hashtag"
                        }
                        if (hashtag.isNotEmpty()) {
                            deepLinksCallback?.openHashtagSearch(hashtag)
                            return true
                        }
                    }
                }
                return false
            }
            Link.USERS_ID, Link.SUBSITE_UNSPECIFIED_ID, Link.SUBSITE_ID -> {
                if (!url.isNullOrEmpty() && !pattern.isNullOrEmpty()) {
                    val groups = matchGroups(url, pattern)
                    if (groups.size > 1 && TextUtils.isDigitsOnly(groups[1])) {
                        // toIntOrNull covers digit strings too long for an Int, such as
                        // 99999999999, by returning false instead of throwing.
                        val profileId = groups[1].toIntOrNull() ?: return false
                        deepLinksCallback?.openProfile(profileId)
                        return true
                    }
                }
                return false
            }
            Link.SUBS -> {
                deepLinksCallback?.openSubscriptions()
                return true
            }
            Link.PLUS -> {
                deepLinksCallback?.openPlus()
                return true
            }
            Link.RATING -> {
                deepLinksCallback?.openRating()
                return true
            }
            Link.MESSENGER -> {
                deepLinksCallback?.openMessenger()
                return true
            }
            Link.MESSENGER_CHAT_ID -> {
                // The error is shown, but handling goes on, so the lookup below may still run and
                // fail.
                if (! isNetworkConnected(context)) {
                    deepLinksCallback?.showError(R.string.error_loading_data)
                }
                val currentSubsite = auth.currentSubsite
                // Without a current subsite, or with the messenger disabled, control skips to the
                // plain openMessenger call at the end of this branch.
                if (currentSubsite?.isMessengerEnabled == true) {
                    if (!url.isNullOrEmpty() && !pattern.isNullOrEmpty()) {
                        val groups = matchGroups(url, pattern)
                        if (groups.size > 1) {
                            val chatId = groups[1]
                            // The channel request runs on the IO dispatcher, and any exception is
                            // turned into null. In that case the general messenger screen opens
                            // instead of the chat.
                            scope.launch(Dispatchers.IO) {
                                val result = try {
                                    api.methods.messengerChannel(chatId).result
                                } catch (e: Exception) { null }
                                val channel = result?.channel
                                val channelId = channel?.id
                                if (channel != null) {
                                    // The channel is stored in the repository before the chat is
                                    // opened on the main thread. A channel with an empty id is
                                    // saved, but nothing is opened.
                                    messengerRepository.saveChannel(channel)
                                    if (!channelId.isNullOrEmpty()) {
                                        launch(Dispatchers.Main) {
                                            deepLinksCallback?.openMessenger(channelId)
                                        }
                                    }
                                } else {
                                    launch(Dispatchers.Main) {
                                        deepLinksCallback?.openMessenger()
                                    }
                                }
                            }
                            // Returns true at once, before the network result is known.
                            return true
                        }
                    }
                }
                // Also reached when the pattern gives no chat id, so a messenger link always opens
                // at least the general messenger screen.
                deepLinksCallback?.openMessenger()
                return true
            }
            else -> {}
        }

        // Попытаемся открыть диплинк с префиксом нашего домена
        if (!url.isNullOrEmpty()) {
            // common urls
            // business, agreement and terms pages
            val matcher = buildHostPattern().matcher(url)
            // Fixed pages on the configured host skip the API and open directly in custom tabs.
            if (matcher.matches()) {
                deepLinksCallback?.openInBrowser(url, LinkAction.CHROME_CUSTOM_TABS)
                return true
            }

            // try to resolve host url first
            if (url.contains("//${appConfiguration.host}")) {
                // A plain substring test, so any URL containing "//" followed by the configured
                // host takes the lookup path.
                scope.launch(Dispatchers.Main) {
                    try {
                        val result = withContext(Dispatchers.IO) {
                            api.methods.locate(url.removePrefix("/")).result
                        }
                        deepLinksCallback?.run {
                            if (result?.data != null) {
                                // The type returned by locate picks the screen. Company vacancies
                                // open the company profile by an id read through gson, static
                                // pages open as entries, and users, companies and sections open as
                                // profiles.
                                when (result.type) {
                                    "company_vacancies" -> {
                                        // company id is resolved with gson
                                        val id = result.getCompanyId(gson)
                                        // When no id can be read, nothing is opened and no browser
                                        // fallback happens. The same holds for the staticpage and
                                        // profile cases.
                                        if (id != null) {
                                            openProfile(id.toInt())
                                        }
                                    }
                                    "staticpage" -> {
                                        val id = result.id
                                        if (id != null) openEntry(id.toInt())
                                    }
                                    "user", "company", "section" -> {
                                        val id = result.id
                                        if (id != null) openProfile(id.toInt())
                                    }
                                    else -> {
                                        // Types not listed here are left to the browser.
                                        openInBrowser(url, LinkAction.CHROME_CUSTOM_TABS)
                                    }
                                }
                            } else {
                                // A missing result or empty data also falls back to the browser.
                                openInBrowser(url, LinkAction.CHROME_CUSTOM_TABS)
                            }
                        }
                    } catch (error: Throwable) {
                        // Cancellation from cancel() is rethrown, so a cancelled lookup ends
                        // quietly instead of opening the browser.
                        if (error is CancellationException) throw error
                        // Any failure in the lookup other than cancellation, including network
                        // errors, falls back to the browser.
                        deepLinksCallback?.run {
                            openInBrowser(url, LinkAction.CHROME_CUSTOM_TABS)
                        }
                    }
                }
            } else {
                deepLinksCallback?.openInBrowser(url, LinkAction.CHROME_CUSTOM_TABS)
            }
            // Any non-empty URL counts as handled, even while its locate lookup is still pending.
            return true
        }
        // Reached only when no Link branch returned and the intent had no target URL.
        return false
    }

    fun cancel() {
        // Call when the owner is destroyed, so pending lookups do not reach a callback that is
        // gone.
        scope.cancel()
    }

    /**
     * Implemented by the screen that owns the resolver. Every method is a navigation target for
     * one kind of deep link.
     */
    interface DeepLinksCallback {
        fun openHome(sorting: String?)
        fun openVacancies()
        /**
         * With the defaults, a plain entry link opens with Action.NONE and no comment id. Comment
         * links pass SCROLL_TO_COMMENTS, or SCROLL_TO_COMMENT with an id.
         */
        fun openEntry(id: Int, action: Action? = Action.NONE, commentId: Int? = null)
        fun openHashtagSearch(hashtag: String)
        fun openInAppAction(actionUrl: String?)
        fun openProfile(id: Int)
        fun openRating()
        /**
         * A null channel id means the general messenger screen rather than a single chat.
         */
        fun openMessenger(channelId: String? = null)
        fun openSubscriptions()
        fun openInBrowser(url: String, action: LinkAction)
        fun openMyProfile()
        fun openUpdates()
        fun openEvents()
        fun openSettings()
        fun openPlus()
        /**
         * Typed as Any. The resolver passes a string resource id when the device is offline.
         */
        fun showError(error: Any)
    }
}
