/*
 * Adapts a Kotlin function to an Observer and forwards each value to it unchanged.
 */
package ru.galnelio.osnova.mvvm.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SearchObserver(
    private val function: (Any?) -> Unit
): Observer<Any?>, FunctionAdapter {
    /**
     * Equality compares wrapped functions, so two adapters around the same lambda count as equal.
     */
    override fun equals(other: Any?): Boolean =
        if ((other is Observer<*>) && (other is FunctionAdapter)) getFunctionDelegate() == other.getFunctionDelegate() else false

    /**
     * Hashes the wrapped function to match equals.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(value: Any?) = function(value)
}
