/*
 * Empty interface with no members; it is used only as a type.
 */
package ru.galnelio.data_notifications.datasource;

public interface NotificationsRemoteDataSource {
}
