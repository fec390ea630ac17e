/*
 * Replays the audio picker dialog in mode 0, or the camera image dialog in other modes, with the
 * stored result and dismiss callbacks when the Compose runtime restarts the scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.dialog.AudioPickerDialogKt;
import ru.galnelio.feature_editor_ui.component.dialog.CameraImageDialogKt;

public final class PickerDialogContent implements Function2 {
    public final int mode;
    public final Function1 onResult;
    public final Function0 onDismiss;

    public PickerDialogContent(Function1 onResult, Function0 onDismiss, int changed, int mode) {
        this.mode = mode;
        this.onResult = onResult;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = ((Number) changedArg).intValue();
        Composer composer = (Composer) composerArg;
        switch (this.mode) {
            case 0:
                // Both branches replace the incoming value with the fixed mask 49 run through
                // updateChangedFlags, so each dialog always gets the same restart bits.
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                AudioPickerDialogKt.AudioPickerDialog(this.onResult, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(49);
                CameraImageDialogKt.CameraImageDialog(this.onResult, this.onDismiss, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
