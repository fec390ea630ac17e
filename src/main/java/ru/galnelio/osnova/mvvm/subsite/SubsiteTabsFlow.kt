/*
 * Rebuilds the tab list through the model's provider for every subsite the source emits, giving
 * one list per subsite in source order.
 */
package ru.galnelio.osnova.mvvm.subsite

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.galnelio.osnova.db.entities.DBSubsite
import ru.galnelio.osnova.mvvm.subsite.subsiteTabsAdapter.SubsiteTabItem

class SubsiteTabsFlow(
    private val source: Flow<DBSubsite>,
    private val model: SubsiteViewModel,
) : Flow<List<SubsiteTabItem>> by flow<List<SubsiteTabItem>>({
    source.collect {
        val subsite = it

        val tabs = model.subsiteViewModelProvider.buildTabs(subsite)

        emit(tabs)
    }
})
