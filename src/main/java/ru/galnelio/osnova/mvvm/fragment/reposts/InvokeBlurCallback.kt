/*
 * Calls the given no-argument callback once and returns nothing else.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

internal fun invokeBlurCallback(callback: () -> Unit) = callback()
