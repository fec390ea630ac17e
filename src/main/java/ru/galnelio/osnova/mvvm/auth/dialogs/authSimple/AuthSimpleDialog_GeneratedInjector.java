/*
 * The fragment base class casts its component to this interface to inject an AuthSimpleDialog.
 */
package ru.galnelio.osnova.mvvm.auth.dialogs.authSimple;

public interface AuthSimpleDialog_GeneratedInjector {
  void injectAuthSimpleDialog(AuthSimpleDialog authSimpleDialog);
}
