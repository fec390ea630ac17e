package ru.galnelio.osnova.mvvm.fragment

/**
 * What the player sheet (PlayerBottomSheetDialogFragment) asks of the main screen: a tap on the
 * track's title or artist opens the post the sound belongs to.
 */
interface MainFragmentPlayerListener {
    fun onOpenSound()
}
