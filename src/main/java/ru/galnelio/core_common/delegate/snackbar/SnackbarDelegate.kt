package ru.galnelio.core_common.delegate.snackbar

import kotlinx.coroutines.flow.Flow
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_utils.text.Text

/**
 * Класс, отвечающий за взаимодействие с кастомными снек-барами
 *
 * Имеет Publisher-Subscriber паттерн!
 */
interface SnackbarDelegate {

    suspend fun emit(snackbarItem: SnackbarData)

    fun getFlow(): Flow<SnackbarData>

    /**
     * showText goes to showSnackbar, which goes to emit, so an override of emit is used by all.
     */
    suspend fun showSnackbar(
        items: List<SnackbarElement<*>>,
        duration: CustomSnackbarDuration = CustomSnackbarDuration.Short
    ) = emit(SnackbarData(items, duration))

    suspend fun showText(text: Text, duration: CustomSnackbarDuration = CustomSnackbarDuration.Short)
}
