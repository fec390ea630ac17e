/*
 * Loads an achievement through use cases and turns the result into a page URL for a web view, plus
 * a callback to the screen. loadAchievement writes the model data, caption and error state into
 * separate state flows, which urlFlow combines into either a built https URL or "about:blank".
 * setCanvasSize must be called before any URL appears, because urlFlow waits for a canvas size.
 * showError and a failed load both set the shared error flag, and only a later successful load
 * clears it.
 */
package ru.galnelio.feature_achievements.delegates

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import ru.galnelio.core_configuration.FlavorConfiguration
import ru.galnelio.core_utils.context.ThemeResourcesProvider
import ru.galnelio.domain_achievements.model.AchievementType
import ru.galnelio.domain_achievements.usecase.GetAchievementUseCase
import ru.galnelio.domain_achievements.usecase.GetAchievementViewDataStringUseCase
import ru.galnelio.domain_achievements.usecase.GetUserAchievementCaptionUseCase
import ru.galnelio.feature_achievements.R
import ru.galnelio.feature_achievements.exceptions.WebviewLoadException
import ru.galnelio.feature_text_parser_api.TextParser
import ru.galnelio.feature_text_parser_api.model.HtmlLinksMetadata
import timber.log.Timber

/**
 * Реализация класса-делегата.
 *
 * Инкапсулирует в себе логику загрузки данных, получение результатов загрузки и обработку ошибок.
 */
class AchievementModelDelegateImpl @Inject constructor(
    flavorConfiguration: FlavorConfiguration,
    private val captionUseCase: GetUserAchievementCaptionUseCase,
    private val achievementUseCase: GetAchievementUseCase,
    private val viewDataStringUseCase: GetAchievementViewDataStringUseCase,
    private val textParser: TextParser,
    private val themeResourcesProvider: ThemeResourcesProvider,
) : AchievementModelDelegate {
    /**
     * Set by each loadAchievement call, replacing any earlier one; stays null until the first
     * load, so showError before that only logs and flags the error.
     */
    private var callback: AchievementModelDelegate.Callback? = null

    /**
     * Holds model URL, preview id and view-data string, in that order; these become the modelUrl,
     * previewUuid and modelViewData query parameters.
     */
    private val achievementDataFlow =
        MutableStateFlow<Triple<String?, String?, String?>?>(null)
    private val captionFlow = MutableStateFlow<String?>(null)
    private val canvasSizeFlow = MutableStateFlow<Int?>(null)
    private val errorFlow = MutableStateFlow<Unit?>(null)

    /**
     * Emits only after data, caption and canvas size are all non-null. errorFlow is not filtered,
     * so its initial null does not block. Once an error is set, every later URL is "about:blank",
     * until a later load succeeds and clears it.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override val urlFlow: Flow<String> = combine(
        achievementDataFlow.filterNotNull(), captionFlow.filterNotNull(),
        canvasSizeFlow.filterNotNull(), errorFlow
    ) { achievementData, caption, canvasSize, error ->
        if (error != null) {
            "about:blank"
        } else {
            Uri.Builder()
                .scheme("https")
                .authority("media.example")
                .appendPath("achievement")
                .appendQueryParameter("modelUrl", achievementData.first)
                .appendQueryParameter("modelCaption", caption)
                .appendQueryParameter("previewUuid", achievementData.second)
                .appendQueryParameter("backgroundColor", "#" + DEFAULT_INT.toHexString())
                .appendQueryParameter(
                    "canvasSize", canvasSize.toString()
                ).appendQueryParameter("modelSize", canvasSize.toString())
                .appendQueryParameter("modelViewData", achievementData.third)
                .build()
                .toString()
        }
    }

    /**
     * Nothing in this class writes this state, so headers always returns the initial pair.
     */
    private val headersState = mutableStateOf("Authorization" to "")
    override val headers: Pair<String, String> get() = headersState.value

    // Загрузка ачивки и передача результата в callback
    override fun AchievementModelDelegate.loadAchievement(
        id: Long,
        type: AchievementType,
        scope: CoroutineScope,
        callback: AchievementModelDelegate.Callback
    ) {
        // Stored on the instance, not just captured, so that a later showError can reach the same
        // callback.
        this@AchievementModelDelegateImpl.callback = callback
        // Runs in the caller's scope, so the load stops when that scope is cancelled.
        scope.launch {
            val achievement = achievementUseCase(input = GetAchievementUseCase.Param(id, type))
            if (achievement.isSuccess) {
                val achievementData = achievement.getOrThrow()
                // A failed view-data lookup becomes an empty string, so the achievement still
                // loads without it.
                val viewDataString = viewDataStringUseCase(
                    input = GetAchievementViewDataStringUseCase.Param(
                        id = achievementData.id,
                        type = type
                    )
                ).getOrDefault("")

                // Data and caption are set before the error is cleared; while an earlier error is
                // still set, urlFlow keeps producing "about:blank" and builds the real URL only
                // once the clear happens.
                achievementDataFlow.value =
                    Triple(achievementData.glb, achievementData.previewUuid, viewDataString)
                setCaption(achievementData.userId)
                errorFlow.value = null

                // The description HTML is converted to styled text, with the theme link color and
                // the fixed values 24 and true passed as link metadata.
                this@AchievementModelDelegateImpl.callback?.onAchievementUpdated(
                    id = achievementData.id,
                    ownerId = achievementData.userId,
                    title = achievementData.title,
                    description = textParser.toAnnotatedString(
                        html = achievementData.description,
                        metadata = HtmlLinksMetadata(
                            themeResourcesProvider.getThemeColor(R.color.link),
                            24,
                            true
                        )
                    )
                )
            } else {
                // Empty data and caption are written on failure so that every filtered input to
                // urlFlow is non-null, letting it emit "about:blank" even if no load ever
                // succeeded; a canvas size is still required.
                errorFlow.value = Unit
                achievementDataFlow.value = Triple("", "", "")
                setCaption(null)
                this@AchievementModelDelegateImpl.callback?.onAchievementUpdated(
                    id = null,
                    ownerId = null,
                    title = "",
                    description = AnnotatedString("")
                )
                // Called after the empty update, so the screen is cleared before it hears of the
                // error.
                this@AchievementModelDelegateImpl.callback?.onError()
            }
        }
    }

    /**
     * The one value is sent as both canvasSize and modelSize.
     */
    override fun setCanvasSize(size: Int) {
        canvasSizeFlow.value = size
    }

    /**
     * Forces urlFlow to "about:blank" until a later successful load.
     */
    override fun showError(errorDescription: String) {
        errorFlow.value = Unit
        callback?.onError()
        Timber.d(WebviewLoadException(errorDescription))
    }

    /**
     * Always leaves the caption non-null: a null owner or a failed lookup gives "", so urlFlow is
     * never blocked waiting for it.
     */
    private suspend fun setCaption(ownerId: Long?) {
        if (ownerId == null) {
            captionFlow.value = ""
        } else {
            val caption = captionUseCase(GetUserAchievementCaptionUseCase.Param(ownerId)).getOrNull()
            captionFlow.value = caption ?: ""
        }
    }

    private companion object {
        /**
         * Formatted with Int.toHexString, this gives the backgroundColor value "#00000000".
         */
        const val DEFAULT_INT = 0
    }
}
