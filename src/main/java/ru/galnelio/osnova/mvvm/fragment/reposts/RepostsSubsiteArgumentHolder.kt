/*
 * Wraps a SavedStateHandle and exposes it unchanged as the handle property.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

import androidx.lifecycle.SavedStateHandle

class RepostsSubsiteArgumentHolder(
    val handle: SavedStateHandle
)
