/*
 * Contract for a view that can show and hide a placeholder.
 */
package ru.galnelio.osnova.view;

public interface MockView {
    void showPlaceholder();

    void hidePlaceholder();
}
