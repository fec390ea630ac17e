/*
 * Shows one of several error dialogs for a Text message and a dismiss callback, chosen by kind
 * when invoked with a Composer. Kind 0 calls BannedContentErrorDialog, 1 showErrorDialog from the
 * edit-button screen, 2 and 3 both EditPersonScreenKt.ErrorDialog, 4 NicknameErrorDialog, and any
 * other value StatisticsErrorDialog. Every branch returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_utils.text.Text;
import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonScreenKt;
import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonScreenKt;
import ru.galnelio.feature_nickname.mvvm.components.NicknameErrorDialogKt;
import ru.galnelio.feature_notifications.bans.components.BannedContentErrorDialogKt;
import ru.galnelio.feature_statistics.mvvm.components.StatisticsErrorDialogKt;

public final class ErrorDialogContent implements Function2 {
    /**
     * Any value outside 0 to 4 falls to the statistics dialog, so an unexpected kind still shows a
     * dialog rather than failing.
     */
    public final int kind;
    public final Text text;
    public final Function0 onDismiss;

    public ErrorDialogContent(Text text, Function0 onDismiss, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed;
        // The switch only chooses the callee; text and onDismiss reach every dialog in the same
        // order.
        switch (this.kind) {
            case 0: {
                // Every branch builds its flags from the same constant 49 rather than from a
                // stored value.
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                BannedContentErrorDialogKt.BannedContentErrorDialog(this.text, this.onDismiss, composer, changed);
                break;
            }
            case 1: {
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                EditButtonScreenKt.showErrorDialog(this.text, this.onDismiss, composer, changed);
                break;
            }
            case 2: {
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                EditPersonScreenKt.ErrorDialog(this.text, this.onDismiss, composer, changed);
                break;
            }
            case 3: {
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                EditPersonScreenKt.ErrorDialog(this.text, this.onDismiss, composer, changed);
                break;
            }
            case 4: {
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                NicknameErrorDialogKt.NicknameErrorDialog(this.text, this.onDismiss, composer, changed);
                break;
            }
            default: {
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                StatisticsErrorDialogKt.StatisticsErrorDialog(this.text, this.onDismiss, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
