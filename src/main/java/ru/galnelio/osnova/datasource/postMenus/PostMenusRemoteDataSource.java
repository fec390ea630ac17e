/*
 * Methodless interface; any class may implement it without adding code.
 */
package ru.galnelio.osnova.datasource.postMenus;

public interface PostMenusRemoteDataSource {
}
