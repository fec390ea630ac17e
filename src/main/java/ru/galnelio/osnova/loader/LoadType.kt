/*
 * Distinguishes a load that replaces data from one that extends it.
 */
package ru.galnelio.osnova.loader

enum class LoadType {
    REFRESH,
    APPEND
}
