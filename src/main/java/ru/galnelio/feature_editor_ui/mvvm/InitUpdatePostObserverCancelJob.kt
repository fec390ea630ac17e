/*
 * Looks up the update job registered under EditorViewModel.jobKey.id and cancels it with
 * PostUpdateManualCancelException as the cause, doing nothing when none is registered.
 */
package ru.galnelio.feature_editor_ui.mvvm

import ru.galnelio.core_utils.jobRegistry.GlobalJobRegistry
import ru.galnelio.feature_editor_ui.exception.PostUpdateManualCancelException

class InitUpdatePostObserverCancelJob {
    fun run() {
        GlobalJobRegistry.getJob(EditorViewModel.jobKey.id)?.apply {
            cancel(PostUpdateManualCancelException())
        }
    }
}
