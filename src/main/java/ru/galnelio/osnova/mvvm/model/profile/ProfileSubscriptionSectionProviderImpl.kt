/*
 * Builds the Plus and Pro subscription rows for the profile screen. Each row is a
 * TextImageEntityListItem keyed by the caller's tag, with its own icon and title, so clicks reach
 * the shared listener with that tag. Signed-in company accounts get only the Pro row; other
 * signed-in users and guests get Plus, then Pro.
 */
package ru.galnelio.osnova.mvvm.model.profile

import javax.inject.Inject
import ru.galnelio.core_recyclerview.adapter.ListItem
import ru.galnelio.osnova.R
import ru.galnelio.osnova.view.listitem.entity.EntityListener
import ru.galnelio.osnova.view.listitem.entity.TextImageEntityListItem

class ProfileSubscriptionSectionProviderImpl @Inject constructor() : ProfileSubscriptionSectionProvider {

    /**
     * A company blog without Pro is offered Pro only; other accounts get the Plus and Pro rows.
     */
    override fun authorizedItems(
        isCompanyAccount: Boolean,
        plusTag: String,
        proTag: String,
        listener: EntityListener
    ): List<ListItem> = if (isCompanyAccount) {
        // The plusTag argument goes unused on this path.
        listOf(proItem(proTag, listener))
    } else {
        listOf(plusItem(plusTag, listener), proItem(proTag, listener))
    }

    override fun guestItems(plusTag: String, proTag: String, listener: EntityListener): List<ListItem> =
        listOf(plusItem(plusTag, listener), proItem(proTag, listener))

    /**
     * Each call builds a new item, so separate lists never share row instances.
     */
    private fun plusItem(tag: String, listener: EntityListener) = TextImageEntityListItem(
        TextImageEntityListItem.Data(tag, R.drawable.ic_plus, titleRes = R.string.profile_plus, listener = listener)
    )

    private fun proItem(tag: String, listener: EntityListener) = TextImageEntityListItem(
        TextImageEntityListItem.Data(tag, R.drawable.ic_pro, titleRes = R.string.profile_pro, listener = listener)
    )
}
