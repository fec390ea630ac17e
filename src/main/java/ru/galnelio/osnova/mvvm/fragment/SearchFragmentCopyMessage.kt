/*
 * Turns a title resource id into a call that shows that title with the link-copy icon, so it can
 * be passed wherever an (Int) -> Unit callback is expected.
 */
package ru.galnelio.osnova.mvvm.fragment

import ru.galnelio.dtf.R

class SearchFragmentCopyMessage(private val fragment: SearchFragment) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        showCopyMessage(p1)
    }

    private fun showCopyMessage(titleRes: Int) = fragment.showMessage(titleRes, R.drawable.osnova_theme_ic_link_copy)
}
