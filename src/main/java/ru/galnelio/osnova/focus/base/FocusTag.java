/*
 * Marker interface with no members, extended by focus tag types such as SingleFocusTag.
 */
package ru.galnelio.osnova.focus.base;

public interface FocusTag {
}
