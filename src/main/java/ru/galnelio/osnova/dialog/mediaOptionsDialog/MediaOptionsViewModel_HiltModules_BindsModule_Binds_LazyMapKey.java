/*
 * Holds one constant, lazyMapKey, fixed at zero and never changed.
 */
package ru.galnelio.osnova.dialog.mediaOptionsDialog;

public final class MediaOptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int lazyMapKey = 0;
}
