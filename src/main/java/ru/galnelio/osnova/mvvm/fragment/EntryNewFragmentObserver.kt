/*
 * Wraps a function as a LiveData observer whose identity is the wrapped function.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class EntryNewFragmentObserver<Type>(
    private val function: (Type) -> Unit
) : Observer<Type>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash follow the delegate, so a fresh wrapper around the same lambda matches an
     * earlier one wherever observers are compared.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun onChanged(value: Type) = function(value)
}
