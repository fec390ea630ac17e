/*
 * Three kinds of substrate for SubstrateView: sized, sized with a hex colour, or empty.
 */
package ru.galnelio.core_common.compose.substrate

sealed interface Substrate {
    data class Sizable(val height: Int, val width: Int): Substrate
    data class SizableColorful(val height: Int, val width: Int, val colorHex: String): Substrate
    data object Empty: Substrate

    companion object
}
