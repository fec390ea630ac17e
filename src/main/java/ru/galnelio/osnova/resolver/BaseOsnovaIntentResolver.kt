package ru.galnelio.osnova.resolver

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.annotation.Keep

import java.net.URLDecoder

import pl.allegro.android.slinger.resolver.IntentResolver
import pl.allegro.android.slinger.resolver.RedirectRule

import ru.galnelio.osnova.OsnovaConfiguration
import ru.galnelio.osnova.sdk.enums.TimelineSorting
import ru.galnelio.osnova.util.deeplinks.Link
import ru.galnelio.osnova.view.activity.AppLinksActivity

@Keep
open class BaseOsnovaIntentResolver(activity: Activity, private val osnovaConfiguration: OsnovaConfiguration) : IntentResolver(activity, osnovaConfiguration) {
    /**
     * Every intent stored in rules is created from this value during construction. Subclasses can
     * reassign it because it is a protected var, but a new Activity then reaches only the fallback
     * intent built in resolveIntentToSling, not the intents already in the rules.
     */
    protected var activity: Activity = activity

    /**
     * Read once. Every https pattern below embeds it verbatim as regex text, so a different domain
     * needs a new resolver instance.
     */
    private val host: String = osnovaConfiguration.getDomain()
    /**
     * Shared tail of the ?comment= patterns. With anyChars it expands to (\d+)(|\&.*|\?.*)?$: the
     * comment id digits, then nothing, an & with more query, or a literal ? with anything. For
     * example, ?comment=456&x=1 captures 456. It reads anyChars from the companion object, which
     * is initialized before any instance property.
     */
    private val commentId = "(\\d+)(|\\&.*|\\" + anyChars + ")?$"
    private val PATTERN_DEEP_LINK_OSNOVA_SUBSITE_UNSPECIFIED = "osnova://subsite-unspecified/((\\d+))$"
    private val PATTERN_DEEP_LINK_OSNOVA_SUBSITE = "osnova://subsite/((\\d+))$"
    private val PATTERN_DEEP_LINK_OSNOVA_USER = "osnova://user/((\\d+))$"
    private val PATTERN_DEEP_LINK_OSNOVA_ENTRY = "osnova://entry/((\\d+))$"
    /**
     * Has no id group. It leads to the same Link.UPDATES screen as the /u/me/updates web page.
     */
    private val PATTERN_DEEP_LINK_OSNOVA_NOTIFICATIONS = "osnova://notifications$"
    /**
     * https? accepts both http and https. These simple page patterns carry no trailing $ anchor,
     * unlike the id-bearing patterns further down.
     */
    private val PATTERN_DOWNLOADAPP = "https?://$host/downloadapp"
    private val PATTERN_EDITORIAL = "https?://$host/editorial"
    /**
     * /new, /recent and /all/new are all routed to the home timeline with RECENT sorting.
     */
    private val PATTERN_NEW = "https?://$host/new"
    private val PATTERN_RECENT = "https?://$host/recent"
    /**
     * Each period suffix under /top/ and /all/top/ is paired with one TimelineSorting value in the
     * rule builders: DAY, WEEK, MONTH, YEAR or All.
     */
    private val PATTERN_TOP_DAY = "https?://$host/top/day"
    private val PATTERN_TOP_WEEK = "https?://$host/top/week"
    private val PATTERN_TOP_MONTH = "https?://$host/top/month"
    private val PATTERN_TOP_YEAR = "https?://$host/top/year"
    private val PATTERN_TOP_ALL = "https?://$host/top/all"
    /**
     * /all is the leading text of every /all/... pattern. In getCreateRules the /all/new rule is
     * added before this one, while the /all/top/... rules come after it.
     */
    private val PATTERN_ALL_HOTNESS = "https?://$host/all"
    private val PATTERN_ALL_NEW = "https?://$host/all/new"
    private val PATTERN_ALL_TOP_DAY = "https?://$host/all/top/day"
    private val PATTERN_ALL_TOP_WEEK = "https?://$host/all/top/week"
    private val PATTERN_ALL_TOP_MONTH = "https?://$host/all/top/month"
    private val PATTERN_ALL_TOP_YEAR = "https?://$host/all/top/year"
    private val PATTERN_ALL_TOP_All = "https?://$host/all/top/all"
    private val PATTERN_PLUS = "https?://$host/plus"
    private val PATTERN_RATING = "https?://$host/rating"
    /**
     * /rating, /rating/3month and /rating/all all open Link.RATING; only the pattern string passed
     * along differs.
     */
    private val PATTERN_RATING_3MONTH = "https?://$host/rating/3month"
    private val PATTERN_RATING_ALL = "https?://$host/rating/all"
    private val PATTERN_SUBS = "https?://$host/subs"
    private val PATTERN_SETTINGS = "https?://$host/u/me/settings"
    private val PATTERN_VACANCIES = "https?://$host/job"
    private val PATTERN_EVENTS = "https?://$host/events"
    private val PATTERN_UPDATES = "https?://$host/u/me/updates"
    val PATTERN_USER_BLOG_ENTRY_COMMENT = "^https?://$host/u/[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-z0-9\\_\\-\\.\\/]+)?\\?comment=$commentId"
    val PATTERN_ENTRY_COMMENT = "https?://$host/(\\d+)(?:-[a-zA-Z0-9-]+)?\\?comment=(\\d+)(\\#.*|/)?$"
    val PATTERN_ENTRY_COMMENT_V2 = "^https?://$host/[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-z0-9\\_\\-\\.\\/]+)?\\?comment=$commentId"
    val PATTERN_ENTRY_COMMENT_V3 = "^https?://$host/(.+?)\\?comment=$commentId"
    val PATTERN_S_ENTRY_COMMENT_V2 = "^https?://$host/s/[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-z0-9\\_\\-\\.\\/]+)?\\?comment=$commentId"
    /**
     * ?comments with no value opens the comment list of the post whose id is in group 1. The
     * optional tail may be a #fragment, a slash or & with more query.
     */
    val PATTERN_ENTRY_COMMENTS = "https?://$host/(\\d+)(?:-[a-zA-Z0-9-]+)?\\?comments(\\#.*|/|&.*)?$"
    /**
     * Here \\$anyChars becomes \?.*, a literal ? followed by anything, so ...?comments?x also
     * matches. One path segment precedes the id.
     */
    val PATTERN_ENTRY_COMMENTS_V2 = "https?://$host/[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-zA-Z0-9-]+)?\\?comments(\\$anyChars|/|&.*)?$"
    val PATTERN_S_ENTRY_COMMENTS_V2 = "https?://$host/s/[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-zA-Z0-9-]+)?\\?comments(\\$anyChars|/|&.*)?$"
    /**
     * Post in a /u/<slug>/ blog without a comment query. Group 1 is the post id, and the tail may
     * be a #fragment, ?query or slash.
     */
    val PATTERN_USER_BLOG_ENTRY = "^https?://$host/u/[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-z0-9\\_\\-\\.\\/]+)?(\\#.*|\\$anyChars|\\/)?$"
    /**
     * Short subsite link /s/<digits>, optionally followed by a ?query or trailing slash; group 1
     * is the subsite id. /s/42 also fits PATTERN_ENTRY_V2 (segment s, id 42), and getCreateRules
     * adds this rule well before the entry rules.
     */
    private val PATTERN_SUBSITE_SHORT = "https?://$host/s/(\\d+)(\\$anyChars|/)?$"
    /**
     * $anyChars is not escaped here, so it makes the preceding slash optional and then accepts any
     * text. /users/me, /users/me/ and any longer path starting with /users/me all match.
     */
    private val PATTERN_USER_ME = "https?://$host/users/me/$anyChars"
    private val PATTERN_USER_ME_V2 = "https?://$host/u/me/$anyChars"
    /**
     * Group 1 is the numeric user id. The alternation lists profile tabs but also has an empty
     * branch, and the unescaped $anyChars after it makes that group optional and appends .*. In
     * effect, any text after the id is accepted.
     */
    private val PATTERN_USER = "https?://$host/users/(\\d+)(#.*|\\$anyChars|/|/entries|/entries/popular|/entries/new|/comments|/comments/popular|/comments/new|/favorites|/favorites/entries|/favorites/vacancies|/favorites/events|/favorites/comments|/votes|/votes/entries/all|/votes/entries/positive|/votes/entries/negative|/drafts|/updates|/donates|/stats|/details|/details/all|/details/subscribers|/details/subscriptions|/details/contacts|/about|/subscribers|)$anyChars"
    private val PATTERN_USER_V2 = "https?://$host/u/(\\d+)(?:-[a-zA-Z0-9-]+)?(#.*|\\$anyChars|/|/entries|/entries/popular|/entries/new|/comments|/comments/popular|/comments/new|/favorites|/favorites/entries|/favorites/vacancies|/favorites/events|/favorites/comments|/votes|/votes/entries/all|/votes/entries/positive|/votes/entries/negative|/drafts|/updates|/donates|/stats|/details|/details/all|/details/subscribers|/details/subscriptions|/details/contacts|/about|/subscribers|)$anyChars"
    val PATTERN_ENTRY_SHORT = "https?://$host/(?:s/[a-zA-Z0-9-]+/)?((\\d+))(\\$anyChars|/)?$"
    /**
     * /amp/<id> link. The [?#] class lets a ?query or #fragment follow, or a trailing slash.
     */
    val PATTERN_ENTRY_SHORT_AMP = "https?://$host/amp/((\\d+))([?#].*|/)?$"
    val PATTERN_ENTRY = "https?://$host/(?:s/[a-zA-Z0-9-]+/)?(\\d+)-[a-zA-Z0-9-]+(\\$anyChars|/)?$"
    val PATTERN_ENTRY_V2 = "^https?://$host/[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-z0-9\\_\\-\\.\\/]+)?(\\#.*|\\$anyChars|\\/)?$"
    /**
     * Two-segment /s/<name>/<id> post link. It is added just before PATTERN_ENTRY_V2 in
     * getCreateRules.
     */
    val PATTERN_S_ENTRY_V2 = "^https?://$host/s/[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-z0-9\\_\\-\\.\\/]+)?(\\#.*|\\$anyChars|\\/)?$"
    /**
     * /m alone, optionally with a ?query or a slash, opens the messenger. A path like /m/<x> needs
     * one of the next two patterns instead.
     */
    private val PATTERN_MESSENGER = "https?://$host/m(\\$anyChars|/)?$"
    /**
     * Numeric chat id. A digits-only id also fits PATTERN_MESSENGER_CHANNEL_ID, and both rules
     * open Link.MESSENGER_CHAT_ID, so either match leads to the same screen.
     */
    private val PATTERN_MESSENGER_CHAT_ID = "https?://$host/m/(\\d+)(\\$anyChars|/)?$"
    /**
     * Channel id made of lower-case letters and digits, optionally followed by a ?query, a slash
     * or a #fragment. Upper-case letters do not match.
     */
    private val PATTERN_MESSENGER_CHANNEL_ID = "https?://$host/m/([a-z0-9]+)(\\?.*|/|#.*)?$"
    /**
     * Hashtag search under /category/<tag>. The tag class covers Cyrillic and Latin letters,
     * digits and underscore. An optional slash, /word or #anchor may follow, then an optional
     * ?query.
     */
    private val PATTERN_SEARCH_HASHTAG = "https?://$host/category/([а-яА-Яa-zA-Z0-9_]+)(/|/[a-z]+|#[a-z0-9]+)?(?:\\$anyChars)?$"

