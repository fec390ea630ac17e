/*
 * Holds a SavedStateHandle and exposes it as the public handle property.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import androidx.lifecycle.SavedStateHandle

class RepostsArgumentHolder(
    val handle: SavedStateHandle
)
