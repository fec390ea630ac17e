package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class HomeChildLoaderFlowCollector(private val fragment: HomeChildFragment) {
    suspend fun run() {
        val itemCountCollector = HomeChildItemCountCollector(fragment)
        // Equal consecutive outputs are skipped, and a newer output cancels an unfinished run.
        fragment.model.loaderOutputFlow
            .distinctUntilChanged()
            .collectLatest { itemCountCollector.run(it) }
    }
}
