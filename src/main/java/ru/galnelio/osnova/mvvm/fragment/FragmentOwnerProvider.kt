/*
 * Returns the wrapped fragment itself, typed as Any, on every call.
 */
package ru.galnelio.osnova.mvvm.fragment

class FragmentOwnerProvider(
    private val fragment: HomeChildFragment
) : () -> Any {
    override fun invoke(): Any = fragment
}
