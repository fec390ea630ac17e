/*
 * Converts one value into a list of outputs, given an int argument.
 */
package ru.galnelio.osnova.loader;

import java.util.List;

public interface LoaderConverter<T, V> {
    List<V> convert(int from, T value);
}
