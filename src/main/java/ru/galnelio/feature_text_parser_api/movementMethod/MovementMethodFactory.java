package ru.galnelio.feature_text_parser_api.movementMethod;

/**
 * Declares no methods; MovementMethodFactoryImpl implements it.
 */
public interface MovementMethodFactory {
}
