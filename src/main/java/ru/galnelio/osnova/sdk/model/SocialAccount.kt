package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable

/**
 * Social account object
 */
@Serializable
data class SocialAccount(
    val id: String? = null,
    // Social account type
    val type: Int=0,
    // Social account type title
    val title: String?=null,
    // Social account page or profile link
    val url: String?=null,
    val username: String?=null
) {
    /**
     * Known values for type. The default of 0 matches none of them, so an account decoded without
     * a type falls outside every constant.
     */
    companion object {
        const val TYPE_TW = 1
        const val TYPE_VK = 2
        const val TYPE_FB = 3
        const val TYPE_GOOGLE = 4
        const val TYPE_INSTAGRAM = 5
        const val TYPE_YOUTUBE = 6
        const val TYPE_BEHANCE = 7
        const val TYPE_TELEGRAM = 8
        const val TYPE_ZEN = 9
        const val TYPE_LINKEDIN = 10
        const val TYPE_OK = 11
        const val TYPE_APPLE = 12
    }
}
