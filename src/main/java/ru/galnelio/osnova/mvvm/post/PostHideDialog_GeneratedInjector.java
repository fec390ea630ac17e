/*
 * Declares the one method onAttach calls to inject the dialog.
 */
package ru.galnelio.osnova.mvvm.post;

public interface PostHideDialog_GeneratedInjector {
  void injectPostHideDialog(PostHideDialog unsafeCastedFragment);
}
