/*
 * On a floating-menu donate tap, asks the model to start a post donation built from the entry id
 * and the author id; the author id goes through intOrZero because the entry itself may be null.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import ru.galnelio.core_common.extentions.intOrZero
import ru.galnelio.osnova.delegate.donation.DonationDelegate
import ru.galnelio.osnova.mvvm.model.entry.EntryModel

private class FloatingMenuDonateCallback(private val model: EntryModel) : () -> Unit {
    override fun invoke() {
        val post = model.entry
        model.onDonateClick(
            model,
            DonationDelegate.DonationContent.Post(
                model.entryId,
                post?.authorId.intOrZero
            )
        )
    }
}
