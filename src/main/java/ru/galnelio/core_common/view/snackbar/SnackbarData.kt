/*
 * Pairs a snackbar's elements with its duration, which defaults to Short; @JvmOverloads adds a
 * one-argument constructor for Java.
 */
package ru.galnelio.core_common.view.snackbar

import ru.galnelio.core_common.view.snackbar.items.SnackbarElement

data class SnackbarData @JvmOverloads constructor(
    val elements: List<SnackbarElement<*>>,
    val duration: CustomSnackbarDuration = CustomSnackbarDuration.Short
)
