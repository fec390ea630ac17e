package ru.galnelio.osnova.view.widget.viewInterfaces;

/**
 * Implemented by views whose counter can be shown or hidden.
 */
public interface CounterVisibility {

    /**
     * Whether the counter should be shown.
     */
    boolean isCounterVisible();

}
