/*
 * Interface without members, so implementers have no obligations.
 */
package ru.galnelio.osnova.datasource.user;

public interface UserRemoteDataSource {

}
