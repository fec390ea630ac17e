/*
 * Marker subtype of MovementMethod that adds no methods of its own.
 */
package ru.galnelio.feature_text_parser_api.movementMethod;

import android.text.method.MovementMethod;

public interface BetterMovementMethod extends MovementMethod {
}
