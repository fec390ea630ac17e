/*
 * Empty interface: it names a type without declaring any operations.
 */
package ru.galnelio.osnova.datasource.editor;

public interface EditorRemoteDataSource {
}
