package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_common.view.snackbar.ktx.showShortSnackbar
import ru.galnelio.osnova.R

class HomeChildSnackbarCollector(private val fragment: HomeChildFragment) :
    FlowCollector<List<Endpoint>> {
    override suspend fun emit(value: List<Endpoint>) {
        // The Endpoint list is passed unchanged; an empty list is not filtered here.
        fragment.showShortSnackbar(value, R.id.bottomNavigation)
    }
}
