/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package ru.galnelio.osnova.entry;

public interface EntryService {
}
