/*
 * Empty interface with no methods; implementing it requires nothing.
 */
package ru.galnelio.osnova.datasource.reaction;

public interface ReactionRemoteDataSource {

}
