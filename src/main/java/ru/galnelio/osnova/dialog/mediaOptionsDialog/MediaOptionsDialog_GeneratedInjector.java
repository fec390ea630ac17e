/*
 * Has no members; the dialog base casts its component to this type during attachment.
 */
package ru.galnelio.osnova.dialog.mediaOptionsDialog;

public interface MediaOptionsDialog_GeneratedInjector {
}
