/*
 * Empty interface; it declares no members and acts only as a type.
 */
package ru.galnelio.domain_achievements;

public interface AchievementsRepository {
}
