/*
 * Declares no operations; implementers have nothing to provide.
 */
package ru.galnelio.osnova.db.dao;

public interface AndropovDao {

}
