/*
 * Routes an incoming link to a screen by trying an ordered list of rules until one handles it,
 * each rule owning a set of regular-expression patterns whose capture groups pull out ids, tokens
 * and tags. The patterns are nested objects, some matched against the full link and others against
 * the short path. Rules built with `this` receive the handler and, through it, its API, network,
 * auth, messenger storage and editor-navigation dependencies. handleMessenger reuses the messenger
 * rule directly to open a channel by uuid when there is no link.
 */
package ru.galnelio.osnova.util.deeplinks

import javax.inject.Inject
import ru.galnelio.osnova.modules.auth.Auth
import ru.galnelio.osnova.provider.PostEditorNavDirectionsProvider
import ru.galnelio.osnova.sdk.API
import ru.galnelio.osnova.storage.MessengerRepository
import ru.galnelio.osnova.util.NetworkManager

/**
 * The dependencies are public vals, so the rules that are handed the handler can reach them.
 */
class AppDeepLinkHandler @Inject constructor(
    val api: API,
    val networkManager: NetworkManager,
    val auth: Auth,
    val messengerRepository: MessengerRepository,
    val postEditorNavDirectionsProvider: PostEditorNavDirectionsProvider
) : DeepLinkHandler {

    companion object {}

    /**
     * Tried in this order, and the first rule that handles a link wins: the app's own scheme
     * first, then the site's links from the most specific shapes (a comment in a post) to the
     * plain home page.
     */
    override val rules: List<DeepLinkHandler.Rule> = listOf(
        OsnovaRule(
            this,
            arrayOf(
                OsnovaEntry, OsnovaEntryComment, OsnovaInAppAction, OsnovaEntryFromPush, OsnovaSubsite,
                OsnovaSubsiteUnspecified, OsnovaUser, OsnovaSearchHashtag, OsnovaMyAchievements,
                OsnovaMessenger, OsnovaNotifications
            )
        ),
        ConfirmEmailChangeRule(arrayOf(ConfirmEmailChange)),
        ConfirmEmailOnSignUpRule(arrayOf(ConfirmEmailOnSignUp)),
        RestorePasswordRule(arrayOf(RestorePassword)),
        EntryCommentRule(arrayOf(EntryCommentV3, EntryCommentV4, EntrySCommentV2, EntryUserBlogComment)),
        EntryCommentsRule(arrayOf(EntryCommentV1, EntryCommentV2, EntryCommentsV1, EntryCommentsV2, EntrySCommentsV2)),
        EntryRule(arrayOf(EntryOsnova, EntryShort, EntryV1, EntrySV2, EntryUserBlog, EntryV2)),
        MessengerRule(this, arrayOf(Messenger, MessengerChat, MessengerChannel)),
        DiscoveryRule(arrayOf(Discovery, DiscoverySearch)),
        BookmarksRule(arrayOf(Bookmarks)),
        NewPostRule(this, arrayOf(NewPost)),
        MySubsiteSubscribersRule(this, arrayOf(MySubsiteSubscribers)),
        SubsiteStatsRule(this, arrayOf(SubsiteStats)),
        UpdatesRule(arrayOf(Notifications)),
        ProRule(arrayOf(Pro)),
        PlusRule(arrayOf(Plus)),
        SettingsRule(this, arrayOf(SettingsGeneral, SettingsFeeds, SettingsBlog, SettingsNotifications)),
        SearchHashtagRule(arrayOf(SearchHashtagV2)),
        SubsiteRule(this, arrayOf(UsersMeV2, UsersV2, Subsite, SubsiteShort)),
        HomeRule(
            arrayOf(
                Main, New, NewAll, NewFrom10, NewFrom5, NewFromMinus10, Popular, PopularTopWeek,
                PopularTopMonth, PopularTopYear, PopularTopAll, PopularTopDay, Editorial
            )
        )
    )

    /**
     * Opens the messenger channel uuid the way a channel link does (see MessengerRule).
     */
    suspend fun handleMessenger(uuid: String, callback: NavigationCallback): Boolean =
        MessengerRule(this, arrayOf(MessengerChannel)).matches(MessengerChannel, listOf("", uuid), false, callback)

    data object Main : Pattern("")

    /**
     * Accepts m, m/ or m followed by a ?query, and captures no id.
     */
    data object Messenger : Pattern("m(\\?.*|/)?$")
    /**
     * m/123 gives group 1 = 123; MessengerChannel's class [a-z0-9]+ also accepts an all-digit id.
     */
    data object MessengerChat : Pattern("m/(\\d+)(\\?.*|/)?$")
    /**
     * m/ab12#last gives group 1 = ab12.
     */
    data object MessengerChannel : Pattern("m/([a-z0-9]+)(\\?.*|/|#.*)?$")

    data object Discovery : Pattern("discovery")
    /**
     * discovery?q=cats gives group 1 = cats; .* also takes any later &parameters.
     */
    data object DiscoverySearch : Pattern("discovery\\?q=(.*)")

    /**
     * Group 1 holds the whole path, e.g. bookmarks/comments or bookmarks alone.
     */
    data object Bookmarks : Pattern("(bookmarks\\/?(?:posts|comments|reactions)?)")
    /**
     * Group 1 takes everything up to and including the literal ?modal=editor, e.g.
     * games/123?modal=editor.
     */
    data object NewPost : Pattern("(.*\\?modal=editor)")
    /**
     * id42/subscribers fills group 1 = 42, my_blog/subscribers fills group 2; this rule precedes
     * SubsiteRule, whose Subsite suffixes also include /subscribers.
     */
    data object MySubsiteSubscribers : Pattern("(?:(?:id(\\d+))|([a-z0-9\\_]+))\\/subscribers")
    /**
     * Same shape with /stats, and likewise placed ahead of SubsiteRule, which also accepts /stats.
     */
    data object SubsiteStats : Pattern("(?:(?:id(\\d+))|([a-z0-9\\_]+))\\/stats")
    /**
     * Each of these three captures its own literal word as group 1.
     */
    data object Notifications : Pattern("(notifications)")
    data object Pro : Pattern("(pro)")
    data object Plus : Pattern("(plus)")

    /**
     * id42/comments gives group 1 = 42 and group 2 = /comments; the empty last alternative lets
     * id42 stand alone, while an unlisted section fails at $.
     */
    data object Subsite : Pattern(short = "id(\\d+)(\\?.*|/|/entries|/posts/hotness|/comments|/comments/hotness|/comments/new|/favorites|/favorites/entries|/favorites/comments|/votes|/votes/entries/all|/votes/entries/positive|/votes/entries/negative|/drafts|/updates|/donates|/stats|/details|/details/all|/details/rules|/details/subscribers|/details/subscriptions|/details/contacts|/about|/subscribers|)?$")
    /**
     * Same suffixes behind s/: s/42/about gives group 1 = 42.
     */
    data object SubsiteShort : Pattern(short = "s/(\\d+)(\\?.*|/|/entries|/posts/hotness|/comments|/comments/hotness|/comments/new|/favorites|/favorites/entries|/favorites/comments|/votes|/votes/entries/all|/votes/entries/positive|/votes/entries/negative|/drafts|/updates|/donates|/stats|/details|/details/all|/details/rules|/details/subscribers|/details/subscriptions|/details/contacts|/about|/subscribers|)?$")

    data object New : Pattern("new")
    data object NewAll : Pattern("new/all")
    data object NewFrom10 : Pattern("new/from10")
    data object NewFrom5 : Pattern("new/from5")
    data object NewFromMinus10 : Pattern("new/from-10")

    data object Popular : Pattern("popular")
    data object PopularTopWeek : Pattern("popular/week")
    data object PopularTopMonth : Pattern("popular/month")
    data object PopularTopYear : Pattern("popular/year")
    data object PopularTopAll : Pattern("popular/all")
    data object PopularTopDay : Pattern("popular/day")

    data object Editorial : Pattern("editorial")

    /**
     * Each settings path may end only in / or a ?query, e.g. settings/general/ or
     * settings/general?x=1.
     */
    data object SettingsGeneral : Pattern("settings/general(\\?.*|/)?$")
    data object SettingsFeeds : Pattern("settings/feeds(\\?.*|/)?$")
    data object SettingsBlog : Pattern("settings/blog(\\?.*|/)?$")
    data object SettingsNotifications : Pattern("settings/notifications(\\?.*|/)?$")

    // Patterns matched against the full link rather than the short path
    data object EntryOsnova : Pattern(full = "(\\d+)$")
    data object OsnovaEntry : Pattern(full = "entry/(\\d+)$")
    /**
     * entry/77/comment/-1 gives groups 77 and -1, since the comment id may carry a minus sign.
     */
    data object OsnovaEntryComment : Pattern(full = "entry/(\\d+)/comment/(-?\\d+)$")
    /**
     * Group 1 is everything after inapp-action/, slashes included.
     */
    data object OsnovaInAppAction : Pattern(full = "inapp-action/(.*)$")
    data object OsnovaEntryFromPush : Pattern(full = "entry/(\\d+)$")
    data object OsnovaSubsite : Pattern(full = "subsite/(\\d+)$")
    data object OsnovaSubsiteUnspecified : Pattern(full = "subsite-unspecified/(\\d+)$")
    data object OsnovaUser : Pattern(full = "user/(\\d+)$")
    /**
     * Unlike SearchHashtagV2, any characters after search-hashtag/ are taken.
     */
    data object OsnovaSearchHashtag : Pattern(full = "search-hashtag/(.*)$")
    data object OsnovaMyAchievements : Pattern(full = "my-achievements$")
    data object OsnovaMessenger : Pattern(full = "messenger/(.*)$")
    data object OsnovaNotifications : Pattern(full = "(notifications)$")

    /**
     * u/42-some-name/entries gives group 1 = 42 and group 2 = /entries; the trailing .* accepts
     * any further tail. u/me fails on \d+ and is left to UsersMeV2.
     */
    data object UsersV2 : Pattern(short = "u/(\\d+)(?:-[a-zA-Z0-9-]+)?(#.*|\\?.*|/|/entries|/posts/hotness|/comments|/comments/hotness|/comments/new|/favorites|/favorites/entries|/favorites/comments|/votes|/votes/entries/all|/votes/entries/positive|/votes/entries/negative|/drafts|/updates|/donates|/stats|/details|/details/all|/details/rules|/details/subscribers|/details/subscriptions|/details/contacts|/about|/subscribers|)?.*")
    data object UsersMeV2 : Pattern(short = "u/me/?.*")
    /**
     * 123, 123/ or s/blog/123 gives group 1 = 123.
     */
    data object EntryShort : Pattern(short = "(?:s/[a-zA-Z0-9-]+/)?(\\d+)(\\?.*|/)?$")
    /**
     * s/blog/123-some-title gives group 1 = 123; the slug is required.
     */
    data object EntryV1 : Pattern(short = "(?:s/[a-zA-Z0-9-]+/)?(\\d+)-[a-zA-Z0-9-]+(\\?.*|/)?$")
    /**
     * The lookahead (?!u/|s/) leaves user and s/ paths to EntryUserBlog and EntrySV2:
     * games/123-title#top gives group 1 = 123. Its ?... tail would also take a ?comment= link, so
     * the comment rules sit ahead of EntryRule.
     */
    data object EntryV2 : Pattern(short = "(?!u\\/|s\\/)[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-zA-Z0-9\\_\\-\\.\\/]+)?(\\#.*|\\?.*|\\/)?$")
    /**
     * s/blog/123-title gives group 1 = 123; the slug after the id allows only lower case.
     */
    data object EntrySV2 : Pattern("s/[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-z0-9\\_\\-\\.\\/]+)?(\\#.*|\\?.*|\\/)?$")
    data object EntryUserBlog : Pattern(short = "u/[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-z0-9\\_\\-\\.\\/]+)?(\\#.*|\\?.*|\\/)?$")
    /**
     * Lazy group 1 keeps the whole path: games/123-title?comment=456 gives group 1 =
     * games/123-title and group 2 = 456.
     */
    data object EntryCommentV3 : Pattern("(.+?)\\?comment=(\\d+)(|\\&.*|\\?.*)?$")
    /**
     * The same link here gives group 1 = 123, the post id itself, and group 2 = 456.
     */
    data object EntryCommentV4 : Pattern("[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-zA-Z0-9\\_\\-\\.\\/]+)?\\?comment=(\\d+)(|\\&.*|\\?.*)?$")
    data object EntrySCommentV2 : Pattern("s/[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-z0-9\\_\\-\\.\\/]+)?\\?comment=(\\d+)(|\\&.*|\\?.*)?$")
    data object EntryUserBlogComment : Pattern("u/[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-z0-9\\_\\-\\.\\/]+)?\\?comment=(\\d+)(|\\&.*|\\?.*)?$")

    /**
     * tag/кино/new gives group 1 = кино and group 2 = /new; tags may mix Cyrillic and Latin
     * letters, digits and underscores.
     */
    data object SearchHashtagV2 : Pattern("tag/([а-яА-Яa-zA-Z0-9_]+)(/|/[a-z]+|#[a-z0-9]+)?(?:\\?.*)?$")

    /**
     * 123-title?comments gives group 1 = 123; EntryCommentsV1 carries the same expression.
     */
    data object EntryCommentV1 : Pattern(short = "(\\d+)(?:-[a-zA-Z0-9-]+)?\\?comments(\\#.*|/|&.*)?$")
    /**
     * games/123-title?comments gives group 1 = 123; EntryCommentsV2 carries the same expression.
     */
    data object EntryCommentV2 : Pattern(short = "[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-zA-Z0-9-]+)?\\?comments(\\?.*|/|&.*)?$" )
    data object EntryCommentsV1 : Pattern(short = "(\\d+)(?:-[a-zA-Z0-9-]+)?\\?comments(\\#.*|/|&.*)?$")
    data object EntryCommentsV2 : Pattern(short = "[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-zA-Z0-9-]+)?\\?comments(\\?.*|/|&.*)?$")
    data object EntrySCommentsV2 : Pattern(short = "s/[a-zA-Z0-9\\_\\-\\.]+\\/(\\d+)(?:-[a-zA-Z0-9-]+)?\\?comments(\\?.*|/|&.*)?$")
    /**
     * user/email/confirm?token=abc&next=1 gives group 1 = abc; the token stops at the first &.
     */
    data object ConfirmEmailChange : Pattern(short = "user\\/email\\/confirm\\?token=([^&]*)(?:.*)?$")
    data object ConfirmEmailOnSignUp : Pattern(short = "auth\\/email\\/confirm\\?token=([^&]*)(?:.*)?$")
    /**
     * Unlike the two email patterns, group 2 keeps whatever follows the token, e.g. &next=1.
     */
    data object RestorePassword : Pattern(short = "auth\\/email\\/password\\/confirm\\?token=([^&]*)(.*)?$")
}
