/*
 * Declares no methods, so any class may implement it freely.
 */
package ru.galnelio.osnova.datasource.search;

public interface SearchLocalDataSource {
}
