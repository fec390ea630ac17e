/*
 * Declares the single injection hook for a ComplaintDialog, which Hilt_ComplaintDialog calls on
 * the component it obtains.
 */
package ru.galnelio.osnova.mvvm.fragment.entry;

public interface ComplaintDialog_GeneratedInjector {
  void inject(ComplaintDialog complaintDialog);
}
