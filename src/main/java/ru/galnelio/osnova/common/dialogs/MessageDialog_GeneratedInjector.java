/*
 * Declares the call Hilt_MessageDialog uses to inject a MessageDialog's fields on attach.
 */
package ru.galnelio.osnova.common.dialogs;

public interface MessageDialog_GeneratedInjector {
  void injectMessageDialog(MessageDialog messageDialog);
}
