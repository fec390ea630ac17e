/*
 * Declares the search repository interface, which has no methods of its own.
 */
package ru.galnelio.feature_search.repository;

public interface SearchRepository {
}
