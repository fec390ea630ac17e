/*
 * Function2 taking a Composer and an int that re-calls EditorScreen with the captured view model,
 * id and four callbacks, always passing the constant mask 1 refreshed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.mvvm.EditorScreenKt;
import ru.galnelio.feature_editor_ui.mvvm.EditorViewModel;

public final class EditorScreenComposable implements Function2 {
    public final EditorViewModel viewModel;
    public final long id;
    public final Function1 onAction;
    public final Function0 onBack;
    public final Function0 onSaved;
    public final Function0 onClosed;

    /**
     * The trailing int parameter is accepted but never stored.
     */
    public EditorScreenComposable(EditorViewModel editorViewModel, long j, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.viewModel = editorViewModel;
        this.id = j;
        this.onAction = function1;
        this.onBack = function0;
        this.onSaved = function02;
        this.onClosed = function03;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Because the mask is always derived from 1, no changed state from the original call is
        // carried over to this call.
        EditorScreenKt.EditorScreen(this.viewModel, this.id, this.onAction, this.onBack, this.onSaved, this.onClosed, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
