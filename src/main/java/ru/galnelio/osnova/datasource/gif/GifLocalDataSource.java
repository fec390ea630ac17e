/*
 * A methodless interface, usable only as a type for references.
 */
package ru.galnelio.osnova.datasource.gif;

public interface GifLocalDataSource {
}
