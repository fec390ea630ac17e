package ru.galnelio.feature_text_parser_api.listener;

/**
 * Declares no methods. AnnotatedStringProvider keeps one as a dependency.
 */
public interface LinkClickResolver {
}
