package ru.galnelio.osnova.mvvm.model.profile

import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.view.listitem.entity.EntityListener

/**
 * Builds the subscription rows of the profile screen. The rows carry the given tags as their
 * entity keys, so their clicks reach the listener with those tags.
 */
interface ProfileSubscriptionSectionProvider {

    fun authorizedItems(
        isCompanyAccount: Boolean,
        plusTag: String,
        proTag: String,
        listener: EntityListener
    ): List<ListItem>

    fun guestItems(plusTag: String, proTag: String, listener: EntityListener): List<ListItem>
}
