/*
 * Two-state flag for whether the on-screen keyboard is shown.
 */
package ru.galnelio.osnova.util

enum class KeyboardStatus {
    OPEN, CLOSED
}
