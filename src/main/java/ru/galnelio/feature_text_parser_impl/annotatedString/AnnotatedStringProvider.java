package ru.galnelio.feature_text_parser_impl.annotatedString;

import io.noties.markwon.Markwon;

import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver;

/**
 * Holds the Markwon instance and the link resolver passed in. Both are final and set once.
 */
public final class AnnotatedStringProvider {

    public final Markwon markwon;

    public final LinkClickResolver linkClickResolver;

    public AnnotatedStringProvider(Markwon markwon,
        LinkClickResolver linkClickResolver) {
        this.markwon = markwon;
        this.linkClickResolver = linkClickResolver;
    }

}
