/*
 * Every analytics event the app can report is a single object that carries its event name. The
 * events are grouped by feature in plain nested objects, which are not events themselves, so only
 * the leaf data objects can be passed where an AnalyticsEvent is expected. Once an event is sent,
 * its name string is all that identifies it. Renaming a Kotlin object changes nothing that is
 * sent, while editing a string starts a new event name. Names mostly follow the group path in
 * snake case, and no two events here share one.
 */
package ru.galnelio.feature_analytics

/**
 * Events the app reports by name. The nested objects only group them by screen or feature; every
 * event is a single object whose eventName is what AnalyticsManager sends.
 */
sealed class AnalyticsEvent(val eventName: String) {

    /**
     * AnalyticsEvent is sealed, so a when over events must cover every leaf object in this class.
     * Adding an event breaks each exhaustive when until that when gets a branch for it.
     */
    object Account {
        data object LoginSuccess : AnalyticsEvent("account_login_success")
    }

    object Auth {
        /**
         * Sign-in and sign-up use the same tap names (MailTap, GoogleTap and the rest). Only their
         * auth_signin_ and auth_signup_ prefixes tell them apart, so the call site must pick the
         * right group.
         */
        object SignIn {
            data object Show : AnalyticsEvent("auth_signin_show")
            data object BackTap : AnalyticsEvent("auth_signin_back_tap")
            data object MailTap : AnalyticsEvent("auth_signin_mail_tap")
            data object GoogleTap : AnalyticsEvent("auth_signin_google_tap")
            data object AppleTap : AnalyticsEvent("auth_signin_apple_tap")
            data object YandexTap : AnalyticsEvent("auth_signin_yandex_tap")
        }

        object SignUp {
            data object Show : AnalyticsEvent("auth_signup_show")
            data object CloseTap : AnalyticsEvent("auth_signup_close_tap")
            data object MailTap : AnalyticsEvent("auth_signup_mail_tap")
            data object GoogleTap : AnalyticsEvent("auth_signup_google_tap")
            data object AppleTap : AnalyticsEvent("auth_signup_apple_tap")
            data object YandexTap : AnalyticsEvent("auth_signup_yandex_tap")
            data object LoginTap : AnalyticsEvent("auth_signup_login_tap")
            data object RulesTap : AnalyticsEvent("auth_signup_rules_tap")
        }

        /**
         * The email flows add an email_ segment after auth_. That gives auth_email_signin_ names,
         * which stay apart from the auth_signin_ names of the provider screen.
         */
        object EmailSignIn {
            data object Show : AnalyticsEvent("auth_email_signin_show")
            data object BackTap : AnalyticsEvent("auth_email_signin_back_tap")
            data object LoginTap : AnalyticsEvent("auth_email_signin_login_tap")
            data object RecoverTap : AnalyticsEvent("auth_email_signin_recover_tap")
        }

        object EmailSignUp {
            data object Show : AnalyticsEvent("auth_email_signup_show")
            data object BackTap : AnalyticsEvent("auth_email_signup_back_tap")
            data object SignupTap : AnalyticsEvent("auth_email_signup_signup_tap")
        }

        /**
         * This group has both BackTap and CloseTap, each with its own name, so back and close on
         * this screen are counted separately.
         */
        object RestorePassword {
            data object Show : AnalyticsEvent("auth_restore_password_show")
            data object BackTap : AnalyticsEvent("auth_restore_password_back_tap")
            data object CloseTap : AnalyticsEvent("auth_restore_password_close_tap")
            data object RecoverTap : AnalyticsEvent("auth_restore_password_recover_tap")
        }
    }

    object Blacklist {
        data object AddUser : AnalyticsEvent("blacklist_add_user")
        data object RemoveUser : AnalyticsEvent("blacklist_remove_user")
    }

    object Booster {
        object Promo {
            data object CreateTap : AnalyticsEvent("booster_promo_create_tap")
            data object CloseTap : AnalyticsEvent("booster_promo_close_tap")
        }
    }

    object Comment {
        data object Sent : AnalyticsEvent("comment_sent")
        data object Edit : AnalyticsEvent("comment_edit")
        /**
         * MenuFavorite sits directly under Comment and is sent as comment_menu_favorite. It is a
         * different event from the More menu's AddToFavoritesTap and RemoveFromFavoritesTap.
         */
        data object MenuFavorite : AnalyticsEvent("comment_menu_favorite")
        data object ThreadLineTap : AnalyticsEvent("comment_thread_line_tap")

        /**
         * Each entry here is a tap on one menu item. Opposite items, such as HideThreadTap and
         * ShowThreadTap or IgnoreTap and UnignoreTap, are separate events rather than one event
         * with a flag.
         */
        object More {
            data object AddToFavoritesTap : AnalyticsEvent("comment_more_add_to_favorites_tap")
            data object RemoveFromFavoritesTap : AnalyticsEvent("comment_more_remove_from_favorites_tap")
            data object CopyLinkTap : AnalyticsEvent("comment_more_copy_link_tap")
            data object CopyTextTap : AnalyticsEvent("comment_more_copy_text_tap")
            data object HideThreadTap : AnalyticsEvent("comment_more_hide_thread_tap")
            data object ShowThreadTap : AnalyticsEvent("comment_more_show_thread_tap")
            data object IgnoreTap : AnalyticsEvent("comment_more_ignore_tap")
            data object UnignoreTap : AnalyticsEvent("comment_more_unignore_tap")
            data object ReportTap : AnalyticsEvent("comment_more_report_tap")
            data object VotesTap : AnalyticsEvent("comment_more_votes_tap")
        }

