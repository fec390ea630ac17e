/*
 * Editor repository interface that declares no methods for implementers to provide.
 */
package ru.galnelio.domain_editor;

public interface EditorRepository {
}
