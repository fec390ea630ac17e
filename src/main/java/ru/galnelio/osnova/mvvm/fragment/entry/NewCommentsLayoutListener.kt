/*
 * Declares a NewCommentsV2Layout listener bound to the fragment that overrides no members.
 */
package ru.galnelio.osnova.mvvm.fragment.entry

import ru.galnelio.osnova.view.widget.NewCommentsV2Layout

private class NewCommentsLayoutListener(private val fragment: EntryFragment) :
    NewCommentsV2Layout.Listener
