/*
 * Injection method that Hilt_RepostsFragment calls on its component once, on first attach.
 */
package ru.galnelio.osnova.mvvm.fragment.reposts;

public interface RepostsFragment_GeneratedInjector {
  void injectRepostsFragment(RepostsFragment repostsFragment);
}
