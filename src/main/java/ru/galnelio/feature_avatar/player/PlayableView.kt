package ru.galnelio.feature_avatar.player

/**
 * A view that plays an animated avatar when enough of it is on screen.
 */
interface PlayableView {
    /** Cleared to keep playback stopped until play() sets it again. */
    var shouldPlay: Boolean

    /** How much of the view is visible, 0 to 100. */
    val percentageOnScreen: Int

    fun play()

    fun syncPlayback()
}
