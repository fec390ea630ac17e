/*
 * Implements the empty editor interface; @Inject marks its empty constructor for injection.
 */
package ru.galnelio.osnova.datasource.editor;

import javax.inject.Inject;

public final class EditorLocalDataSourceImpl implements EditorLocalDataSource {
  @Inject
  public EditorLocalDataSourceImpl() {
  }
}
