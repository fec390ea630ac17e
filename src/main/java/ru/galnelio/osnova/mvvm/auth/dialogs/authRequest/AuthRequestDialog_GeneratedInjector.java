/*
 * The fragment base class casts its component to this interface to inject an AuthRequestDialog.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.authRequest;

public interface AuthRequestDialog_GeneratedInjector {
  void injectAuthRequestDialog(AuthRequestDialog authRequestDialog);
}
