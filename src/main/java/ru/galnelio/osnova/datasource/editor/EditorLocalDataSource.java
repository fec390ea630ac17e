/*
 * An empty interface, implemented by EditorLocalDataSourceImpl, declaring no methods.
 */
package ru.galnelio.osnova.datasource.editor;

public interface EditorLocalDataSource {
}
