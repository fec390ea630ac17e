package ru.galnelio.feature_text_parser_api.listener;

import ru.galnelio.feature_text_parser_api.model.Hyperlink;

/**
 * Opens a clicked link. AnnotatedStringProvider keeps one as a dependency.
 */
public interface LinkClickResolver {
    void resolve(Hyperlink hyperlink);
}
