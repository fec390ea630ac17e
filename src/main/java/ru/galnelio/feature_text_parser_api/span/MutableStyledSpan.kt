package ru.galnelio.feature_text_parser_api.span

/**
 * A span whose text colour can be changed after it is set on the text.
 */
interface MutableStyledSpan {
    var textColor: Int
}
