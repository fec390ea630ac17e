/*
 * A methodless interface; it defines a type but no operations.
 */
package ru.galnelio.osnova.datasource.attach;

public interface AndropovRemoteDataSource {
}
