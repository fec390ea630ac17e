package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.osnova.GraphsDirections
import ru.galnelio.osnova.modules.entries.EntryKey

/**
 * The player sheet's listener on the main screen: a tap on the track's title or artist opens the
 * post whose sound plays (the player service keeps its id).
 */
class PlayerDialogFragmentListener(private val fragment: MainFragment) : MainFragmentPlayerListener {
    override fun onOpenSound() {
        fragment.navController.navigate(GraphsDirections.entry(EntryKey(fragment.preferenceStorage.mediaPostId, "")))
    }
}
