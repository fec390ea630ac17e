/*
 * Marker interface with no members; implementing it only tags a span type.
 */
package ru.galnelio.feature_text_parser_api.span;

public interface MutableStyledSpan {
}
