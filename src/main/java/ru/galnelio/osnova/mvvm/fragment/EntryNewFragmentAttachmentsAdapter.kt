/*
 * Supplies a new ListAdapter on each call, exposed through one shared factory instance in the
 * companion.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.adapter.ListAdapter

internal class EntryNewFragmentAttachmentsAdapter : () -> ListAdapter {
    override fun invoke() = ListAdapter()

    companion object {
        val instance = EntryNewFragmentAttachmentsAdapter()
    }
}
