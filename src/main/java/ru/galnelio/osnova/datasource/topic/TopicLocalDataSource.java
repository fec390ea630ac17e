/*
 * Empty interface with nothing for an implementation to supply.
 */
package ru.galnelio.osnova.datasource.topic;

public interface TopicLocalDataSource {

}
