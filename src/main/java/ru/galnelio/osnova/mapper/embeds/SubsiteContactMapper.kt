/*
 * Converts SDK subsite contacts into the database embed, copying socials, email and contacts as
 * they are and flattening the nested site into two columns.
 */
package ru.galnelio.osnova.mapper.embeds

import javax.inject.Inject

import ru.galnelio.osnova.db.Embeds
import ru.galnelio.osnova.mapper.Mapper
import ru.galnelio.osnova.sdk.model.SubsiteContacts

class SubsiteContactMapper @Inject constructor() : Mapper<SubsiteContacts, Embeds.SubsiteContact> {
    companion object {
        /**
         * A null site leaves both siteTitle and siteUrl null.
         */
        @JvmStatic
        fun SubsiteContacts.toSubsiteContact(): Embeds.SubsiteContact = Embeds.SubsiteContact(
            socials = socials,
            siteTitle = site?.title,
            siteUrl = site?.url,
            email = email,
            contacts = contacts
        )
    }

    override fun convert(data: SubsiteContacts): Embeds.SubsiteContact = data.toSubsiteContact()
}