    /**
     * Built once and returned by getRules. It must stay below every pattern property and below
     * activity, because Kotlin runs property initializers in declaration order and the builders
     * read those properties. Declared earlier, they would still be null when read.
     */
    private val rules = getCreateRules()

    companion object {
        // Spliced into patterns two ways. After a regex escape (\\$anyChars) it reads \?.*, a
        // literal ? followed by anything. Without the escape, the ? quantifies whatever precedes
        // it.
        private val anyChars = "?.*"

        fun getPatternSearchHashTagV2(appConfiguration: OsnovaConfiguration): String {
            val pattern =
                "https?://" + appConfiguration.getDomain() + "/tag/([а-яА-Яa-zA-Z0-9_]+)(/|/[a-z]+|#[a-z0-9]+)?(?:\\" + anyChars + ")?$"
            return pattern
        }
    }

    private fun getCreateRules(): ArrayList<RedirectRule> {
        val redirectRules = arrayListOf<RedirectRule>()

        redirectRules.add(getRedirectRuleForOsnovaSubsiteUnspecified())
        redirectRules.add(getRedirectRuleForOsnovaSubsite())
        redirectRules.add(getRedirectRuleForOsnovaUser())
        redirectRules.add(getRedirectRuleForOsnovaEntry())
        redirectRules.add(getRedirectRuleForInAppAction())
        redirectRules.add(getRedirectRuleForOsnovaNotifications())
        redirectRules.add(getRedirectRuleForDownloadApp())
        redirectRules.add(getRedirectRuleForEditorial())
        redirectRules.add(getRedirectRuleForNew())
        redirectRules.add(getRedirectRuleForRecent())
        redirectRules.add(getRedirectRuleForTopDay())
        redirectRules.add(getRedirectRuleForTopWeek())
        redirectRules.add(getRedirectRuleForTopMonth())
        redirectRules.add(getRedirectRuleForTopYear())
        redirectRules.add(getRedirectRuleForTopAll())
        redirectRules.add(getRedirectRuleForAllNew())
        redirectRules.add(getRedirectRuleForAllHotness())
        redirectRules.add(getRedirectRuleForAllTopDay())
        redirectRules.add(getRedirectRuleForAllTopWeek())
        redirectRules.add(getRedirectRuleForAllTopMonth())
        redirectRules.add(getRedirectRuleForAllTopYear())
        redirectRules.add(getRedirectRuleForAllTopAll())
        redirectRules.add(getRedirectRuleForPlus())
        redirectRules.add(getRedirectRuleForRating())
        redirectRules.add(getRedirectRuleForRating3month())
        redirectRules.add(getRedirectRuleForRatingAll())
        redirectRules.add(getRedirectRuleForSubs())
        redirectRules.add(getRedirectRuleForSettings())
        redirectRules.add(getRedirectRuleForVacancies())
        redirectRules.add(getRedirectRuleForEvents())
        redirectRules.add(getRedirectRuleForUpdates())
        // Comment rules with a specific shape (/u/ blog, digits after the host, /s/ prefix)
        // precede the one-segment V2 rule and the V3 rule, whose group 1 accepts any path text.
        redirectRules.add(getRedirectRuleForUserBlogEntryComment())
        redirectRules.add(getRedirectRuleForEntryComment())
        redirectRules.add(getRedirectRuleForSEntryCommentV2())
        redirectRules.add(getRedirectRuleForEntryCommentV2())
        redirectRules.add(getRedirectRuleForEntryCommentV3())
        // Comment-list (?comments) rules follow all the ?comment= rules.
        redirectRules.add(getRedirectRuleForEntryComments())
        redirectRules.add(getRedirectRuleForSEntryCommentsV2())
        redirectRules.add(getRedirectRuleForEntryCommentsV2())
        redirectRules.add(getRedirectRuleForUserBlogEntry())
        // Subsite and user-profile rules precede the entry rules, since /s/<id> and /u/<id> also
        // fit PATTERN_ENTRY_V2's one-segment form.
        redirectRules.add(getRedirectRuleForSubsiteShort())
        redirectRules.add(getRedirectRuleForUsersMe())
        redirectRules.add(getRedirectRuleForUsersMeV2())
        redirectRules.add(getRedirectRuleForUsers())
        redirectRules.add(getRedirectRuleForUsersV2())
        redirectRules.add(getRedirectRuleForMessenger())
        redirectRules.add(getRedirectRuleForMessengerChat())
        redirectRules.add(getRedirectRuleForMessengerChannel())
        // Site-code rules are interleaved here: the <siteCode>:///<id> entry rule comes before the
        // web entry rules, and the profile rules come after them.
        redirectRules.add(getRedirectRuleForAppLinksEntry())
        redirectRules.add(getRedirectRuleForEntryShort())
        redirectRules.add(getRedirectRuleForEntryShortAmp())
        redirectRules.add(getRedirectRuleForEntry())
        redirectRules.add(getRedirectRuleForSEntryV2())
        redirectRules.add(getRedirectRuleForEntryV2())
        redirectRules.add(getRedirectRuleForAppLinksProfile())
        redirectRules.add(getRedirectRuleForAppLinksProfileMe())
        redirectRules.add(getRedirectRuleForSearchHashtag())
        redirectRules.add(getRedirectRuleForSearchHashtagV2())

        return redirectRules
    }

