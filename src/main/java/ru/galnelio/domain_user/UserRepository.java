/*
 * User repository interface declaring no methods for implementers to provide.
 */
package ru.galnelio.domain_user;

public interface UserRepository {
}
