package ru.galnelio.feature_text_parser_api.listener;

import ru.galnelio.feature_text_parser_api.model.Hyperlink;

/**
 * Called when an in-page anchor link is clicked.
 */
public interface OnAnchorClickListener {
    void onAnchorClick(Hyperlink.Anchor anchor);
}
