package ru.galnelio.core_common.view.systembar;

/**
 * Lets a screen hide the app's bottom navigation while it is shown and bring it back on leaving.
 */
public interface SystemBarSettings {
  void hideBottomNavigation();

  void showBottomNavigation();
}
