package ru.galnelio.feature_text_parser_api.listener;

/**
 * Declares no methods here, so any class may implement it.
 */
public interface OnAnchorClickListener {
}