    /**
     * Home timeline for /all with HOTNESS sorting. createSortedLinkIntent receives the pattern
     * string as well as the sort value.
     */
    private fun getRedirectRuleForAllHotness(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_ALL_HOTNESS,
                    TimelineSorting.HOTNESS.value
                )
            )
            .pattern(PATTERN_ALL_HOTNESS)
            .build()

        return rule
    }

    /**
     * Same RECENT sorting as /new and /recent, but reached under /all.
     */
    private fun getRedirectRuleForAllNew(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_ALL_NEW,
                    TimelineSorting.RECENT.value
                )
            )
            .pattern(PATTERN_ALL_NEW)
            .build()

        return rule
    }

    /**
     * TimelineSorting.All, the mixed-case constant, is also the sort value for /top/all.
     */
    private fun getRedirectRuleForAllTopAll(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_ALL_TOP_All,
                    TimelineSorting.All.value
                )
            )
            .pattern(PATTERN_ALL_TOP_All)
            .build()

        return rule
    }

    private fun getRedirectRuleForAllTopDay(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_ALL_TOP_DAY,
                    TimelineSorting.DAY.value
                )
            )
            .pattern(PATTERN_ALL_TOP_DAY)
            .build()

        return rule
    }

    private fun getRedirectRuleForAllTopMonth(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_ALL_TOP_MONTH,
                    TimelineSorting.MONTH.value
                )
            )
            .pattern(PATTERN_ALL_TOP_MONTH)
            .build()

        return rule
    }

    private fun getRedirectRuleForAllTopWeek(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_ALL_TOP_WEEK,
                    TimelineSorting.WEEK.value
                )
            )
            .pattern(PATTERN_ALL_TOP_WEEK)
            .build()

        return rule
    }

    private fun getRedirectRuleForAllTopYear(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_ALL_TOP_YEAR,
                    TimelineSorting.YEAR.value
                )
            )
            .pattern(PATTERN_ALL_TOP_YEAR)
            .build()

        return rule
    }

    private fun getRedirectRuleForAppLinksEntry(): RedirectRule {
        val pattern = "${osnovaConfiguration.getSiteCode()}:///((\\d+))$"
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.ENTRY_ID, pattern)
            )
            .pattern(pattern)
            .build()

        return rule
    }

    private fun getRedirectRuleForAppLinksProfile(): RedirectRule {
        val pattern = "${osnovaConfiguration.getSiteCode()}://profile/((\\d+))$"
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.USERS_ID, pattern)
            )
            .pattern(pattern)
            .build()

        return rule
    }

    /**
     * A bare <siteCode>://profile with no id opens the current user's own profile via
     * Link.USERS_ME.
     */
    private fun getRedirectRuleForAppLinksProfileMe(): RedirectRule {
        val pattern = "${osnovaConfiguration.getSiteCode()}://profile$"
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.USERS_ME, pattern)
            )
            .pattern(pattern)
            .build()

        return rule
    }

    /**
     * /downloadapp only opens Link.HOME, with no sorting value.
     */
    private fun getRedirectRuleForDownloadApp(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.HOME, PATTERN_DOWNLOADAPP)
            )
            .pattern(PATTERN_DOWNLOADAPP)
            .build()

        return rule
    }

    private fun getRedirectRuleForEditorial(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.HOME, PATTERN_EDITORIAL)
            )
            .pattern(PATTERN_EDITORIAL)
            .build()

        return rule
    }

    private fun getRedirectRuleForEntry(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.ENTRY_ID, PATTERN_ENTRY)
            )
            .pattern(PATTERN_ENTRY)
            .build()

        return rule
    }

    /**
     * Every ENTRY_ID_COMMENT_ID rule uses a pattern whose group 1 is the numeric post id and group
     * 2 the comment id.
     */
    private fun getRedirectRuleForEntryComment(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.ENTRY_ID_COMMENT_ID,
                    PATTERN_ENTRY_COMMENT
                )
            )
            .pattern(PATTERN_ENTRY_COMMENT)
            .build()

        return rule
    }

    private fun getRedirectRuleForEntryCommentV2(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.ENTRY_ID_COMMENT_ID,
                    PATTERN_ENTRY_COMMENT_V2
                )
            )
            .pattern(PATTERN_ENTRY_COMMENT_V2)
            .build()

        return rule
    }

    /**
     * The only rule using ENTRY_ID_COMMENT_ID_V2, matching PATTERN_ENTRY_COMMENT_V3's path-text
     * group 1.
     */
    private fun getRedirectRuleForEntryCommentV3(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.ENTRY_ID_COMMENT_ID_V2,
                    PATTERN_ENTRY_COMMENT_V3
                )
            )
            .pattern(PATTERN_ENTRY_COMMENT_V3)
            .build()

        return rule
    }

    /**
     * Both ?comments variants and the /s/ one share Link.ENTRY_ID_COMMENTS; only the pattern
     * string differs.
     */
    private fun getRedirectRuleForEntryComments(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.ENTRY_ID_COMMENTS,
                    PATTERN_ENTRY_COMMENTS
                )
            )
            .pattern(PATTERN_ENTRY_COMMENTS)
            .build()

        return rule
    }

    private fun getRedirectRuleForEntryCommentsV2(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.ENTRY_ID_COMMENTS,
                    PATTERN_ENTRY_COMMENTS_V2
                )
            )
            .pattern(PATTERN_ENTRY_COMMENTS_V2)
            .build()

        return rule
    }

    private fun getRedirectRuleForEntryShort(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.ENTRY_ID, PATTERN_ENTRY_SHORT)
            )
            .pattern(PATTERN_ENTRY_SHORT)
            .build()

        return rule
    }

    /**
     * /amp/<id> opens the same Link.ENTRY_ID screen as a plain post link.
     */
    private fun getRedirectRuleForEntryShortAmp(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.ENTRY_ID, PATTERN_ENTRY_SHORT_AMP)
            )
            .pattern(PATTERN_ENTRY_SHORT_AMP)
            .build()

        return rule
    }

    private fun getRedirectRuleForEntryV2(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.ENTRY_ID, PATTERN_ENTRY_V2)
            )
            .pattern(PATTERN_ENTRY_V2)
            .build()

        return rule
    }

    private fun getRedirectRuleForEvents(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.EVENTS, PATTERN_EVENTS)
            )
            .pattern(PATTERN_EVENTS)
            .build()

        return rule
    }

    /**
     * <siteCode>://inapp/action/<rest>: group 1 takes everything after action/, including slashes,
     * and may be empty.
     */
    private fun getRedirectRuleForInAppAction(): RedirectRule {
        val pattern = "${osnovaConfiguration.getSiteCode()}://inapp/action/(.*)$"
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.IN_APP_ACTION, pattern)
            )
            .pattern(pattern)
            .build()

        return rule
    }

    private fun getRedirectRuleForMessenger(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.MESSENGER, PATTERN_MESSENGER)
            )
            .pattern(PATTERN_MESSENGER)
            .build()

        return rule
    }

    /**
     * Channel and numeric chat rules both use MESSENGER_CHAT_ID. This one is added after the
     * numeric chat rule in getCreateRules.
     */
    private fun getRedirectRuleForMessengerChannel(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.MESSENGER_CHAT_ID,
                    PATTERN_MESSENGER_CHANNEL_ID
                )
            )
            .pattern(PATTERN_MESSENGER_CHANNEL_ID)
            .build()

        return rule
    }

    private fun getRedirectRuleForMessengerChat(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.MESSENGER_CHAT_ID,
                    PATTERN_MESSENGER_CHAT_ID
                )
            )
            .pattern(PATTERN_MESSENGER_CHAT_ID)
            .build()

        return rule
    }

    private fun getRedirectRuleForNew(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_NEW,
                    TimelineSorting.RECENT.value
                )
            )
            .pattern(PATTERN_NEW)
            .build()

        return rule
    }

    private fun getRedirectRuleForOsnovaEntry(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.ENTRY_ID,
                    PATTERN_DEEP_LINK_OSNOVA_ENTRY
                )
            )
            .pattern(PATTERN_DEEP_LINK_OSNOVA_ENTRY)
            .build()

        return rule
    }

    private fun getRedirectRuleForOsnovaNotifications(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.UPDATES,
                    PATTERN_DEEP_LINK_OSNOVA_NOTIFICATIONS
                )
            )
            .pattern(PATTERN_DEEP_LINK_OSNOVA_NOTIFICATIONS)
            .build()

        return rule
    }

    private fun getRedirectRuleForOsnovaSubsite(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.SUBSITE_ID,
                    PATTERN_DEEP_LINK_OSNOVA_SUBSITE
                )
            )
            .pattern(PATTERN_DEEP_LINK_OSNOVA_SUBSITE)
            .build()

        return rule
    }

    private fun getRedirectRuleForOsnovaSubsiteUnspecified(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.SUBSITE_UNSPECIFIED_ID,
                    PATTERN_DEEP_LINK_OSNOVA_SUBSITE_UNSPECIFIED
                )
            )
            .pattern(PATTERN_DEEP_LINK_OSNOVA_SUBSITE_UNSPECIFIED)
            .build()

        return rule
    }

    private fun getRedirectRuleForOsnovaUser(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.USERS_ID, PATTERN_DEEP_LINK_OSNOVA_USER)
            )
            .pattern(PATTERN_DEEP_LINK_OSNOVA_USER)
            .build()

        return rule
    }

    /**
     * /plus has no trailing anchor or id group and opens Link.PLUS.
     */
    private fun getRedirectRuleForPlus(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.PLUS, PATTERN_PLUS)
            )
            .pattern(PATTERN_PLUS)
            .build()

        return rule
    }

    private fun getRedirectRuleForRating(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.RATING, PATTERN_RATING)
            )
            .pattern(PATTERN_RATING)
            .build()

        return rule
    }

    /**
     * Same Link.RATING screen as /rating; only the pattern string passed to the intent differs.
     */
    private fun getRedirectRuleForRating3month(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.RATING, PATTERN_RATING_3MONTH)
            )
            .pattern(PATTERN_RATING_3MONTH)
            .build()

        return rule
    }

    private fun getRedirectRuleForRatingAll(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.RATING, PATTERN_RATING_ALL)
            )
            .pattern(PATTERN_RATING_ALL)
            .build()

        return rule
    }

    private fun getRedirectRuleForRecent(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_RECENT,
                    TimelineSorting.RECENT.value
                )
            )
            .pattern(PATTERN_RECENT)
            .build()

        return rule
    }

    private fun getRedirectRuleForSEntryCommentV2(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.ENTRY_ID_COMMENT_ID,
                    PATTERN_S_ENTRY_COMMENT_V2
                )
            )
            .pattern(PATTERN_S_ENTRY_COMMENT_V2)
            .build()

        return rule
    }

    private fun getRedirectRuleForSEntryCommentsV2(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.ENTRY_ID_COMMENTS,
                    PATTERN_S_ENTRY_COMMENTS_V2
                )
            )
            .pattern(PATTERN_S_ENTRY_COMMENTS_V2)
            .build()

        return rule
    }

    private fun getRedirectRuleForSEntryV2(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.ENTRY_ID, PATTERN_S_ENTRY_V2)
            )
            .pattern(PATTERN_S_ENTRY_V2)
            .build()

        return rule
    }

    /**
     * /category/<tag> and /tag/<tag> both open Link.SEARCH_HASHTAG.
     */
    private fun getRedirectRuleForSearchHashtag(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.SEARCH_HASHTAG,
                    PATTERN_SEARCH_HASHTAG
                )
            )
            .pattern(PATTERN_SEARCH_HASHTAG)
            .build()

        return rule
    }

    /**
     * The companion builder is called twice, once for the intent and once for the rule. Both calls
     * read getDomain, so the two strings are equal when it returns the same value.
     */
    private fun getRedirectRuleForSearchHashtagV2(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.SEARCH_HASHTAG,
                        Companion.getPatternSearchHashTagV2(osnovaConfiguration)
                )
            )
            .pattern(Companion.getPatternSearchHashTagV2(osnovaConfiguration))
            .build()

        return rule
    }

    private fun getRedirectRuleForSettings(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.SETTINGS, PATTERN_SETTINGS)
            )
            .pattern(PATTERN_SETTINGS)
            .build()

        return rule
    }

    private fun getRedirectRuleForSubs(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.SUBS, PATTERN_SUBS)
            )
            .pattern(PATTERN_SUBS)
            .build()

        return rule
    }

    private fun getRedirectRuleForSubsiteShort(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.SUBSITE_ID, PATTERN_SUBSITE_SHORT)
            )
            .pattern(PATTERN_SUBSITE_SHORT)
            .build()

        return rule
    }

    private fun getRedirectRuleForTopAll(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_TOP_ALL,
                    TimelineSorting.All.value
                )
            )
            .pattern(PATTERN_TOP_ALL)
            .build()

        return rule
    }

    private fun getRedirectRuleForTopDay(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_TOP_DAY,
                    TimelineSorting.DAY.value
                )
            )
            .pattern(PATTERN_TOP_DAY)
            .build()

        return rule
    }

    private fun getRedirectRuleForTopMonth(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_TOP_MONTH,
                    TimelineSorting.MONTH.value
                )
            )
            .pattern(PATTERN_TOP_MONTH)
            .build()

        return rule
    }

    private fun getRedirectRuleForTopWeek(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_TOP_WEEK,
                    TimelineSorting.WEEK.value
                )
            )
            .pattern(PATTERN_TOP_WEEK)
            .build()

        return rule
    }

    private fun getRedirectRuleForTopYear(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createSortedLinkIntent(
                    activity,
                    Link.HOME,
                    PATTERN_TOP_YEAR,
                    TimelineSorting.YEAR.value
                )
            )
            .pattern(PATTERN_TOP_YEAR)
            .build()

        return rule
    }


    private fun getRedirectRuleForUpdates(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.UPDATES, PATTERN_UPDATES)
            )
            .pattern(PATTERN_UPDATES)
            .build()

        return rule
    }

    /**
     * Posts under /u/<slug>/ get Link.USER_BLOG_ENTRY_ID rather than the plain ENTRY_ID.
     */
    private fun getRedirectRuleForUserBlogEntry(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.USER_BLOG_ENTRY_ID,
                    PATTERN_USER_BLOG_ENTRY
                )
            )
            .pattern(PATTERN_USER_BLOG_ENTRY)
            .build()

        return rule
    }

    /**
     * Blog comments use USER_BLOG_ENTRY_ID_COMMENT_ID, with post id in group 1 and comment id in
     * group 2.
     */
    private fun getRedirectRuleForUserBlogEntryComment(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(
                    activity,
                    Link.USER_BLOG_ENTRY_ID_COMMENT_ID,
                    PATTERN_USER_BLOG_ENTRY_COMMENT
                )
            )
            .pattern(PATTERN_USER_BLOG_ENTRY_COMMENT)
            .build()

        return rule
    }

    /**
     * /users/<id> and /u/<id> both end at Link.USERS_ID.
     */
    private fun getRedirectRuleForUsers(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.USERS_ID, PATTERN_USER)
            )
            .pattern(PATTERN_USER)
            .build()

        return rule
    }

    /**
     * /users/me and /u/me both end at Link.USERS_ME. Their rules are added before the numeric-id
     * user rules.
     */
    private fun getRedirectRuleForUsersMe(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.USERS_ME, PATTERN_USER_ME)
            )
            .pattern(PATTERN_USER_ME)
            .build()

        return rule
    }

    private fun getRedirectRuleForUsersMeV2(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.USERS_ME, PATTERN_USER_ME_V2)
            )
            .pattern(PATTERN_USER_ME_V2)
            .build()

        return rule
    }

    private fun getRedirectRuleForUsersV2(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.USERS_ID, PATTERN_USER_V2)
            )
            .pattern(PATTERN_USER_V2)
            .build()

        return rule
    }

    private fun getRedirectRuleForVacancies(): RedirectRule {
        val rule = RedirectRule.builder()
            .intent(
                AppLinksActivity.createLinkIntent(activity, Link.VACANCIES, PATTERN_VACANCIES)
            )
            .pattern(PATTERN_VACANCIES)
            .build()

        return rule
    }

    /**
     * Returns the list built during construction, the same ArrayList instance on every call.
     */
    override fun getRules(): Iterable<RedirectRule> {
        return rules
    }

    override fun resolveIntentToSling(uri: Uri): Intent {
        // Starts as the raw uri and is replaced only once decoding and re-parsing both succeed.
        var originatingUri = uri
        try {
            // URLDecoder throws IllegalArgumentException on malformed escapes such as a trailing
            // %, which the broad catch below absorbs.
            originatingUri = Uri.parse(URLDecoder.decode(uri.toString(), "UTF-8"))
        } catch (e: Exception) {
            // keep the original uri if it can't be decoded
        }

        // links that no rule matches are still handed to AppLinksActivity
        return if (canUriBeHandledByRedirectRules(originatingUri)) {
            // The decoded uri, not the original, goes to the base class, so rule matching and the
            // resulting intent both see decoded text.
            super.resolveIntentToSling(originatingUri)
        } else {
            // The fallback intent carries only the decoded uri as data and targets
            // AppLinksActivity directly. It has none of the Link value, pattern string or sorting
            // that the rule intents get from createLinkIntent.
            Intent(activity, AppLinksActivity::class.java).setData(originatingUri)
        }
    }
}
