/*
 * Reports how much of a view's height is on screen, as a percentage; ScrollCalculator skips views
 * that return null.
 */
package ru.galnelio.osnova.exoplayer.scroll;

public interface PlayableView {
   Integer getPercentHeightOnScreen();
}
