/*
 * Sends the SnackbarElement entries of the held items to the model's snackbarEvents as one list,
 * skipping every other element.
 */
package ru.galnelio.osnova.mvvm.model.homechild

import ru.galnelio.core_common.view.snackbar.items.SnackbarElement

internal class PromoSnackbarEmitter(private val model: HomeChildModel, private val items: ArrayList<Any>) {
    suspend fun emit() {
        model.snackbarEvents.emit(items.filterIsInstance<SnackbarElement<*>>())
    }
}
