/*
 * Declares no methods, so implementing it requires no code.
 */
package ru.galnelio.osnova.mvvm.gif.model;

public interface GifBottomSheetCallbacks {
}
