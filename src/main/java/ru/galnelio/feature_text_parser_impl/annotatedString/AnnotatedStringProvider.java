package ru.galnelio.feature_text_parser_impl.annotatedString;

import androidx.compose.ui.text.LinkAnnotation;

import io.noties.markwon.Markwon;

import ru.galnelio.feature_text_parser_api.listener.LinkClickResolver;
import ru.galnelio.feature_text_parser_api.model.HtmlLinksMetadata;
import ru.galnelio.feature_text_parser_api.model.Hyperlink;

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

    /**
     * A URL link clicked in an annotated string goes to the resolver, as a click in a TextView does.
     */
    public final void onLinkClick(LinkAnnotation link, HtmlLinksMetadata metadata) {
        if (link instanceof LinkAnnotation.Url) {
            linkClickResolver.resolve(Hyperlink.Companion.fromUrl(((LinkAnnotation.Url) link).getUrl()));
        }
    }

}
