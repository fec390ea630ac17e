/*
 * Declares a methodless interface that callers can reference only as a type.
 */
package ru.galnelio.osnova.datasource.achievements;

public interface AchievementsRemoteDataSource {
}
