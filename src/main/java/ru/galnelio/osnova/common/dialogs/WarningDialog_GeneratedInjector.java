/*
 * Declares the call Hilt_WarningDialog uses to inject a WarningDialog's fields on attach.
 */
package ru.galnelio.osnova.common.dialogs;

public interface WarningDialog_GeneratedInjector {
  void injectWarningDialog(WarningDialog warningDialog);
}
