/*
 * Wraps a plain callback so it can be run from suspend code.
 */
package ru.galnelio.osnova.mvvm.model

class BlurStateAction(private val action: () -> Unit) {
	suspend fun run() = action.invoke()
}
