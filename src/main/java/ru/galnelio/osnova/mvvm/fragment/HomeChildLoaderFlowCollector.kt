package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.collectLatest

class HomeChildLoaderFlowCollector(private val fragment: HomeChildFragment) {
    suspend fun run() {
        val itemCountCollector = HomeChildItemCountCollector(fragment)
        // Every output reaches the adapter, whose commit tells the loader its rows are shown (an empty feed's refreshed output
        // equals the one before it); a newer output cancels an unfinished run.
        fragment.model.loaderOutputFlow
            .collectLatest { itemCountCollector.run(it) }
    }
}
