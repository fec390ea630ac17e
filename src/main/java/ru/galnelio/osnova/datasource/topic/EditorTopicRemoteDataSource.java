/*
 * Declares an interface with no members, so implementing it costs nothing.
 */
package ru.galnelio.osnova.datasource.topic;

public interface EditorTopicRemoteDataSource {

}
