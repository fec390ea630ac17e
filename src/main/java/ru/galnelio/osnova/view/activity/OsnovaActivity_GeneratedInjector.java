package ru.galnelio.osnova.view.activity;

/**
 * Hilt_OsnovaActivity casts the result of n() to this type before injecting.
 */
public interface OsnovaActivity_GeneratedInjector {
  /**
   * Injects the members of the given activity.
   */
  void injectOsnovaActivity(OsnovaActivity activity);
}
