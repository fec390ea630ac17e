package ru.galnelio.core_utils.link

/**
 * Addresses of site pages that the app opens or shares. The domain arguments are site addresses
 * with their scheme, as FlavorConfiguration.domain() gives them.
 */
object Links {

    /** The site that the pages without a domain argument belong to. */
    private const val SITE_URL = "https://news.example"

    fun entryLink(domain: String, entryId: Int): String = "$domain/$entryId"

    fun entryLink(domain: String, entryId: Long): String = "$domain/$entryId"

    fun entryUrl(domain: String, entryId: Int): String = "$domain/$entryId"

    fun entryUrl(domain: String, entryId: Long): String = "$domain/$entryId"

    fun postUrl(baseUrl: String, postId: Int): String = "$baseUrl/$postId"

    fun postUrl(baseUrl: String, postId: Long): String = "$baseUrl/$postId"

    fun rulesUrl(domain: String): String = "$domain/rules"

    fun adsUrl(domain: String): String = "$domain/ads"

    fun donationsUrl(): String = "$SITE_URL/donations"

    fun createPromoUrl(): String = "$SITE_URL/promo"
}
