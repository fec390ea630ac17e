/*
 * Long-click handler that shows a toast for the given message resource, using the link-copy icon.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.dtf.R

internal class EntryNewFragmentOnViewCreated12OnLinkLongClick(private val fragment: EntryNewFragment) : (Int) -> Unit {
    override fun invoke(messageRes: Int) = fragment.showToast(messageRes, R.drawable.osnova_theme_ic_link_copy)
}
