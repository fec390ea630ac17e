/*
 * Holds a subsite's contact details for kotlinx serialization, with the site nested as its own
 * serializable type.
 */
package ru.galnelio.osnova.sdk.model

import kotlinx.serialization.Serializable
import ru.galnelio.osnova.sdk.serialization.SiteNullOnArraySerializer

/**
 * Every property defaults to null, so keys absent from the input decode as null.
 */
@Serializable
data class SubsiteContacts(
	var socials: List<SocialAccount>? = null,
	@Serializable(SiteNullOnArraySerializer::class)
	var site: Site? = null,
	var email: String? = null,
	var contacts: String? = null
) {
	@Serializable
	data class Site(var title: String? = null, var url: String? = null)
}
