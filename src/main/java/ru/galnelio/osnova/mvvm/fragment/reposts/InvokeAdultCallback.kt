/*
 * Always invokes the callback with true, and never with false.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts

internal fun invokeAdultCallback(callback: (Boolean) -> Unit) = callback(true)
