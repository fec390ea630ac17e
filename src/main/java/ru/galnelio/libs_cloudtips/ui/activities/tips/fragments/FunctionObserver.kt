/*
 * Adapts a plain function to a lifecycle Observer; equality and hashing delegate to the function,
 * so observers wrapping the same function compare equal.
 */
package ru.galnelio.libs_cloudtips.ui.activities.tips.fragments

import androidx.lifecycle.Observer

class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        function(data)
    }

    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