        /**
         * These events cover the comment composer: the send button, plus adding or deleting
         * attachments, with a separate delete event for each attachment kind.
         */
        object New {
            data object SentButtonTap : AnalyticsEvent("comment_new_sent_button_tap")
            data object AttachMediaTap : AnalyticsEvent("comment_new_attach_media_tap")
            data object AttachGifTap : AnalyticsEvent("comment_new_attach_gif_tap")
            data object AttachMediaDeleteTap : AnalyticsEvent("comment_new_attach_media_delete_tap")
            data object AttachGifDeleteTap : AnalyticsEvent("comment_new_attach_gif_delete_tap")
            data object AttachLinkDeleteTap : AnalyticsEvent("comment_new_attach_link_delete_tap")
        }
    }

    object Favorite {
        data object Add : AnalyticsEvent("favorite_add")
        data object Remove : AnalyticsEvent("favorite_remove")
    }

    object Feed {
        data object ReadMoreTap : AnalyticsEvent("feed_read_more_tap")
        data object PopularCommentTap : AnalyticsEvent("feed_popular_comment_tap")
    }

    /**
     * The Gif names spell favourite with a u, unlike the favorite_ names in the Favorite group, so
     * a search by name has to try both spellings.
     */
    object Gif {
        data object Show : AnalyticsEvent("gif_show")
        data object Close : AnalyticsEvent("gif_close")
        data object SearchItem : AnalyticsEvent("gif_search_item")
        data object HistoryItem : AnalyticsEvent("gif_history_item")
        data object PopularItem : AnalyticsEvent("gif_popular_item")
        data object SaveToFavourite : AnalyticsEvent("gif_save_to_favourite")
        data object RemoveFromFavourite : AnalyticsEvent("gif_remove_from_favourite")
    }

    object Navigation {
        object BottomNav {
            /**
             * Click carries no tab of its own. Which tab was used is known only from the per-tab
             * events that follow it.
             */
            data object Click : AnalyticsEvent("navigation_bottom_nav_click")
            data object Home : AnalyticsEvent("navigation_bottom_nav_home")
            data object Discover : AnalyticsEvent("navigation_bottom_nav_discover")
            data object Messenger : AnalyticsEvent("navigation_bottom_nav_messenger")
            data object Notifications : AnalyticsEvent("navigation_bottom_nav_notifications")
            data object More : AnalyticsEvent("navigation_bottom_nav_more")
        }

        object TabBar {
            data object HomeLongTap : AnalyticsEvent("navigation_tab_bar_home_long_tap")
        }
    }

    object Post {
        object Actions {
            data object Share : AnalyticsEvent("post_actions_share")
            data object CopyLink : AnalyticsEvent("post_actions_copy_link")
            data object ShareToTelegram : AnalyticsEvent("post_actions_share_to_telegram")
            data object ShareVia : AnalyticsEvent("post_actions_share_via")
            /**
             * The Toolbar variants repeat the four share actions with a toolbar_ segment, so the
             * same action counts under different names depending on where it was started.
             */
            data object ToolbarShare : AnalyticsEvent("post_actions_toolbar_share")
            data object ToolbarCopyLink : AnalyticsEvent("post_actions_toolbar_copy_link")
            data object ToolbarShareToTelegram : AnalyticsEvent("post_actions_toolbar_share_to_telegram")
            data object ToolbarShareVia : AnalyticsEvent("post_actions_toolbar_share_via")
        }
    }

    object Push {
        data object Click : AnalyticsEvent("push_click")
        data object ArticleClick : AnalyticsEvent("push_article_click")
        data object ArticleCommentsClick : AnalyticsEvent("push_article_comments_click")
        data object MessengerChatClick : AnalyticsEvent("push_messenger_chat_click")
    }

    /**
     * These names start with subscribe_, while Subsite.Subscribe sends subsite_subscribe, so the
     * two groups never share a name.
     */
    object Subscribe {
        data object Tap : AnalyticsEvent("subscribe_tap")
        data object BellOnTap : AnalyticsEvent("subscribe_bell_on_tap")
        data object BellOffTap : AnalyticsEvent("subscribe_bell_off_tap")
    }

    object Subscriptions {
        object Plus {
            data object Show : AnalyticsEvent("subscriptions_plus_show")
            data object Get : AnalyticsEvent("subscriptions_plus_get")
        }

        object Pro {
            data object Show : AnalyticsEvent("subscriptions_pro_show")
            data object Get : AnalyticsEvent("subscriptions_pro_get")
        }
    }

    object Subsite {
        data object Subscribe : AnalyticsEvent("subsite_subscribe")
        data object Unsubscribe : AnalyticsEvent("subsite_unsubscribe")
    }

    object Theme {
        data object DarkEnabled : AnalyticsEvent("theme_dark_enabled")
        data object AutoEnabled : AnalyticsEvent("theme_auto_enabled")
        data object AutoDisabled : AnalyticsEvent("theme_auto_disabled")
    }

    object Widget {
        /**
         * Widget names start with appwidget_ and put enabled or disabled before the widget size.
         * This breaks the group-path pattern that the other names follow.
         */
        data object EntriesBigEnabled : AnalyticsEvent("appwidget_enabled_entries_big")
        data object EntriesBigDisabled : AnalyticsEvent("appwidget_disabled_entries_big")
        data object EntriesSmallEnabled : AnalyticsEvent("appwidget_enabled_entries_small")
        data object EntriesSmallDisabled : AnalyticsEvent("appwidget_disabled_entries_small")
    }
}
