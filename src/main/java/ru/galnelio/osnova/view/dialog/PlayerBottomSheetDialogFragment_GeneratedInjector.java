/*
 * Declares no methods; Hilt_PlayerBottomSheetDialogFragment only casts its component to this type.
 */
package ru.galnelio.osnova.view.dialog;

public interface PlayerBottomSheetDialogFragment_GeneratedInjector {
}
