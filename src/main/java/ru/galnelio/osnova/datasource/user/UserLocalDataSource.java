/*
 * Declares no methods; any class can implement it without further code.
 */
package ru.galnelio.osnova.datasource.user;

public interface UserLocalDataSource {

}
