/*
 * Remote config repository interface declaring no methods for implementers to provide.
 */
package ru.galnelio.domain_remote_config;

public interface RemoteConfigRepository {
}
