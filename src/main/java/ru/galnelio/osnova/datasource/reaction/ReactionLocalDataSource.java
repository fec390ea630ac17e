/*
 * Declares an empty interface, so implementers owe no methods.
 */
package ru.galnelio.osnova.datasource.reaction;

public interface ReactionLocalDataSource {

}
