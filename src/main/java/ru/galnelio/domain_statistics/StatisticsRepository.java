/*
 * Statistics repository interface declaring no methods for implementers to provide.
 */
package ru.galnelio.domain_statistics;

public interface StatisticsRepository {
}
