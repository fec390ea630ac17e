/*
 * Declares an empty interface with no members, so implementers owe nothing.
 */
package ru.galnelio.osnova.messenger;

public interface MessengerRepository {
}
