package ru.galnelio.feature_post_menus.sourceBottomSheet

/**
 * The Telegram channel a post came from, by its short name (without "@").
 */
data class PostSourceTelegramState(
    val channelName: String,
)
