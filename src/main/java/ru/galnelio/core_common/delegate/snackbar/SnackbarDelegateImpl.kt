/*
 * Sends snackbar data through one shared flow; text is first turned into snackbar elements with
 * the held Context.
 */
package ru.galnelio.core_common.delegate.snackbar

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.galnelio.core_common.view.snackbar.CustomSnackbarDuration
import ru.galnelio.core_common.view.snackbar.SnackbarData
import ru.galnelio.core_common.view.snackbar.ktx.createSnackbarItems
import ru.galnelio.core_utils.text.Text

class SnackbarDelegateImpl(val context: Context) : SnackbarDelegate {

    /**
     * With no replay or buffer, an item emitted while nothing collects is dropped.
     */
    private val mutableFlow = MutableSharedFlow<SnackbarData>()

    /**
     * A suspended emit waits until every collector has taken the item.
     */
    override suspend fun emit(snackbarItem: SnackbarData) {
        mutableFlow.emit(snackbarItem)
    }

    override fun getFlow(): Flow<SnackbarData> = mutableFlow

    override suspend fun showText(text: Text, duration: CustomSnackbarDuration) {
        // Null elements are dropped before emitting.
        showSnackbar(context.createSnackbarItems(text).filterNotNull(), duration)
    }
}
