/*
 * Returns the held SubsiteFragment on each call, typed as Any.
 */
package ru.galnelio.osnova.mvvm.subsite

class OwnerFragmentProvider(
    private val fragment: SubsiteFragment
) : Function0<Any> {
    override fun invoke() = fragment
}
