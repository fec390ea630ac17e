package ru.galnelio.osnova.view.listitem.entry;

/**
 * Declares no methods, so it serves only as a type marker.
 */
public interface OffsetCalculator {
}
