package ru.galnelio.feature_text_parser_api.movementMethod

import android.text.method.MovementMethod

/**
 * linkPressed tells whether the last touch went to a link, so the view can consume that touch.
 */
interface BetterMovementMethod : MovementMethod {
    val linkPressed: Boolean
}
