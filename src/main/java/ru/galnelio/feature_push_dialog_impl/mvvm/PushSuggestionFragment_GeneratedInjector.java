/*
 * Target the fragment's component is cast to so it can fill PushSuggestionFragment's injected
 * members.
 */
package ru.galnelio.feature_push_dialog_impl.mvvm;

public interface PushSuggestionFragment_GeneratedInjector {
  void inject(PushSuggestionFragment paramPushSuggestionFragment);
}
