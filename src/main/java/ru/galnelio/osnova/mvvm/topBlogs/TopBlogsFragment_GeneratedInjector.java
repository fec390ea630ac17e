package ru.galnelio.osnova.mvvm.topBlogs;

/**
 * The cast result of n(); onAttach invokes it once per fragment instance.
 */
public interface TopBlogsFragment_GeneratedInjector {
  void injectTopBlogsFragment(TopBlogsFragment topBlogsFragment);
}
