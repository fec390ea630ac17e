package ru.galnelio.feature_text_parser_impl;

import ru.galnelio.feature_text_parser_api.movementMethod.MovementMethodFactory;

/**
 * The interface declares nothing, so there is nothing to override.
 */
public final class MovementMethodFactoryImpl implements MovementMethodFactory {
}
