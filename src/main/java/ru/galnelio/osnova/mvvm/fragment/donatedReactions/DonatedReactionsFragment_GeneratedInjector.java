/*
 * Declares the single injection hook for a DonatedReactionsFragment, which
 * Hilt_DonatedReactionsFragment calls on the component it obtains.
 */
package ru.galnelio.osnova.mvvm.fragment.donatedReactions;

public interface DonatedReactionsFragment_GeneratedInjector {
  void inject(DonatedReactionsFragment donatedReactionsFragment);
}
