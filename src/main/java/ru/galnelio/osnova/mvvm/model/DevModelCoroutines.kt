/*
 * Adds demo and timing actions to DevModel that work through its shared state: snackbarFlow for
 * the UI, and getPlusSubscriptionUseCase with plusDataTrace for measuring the subscription lookup.
 * showSnackbars plays a fixed sequence of four snackbars. The tracing helpers run the use case in
 * viewModelScope and either drop its value or count its outcome on the trace.
 */
package ru.galnelio.osnova.mvvm.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.galnelio.core_common.view.snackbar.items.SnackbarButtonElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarCountDownTimerElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarIconElement
import ru.galnelio.core_common.view.snackbar.items.SnackbarTextElement
import ru.galnelio.core_utils.color.Color
import ru.galnelio.core_utils.text.createPlain
import ru.galnelio.core_utils.view.ktx.dpToPxInt
import ru.galnelio.dynamic_colors.ColorResources
import ru.galnelio.osnova.R
import ru.galnelio.osnova.usecase.Either
import ru.galnelio.osnova.usecase.valueOrNull

/**
 * Emits four sample snackbars 5500 ms apart, the first at once and the last after 16.5 s. Because
 * the coroutine runs in viewModelScope, clearing the model cancels the ones still pending.
 */
fun DevModel.showSnackbars() {
    viewModelScope.launch {
        // Sizes are converted from dp to pixels against the app context: 30 dp here and 20 dp for
        // the resource icon.
        val imageIconSize = dpToPxInt(30, context)
        snackbarFlow.emit(
            listOf(
                SnackbarIconElement(
                    SnackbarIconElement.Data.UrlIcon(size = imageIconSize)
                ),
                SnackbarTextElement(
                    SnackbarTextElement.Data(
                        text = createPlain("Иконка приложения изменена на Основная."),
                        position = SnackbarElement.Position.MIDDLE
                    )
                )
            )
        )
        delay(5500)

        // This local copy of the model's context property is the one the rest of the block reads.
        val context = context
        val imageIconColor = context.getColor(android.R.color.white)
        val resourceIconSize = dpToPxInt(20, context)
        snackbarFlow.emit(
            listOf(
                SnackbarIconElement(
                    SnackbarIconElement.Data.ResourceIcon(
                        icon = R.drawable.ic_icon_snackbar,
                        color = imageIconColor,
                        position = SnackbarElement.Position.LEFT,
                        size = resourceIconSize
                    )
                ),
                SnackbarTextElement(
                    SnackbarTextElement.Data(
                        text = createPlain("Ссылка скопирована."),
                        position = SnackbarElement.Position.MIDDLE
                    )
                )
            )
        )

        delay(5500)

        // The countdown uses default data, and the button gets no listener. Its tint comes from
        // the DARK variant's prototype whatever the current variant is.
        snackbarFlow.emit(
            listOf(
                SnackbarCountDownTimerElement(
                    SnackbarCountDownTimerElement.Data()
                ),
                SnackbarTextElement(
                    SnackbarTextElement.Data(
                        text = createPlain("Пост скрыт из всех лент."),
                        position = SnackbarElement.Position.MIDDLE
                    )
                ),
                SnackbarButtonElement(
                    SnackbarButtonElement.Data(
                        text = createPlain("Отменить"),
                        color = Color.Raw(
                            dynamicColors.getPrototype(ColorResources.Variants.DARK).getUiActiveColor()
                        )
                    )
                )
            )
        )


        delay(5500)

        // Same layout as the previous snackbar, with different text.
        snackbarFlow.emit(
            listOf(
                SnackbarCountDownTimerElement(
                    SnackbarCountDownTimerElement.Data()
                ),
                SnackbarTextElement(
                    SnackbarTextElement.Data(
                        text = createPlain("Все посты сообщества скрыты."),
                        position = SnackbarElement.Position.MIDDLE
                    )
                ),
                SnackbarButtonElement(
                    SnackbarButtonElement.Data(
                        text = createPlain("Отменить"),
                        color = Color.Raw(
                            dynamicColors.getPrototype(ColorResources.Variants.DARK).getUiActiveColor()
                        )
                    )
                )
            )
        )
    }
}

fun DevModel.testFunctionToTrace() {
    // Runs the subscription use case once and reads valueOrNull without keeping it; the trace is
    // not touched.
    viewModelScope.launch {
        val result = getPlusSubscriptionUseCase(Unit)
        result.valueOrNull
    }
}

/**
 * Times one subscription lookup on plusDataTrace. It starts the trace, runs the use case, adds 1
 * to the success or failure metric depending on which Either case comes back, and stops the trace.
 */
fun DevModel.traceGettingPlusDataTime() {
    viewModelScope.launch {
        plusDataTrace.start()

        getPlusSubscriptionUseCase(Unit).also {
            when (it) {
                is Either.Success -> plusDataTrace.incrementMetric("request_success_trace", 1)
                is Either.Failure -> plusDataTrace.incrementMetric("request_failure_trace", 1)
            }
        }

        // The timed span covers the use case call and the metric update.
        plusDataTrace.stop()
    }
}
