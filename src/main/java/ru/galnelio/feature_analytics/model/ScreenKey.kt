package ru.galnelio.feature_analytics.model

/**
 * Screen a hit is reported for. route is the name sent as the hit's page (and as the next hit's
 * from). Launcher, Push, Unknown and Source name where the app was opened from, before any screen.
 */
sealed class ScreenKey(val route: String) {
    data object Launcher : ScreenKey("launcher")
    data object Push : ScreenKey("push")
    data object Unknown : ScreenKey("unknown")

    /**
     * Opened from a link that named its source, e.g. source=email gives the route "email".
     */
    data class Source(val source: String) : ScreenKey(source)

    data object Popular : ScreenKey("popular")
    data object New : ScreenKey("new")
    data object My : ScreenKey("my")
    data object News : ScreenKey("news")
    data object Post : ScreenKey("post")
    data object Editor : ScreenKey("editor")
    data object Drafts : ScreenKey("drafts")
    data object Bookmarks : ScreenKey("bookmarks")
    data object Reposts : ScreenKey("reposts")
    data object Reactions : ScreenKey("reactions")
    data object Donate : ScreenKey("donate")
    data object DonationsRegistration : ScreenKey("donations_registration")
    data object Discovery : ScreenKey("discovery")
    data object DiscoveryBlogs : ScreenKey("discovery_blogs")
    data object DiscoveryCompanies : ScreenKey("discovery_companies")
    data object DiscoveryThemes : ScreenKey("discovery_themes")
    data object Search : ScreenKey("search")
    data object Subsite : ScreenKey("subsite")
    data object SubsiteEdit : ScreenKey("subsite_edit")
    data object Subscribers : ScreenKey("subscribers")
    data object Subscriptions : ScreenKey("subscriptions")
    data object Messenger : ScreenKey("messenger")
    data object Notifications : ScreenKey("notifications")
    data object Account : ScreenKey("account")
    data object Achievements : ScreenKey("achievements")
    data object Auth : ScreenKey("auth")
    data object BlogStats : ScreenKey("blog_stats")
    data object PostStats : ScreenKey("post_stats")
    data object Plus : ScreenKey("plus")
    data object PlusGift : ScreenKey("plus_gift")
    data object Pro : ScreenKey("pro")
    data object Settings : ScreenKey("settings")
    data object SettingsBans : ScreenKey("settings_bans")
    data object SettingsDelete : ScreenKey("settings_delete")
    data object SettingsNickname : ScreenKey("settings_nickname")
    data object SettingsNotifications : ScreenKey("settings_notifications")
}
