/*
 * Injectable class with no members beyond its empty @Inject constructor.
 */
package ru.galnelio.feature_editor_ui.provider;

import javax.inject.Inject;

public final class ApplyErrorToMediaBlockProvider {

  @Inject
  public ApplyErrorToMediaBlockProvider() {
  }
}
