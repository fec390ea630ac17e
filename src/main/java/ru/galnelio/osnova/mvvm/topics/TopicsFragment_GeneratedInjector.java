package ru.galnelio.osnova.mvvm.topics;

/**
 * Declares the one call that fills a TopicsFragment's injected fields.
 */
public interface TopicsFragment_GeneratedInjector {
  void injectTopicsFragment(TopicsFragment topicsFragment);
}
