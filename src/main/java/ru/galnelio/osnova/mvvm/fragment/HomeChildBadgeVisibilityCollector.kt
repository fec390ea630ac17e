/*
 * Turns each notification count into the notify button's visibility.
 */
package ru.galnelio.osnova.mvvm.fragment

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

class HomeChildBadgeVisibilityCollector(private val fragment: HomeChildFragment) : FlowCollector<Int> {
    override suspend fun emit(count: Int) {
        val notifyButton = fragment.binding!!.notifyButton
        // A count of 0 or below, such as -1, removes the button from layout.
        if (count <= 0) {
            notifyButton.visibility = View.GONE
        } else {
            notifyButton.visibility = View.VISIBLE
            // Animates only if the button still reports itself hidden, so repeated positive counts
            // do not replay the show animation.
            if (notifyButton.isHidden) {
                notifyButton.animateShow()
            }
        }
    }
}
