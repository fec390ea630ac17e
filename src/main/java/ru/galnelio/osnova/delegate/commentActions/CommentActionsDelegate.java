/*
 * Single-method contract that receives the button pressed in a warning dialog.
 */
package ru.galnelio.osnova.delegate.commentActions;

import ru.galnelio.osnova.common.dialogs.WarningDialog;

public interface CommentActionsDelegate {
    void onWarningButtonClick(WarningDialog.Button button);
}
