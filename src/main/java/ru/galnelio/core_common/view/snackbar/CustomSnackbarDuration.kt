package ru.galnelio.core_common.view.snackbar

/**
 * Продолжительность отображения снек-бара на экране
 */
sealed interface CustomSnackbarDuration {

    val durationMillis: Int

    /**
     * Shown for 5000 ms.
     */
    data object Long : CustomSnackbarDuration {
        override val durationMillis: Int = 5000
    }

    /**
     * Shown for 3000 ms.
     */
    data object Short : CustomSnackbarDuration {
        override val durationMillis: Int = 3000
    }
}
