/*
 * An empty interface with no members for implementers to supply.
 */
package ru.galnelio.osnova.datasource.locate;

public interface LocateRemoteDataSource {
}
