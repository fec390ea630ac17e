/*
 * Injection method that Hilt_UserReactionsFragment calls on its component once, when it first
 * attaches.
 */
package ru.galnelio.osnova.mvvm.fragment.userReactions;

public interface UserReactionsFragment_GeneratedInjector {
  void injectUserReactionsFragment(UserReactionsFragment userReactionsFragment);
}
