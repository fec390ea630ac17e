package ru.galnelio.feature_achievements.delegates

import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ru.galnelio.domain_achievements.model.AchievementType

/**
 * Loads an achievement for the 3D preview: the page url the preview web view opens, the headers it
 * sends, and the title and description reported through [Callback].
 */
interface AchievementModelDelegate {

    val urlFlow: Flow<String>

    val headers: Pair<String, String>

    fun AchievementModelDelegate.loadAchievement(
        id: Long,
        type: AchievementType,
        scope: CoroutineScope,
        callback: Callback
    )

    fun setCanvasSize(size: Int)

    fun showError(errorDescription: String)

    /**
     * Callback for operation status listening
     */
    interface Callback {

        /**
         * id and ownerId may be null (a failed load reports nulls and empty texts).
         */
        fun onAchievementUpdated(
            id: Long?,
            ownerId: Long?,
            title: String,
            description: AnnotatedString
        )

        /**
         * Called when an error occurs
         */
        fun onError()
    }
}
