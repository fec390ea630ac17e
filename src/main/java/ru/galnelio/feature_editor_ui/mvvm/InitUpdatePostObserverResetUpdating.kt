/*
 * Clears the model's isUpdating flag, which InitUpdatePostObserverFilterNotCollector checks for
 * each value.
 */
package ru.galnelio.feature_editor_ui.mvvm

class InitUpdatePostObserverResetUpdating(private val model: EditorViewModel) {
    fun run() {
        model.isUpdating.value = false
    }
}
