package ru.galnelio.osnova.db

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.model.SocialAccount

/**
 * Holds nested serializable types only; absent JSON fields decode to their null defaults.
 */
class Embeds {
    // Optional social accounts and site contact fields of a subsite.
    @Serializable
    data class SubsiteContact(
        val socials: List<SocialAccount>? = null,
        val siteTitle: String? = null,
        val siteUrl: String? = null,
        val email: String? = null,
        val contacts: String? = null
    )
}
