/*
 * Function object that passes each query string it receives to the view model's muteHashtag.
 */
package ru.galnelio.osnova.mvvm.fragment

private class SubsiteQueryListener constructor(
    private val fragment: SubsiteFragment
) : (String) -> Unit {
    fun setQuery(query: String) {
        fragment.vm.muteHashtag(query)
    }

    override fun invoke(p1: String) {
        setQuery(p1)
    }
}
