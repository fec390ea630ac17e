/*
 * Adapts a plain function to a LiveData Observer; equality and hash follow the wrapped function,
 * so two adapters wrapping the same function compare equal.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ChatObserverAdapter<T>(
	private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

	override fun getFunctionDelegate(): Function<*> = function

	override fun equals(other: Any?): Boolean {
		if (other is Observer<*> && other is FunctionAdapter) {
			return getFunctionDelegate() == other.getFunctionDelegate()
		}
		return false
	}

	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}

	override fun onChanged(value: T) {
		function(value)
	}
}
