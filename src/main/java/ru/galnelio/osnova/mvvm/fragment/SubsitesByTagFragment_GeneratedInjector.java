/*
 * Called by Hilt_SubsitesByTagFragment.injectIfNecessary to fill a SubsitesByTagFragment's
 * dependencies.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface SubsitesByTagFragment_GeneratedInjector {
  void injectSubsitesByTagFragment(SubsitesByTagFragment subsitesByTagFragment);
}
