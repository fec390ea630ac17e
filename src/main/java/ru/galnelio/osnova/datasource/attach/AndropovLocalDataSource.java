/*
 * An empty interface, implemented by AndropovLocalDataSourceImpl, with no required methods.
 */
package ru.galnelio.osnova.datasource.attach;

public interface AndropovLocalDataSource {
}
