/*
 * Declares the one call that fills a SubsiteSubscribersFragment's injected fields.
 */
package ru.galnelio.osnova.mvvm.subsiteSubscribers;

public interface SubsiteSubscribersFragment_GeneratedInjector {
  void injectSubsiteSubscribersFragment(SubsiteSubscribersFragment subsiteSubscribersFragment);
}
