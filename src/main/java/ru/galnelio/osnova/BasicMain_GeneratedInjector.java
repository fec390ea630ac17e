/*
 * Declares a single method that injects dependencies into a BasicMain instance.
 */
package ru.galnelio.osnova;

public interface BasicMain_GeneratedInjector {
  void inject(BasicMain basicMain);
}
