package ru.galnelio.osnova.view.listitem.entry;

/**
 * Gives the top offset of a block, in dp.
 */
public interface OffsetCalculator {
    int calculateOffset();
}
