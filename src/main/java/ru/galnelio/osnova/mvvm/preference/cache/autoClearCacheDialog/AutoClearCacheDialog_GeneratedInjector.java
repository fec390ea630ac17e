/*
 * Cast target for the generated component; injectAutoClearCacheDialog receives the attaching
 * dialog.
 */
package ru.galnelio.osnova.mvvm.preference.cache.autoClearCacheDialog;

public interface AutoClearCacheDialog_GeneratedInjector {
  void injectAutoClearCacheDialog(AutoClearCacheDialog fragment);
}
