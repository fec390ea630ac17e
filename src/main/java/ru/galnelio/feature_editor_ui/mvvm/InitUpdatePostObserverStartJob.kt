package ru.galnelio.feature_editor_ui.mvvm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.galnelio.core_utils.jobRegistry.GlobalJobRegistry

/**
 * Launched in the caller's scope, so cancelling that scope also stops the update.
 */
class InitUpdatePostObserverStartJob(private val scope: CoroutineScope, private val model: EditorViewModel) {
    fun run() {
        val job = scope.launch { model.updateJob() }
        // Register the running update so it can be cancelled manually later
        GlobalJobRegistry.putJob(EditorViewModel.jobKey.id, job)
    }
}
