/*
 * Called by Hilt_VotersFragment.injectIfNecessary to fill a VotersFragment's dependencies.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface VotersFragment_GeneratedInjector {
  void injectVotersFragment(VotersFragment votersFragment);
}
