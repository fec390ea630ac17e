/*
 * Lets a container expose its Playable views; by default it exposes none.
 */
package ru.galnelio.osnova.exoplayer.scroll

interface PlayableViewList {

    fun getPlayableViews(): List<Playable> {
        return emptyList()
    }

}
