/*
 * Marker interface with no members; implementing types share only this common type.
 */
package ru.galnelio.osnova.sdk.model.attach;

public interface AndropovDataDto {

}
