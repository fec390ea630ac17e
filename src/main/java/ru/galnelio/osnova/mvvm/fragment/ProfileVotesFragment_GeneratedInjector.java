/*
 * Contract used to inject dependencies into a ProfileVotesFragment instance.
 */
package ru.galnelio.osnova.mvvm.fragment;

public interface ProfileVotesFragment_GeneratedInjector {
  void injectProfileVotesFragment(ProfileVotesFragment profileVotesFragment);
}
