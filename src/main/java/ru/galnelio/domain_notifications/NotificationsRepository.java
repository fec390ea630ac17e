/*
 * Notifications repository interface declaring no methods for implementers to provide.
 */
package ru.galnelio.domain_notifications;

public interface NotificationsRepository {
}
