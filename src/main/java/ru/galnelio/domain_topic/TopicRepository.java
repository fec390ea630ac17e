/*
 * Topic repository interface declaring no methods for implementers to provide.
 */
package ru.galnelio.domain_topic;

public interface TopicRepository {
}
