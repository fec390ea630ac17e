/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each change to it, with equality and
 * hash taken from the wrapped lambda so two wrappers of one lambda compare equal.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MessengerChatObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Adapters wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, not only this class.
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashing the lambda keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
