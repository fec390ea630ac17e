/*
 * Describes a navigation target: a destination id with optional arguments, directions with a
 * mutable options builder, or a step back.
 */
package ru.galnelio.core_utils.navigation

import android.os.Bundle

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

import dev.drewhamilton.poko.Poko

sealed interface ScreenData {

    @Poko
    class ById(val id: Int, val args: Bundle?) : ScreenData

    @Poko
    class ByNavDirections(
        val navDirections: NavDirections,
        val navOptions: NavOptions.Builder
    ) : ScreenData {
        /**
         * Starts with a fresh default options builder.
         */
        constructor(directions: NavDirections) : this(directions, NavOptions.Builder())
    }

    data object Back: ScreenData
}
