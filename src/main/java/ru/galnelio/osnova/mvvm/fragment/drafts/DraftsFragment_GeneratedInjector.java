/*
 * Declares the single injection hook for a DraftsFragment, which Hilt_DraftsFragment calls on the
 * component it obtains.
 */
package ru.galnelio.osnova.mvvm.fragment.drafts;

public interface DraftsFragment_GeneratedInjector {
  void inject(DraftsFragment draftsFragment);
}
