package ru.galnelio.osnova.mvvm.fragment

import kotlinx.coroutines.flow.FlowCollector
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_common.view.snackbar.ktx.showShortSnackbar
import ru.galnelio.osnova.R

class HomeChildSnackbarCollector(private val fragment: HomeChildFragment) :
    FlowCollector<List<SnackbarElement<*>>> {
    override suspend fun emit(value: List<SnackbarElement<*>>) {
        // The element list is passed unchanged; an empty list is not filtered here.
        fragment.showShortSnackbar(value, R.id.bottomNavBar)
    }
}
