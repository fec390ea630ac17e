/*
 * Implements the empty interface; its @Inject constructor lets an injector create it.
 */
package ru.galnelio.osnova.datasource.attach;

import javax.inject.Inject;

public final class AndropovLocalDataSourceImpl implements AndropovLocalDataSource {
  @Inject
  public AndropovLocalDataSourceImpl() {
  }
}
