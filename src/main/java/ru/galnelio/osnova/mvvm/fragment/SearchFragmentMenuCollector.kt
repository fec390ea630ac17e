/*
 * Passes each menu value from the view model's flow to the fragment's updateMenu, including null,
 * without filtering or changing it.
 */
package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.osnova.mvvm.model.entry.Menu

class SearchFragmentMenuCollector(private val fragment: SearchFragment) : FlowCollector<Menu?> {
    override suspend fun emit(value: Menu?) {
        applyMenu(value)
    }

    private fun applyMenu(menu: Menu?) {
        fragment.updateMenu(menu)
    }
}
