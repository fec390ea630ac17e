package ru.galnelio.feature_post_menus.sourceBottomSheet

/**
 * What the user asked for in the Telegram source sheet.
 */
sealed interface PostSourceTelegramAction {
    data class OpenChannel(val channelName: String) : PostSourceTelegramAction
}
