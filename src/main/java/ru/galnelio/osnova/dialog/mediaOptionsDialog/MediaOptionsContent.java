/*
 * Draws the media options dialog body: it reads the current item list from the state handed in by
 * the dialog and shows it through MediaOptionsList with a click handler bound to the view model's
 * onItemClicked. The handler is kept in the composition and rebuilt only when the view model
 * instance changes, so recompositions reuse the same callback object.
 */
package ru.galnelio.osnova.dialog.mediaOptionsDialog;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.osnova.dialog.mediaOptionsDialog.components.MediaOptionsScreenKt;

public final class MediaOptionsContent implements Function2<Composer, Integer, Unit> {

    public final MediaOptionsDialog dialog;

    public final State itemsState;

    public MediaOptionsContent(MediaOptionsDialog mediaOptionsDialog, MutableState state) {
        this.dialog = mediaOptionsDialog;
        this.itemsState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        int intValue = num.intValue();
        GapComposer composer2 = (GapComposer) composer;
        // Both arguments come from bits of intValue: for 2, (2 & 1) is 0 and (2 & 3) == 2 makes
        // the second argument false, while for 3 the values are 1 and true.
        if (composer2.Y(intValue & 1, (intValue & 3) != 2)) {
            OpaqueKey key = ComposerKt.a;
            Dp.Companion dpCompanion = Dp.b;
            Modifier listModifier = PaddingKt.i(Modifier.Q, 0.0f, 4, 1);
            // Reading the state during composition means a new item list causes this body to run
            // again with the updated value.
            ImmutableList value = (ImmutableList) this.itemsState.getValue();
            MediaOptionsDialog mediaOptionsDialog = this.dialog;
            MediaOptionsViewModel viewModel = mediaOptionsDialog.getViewModel();
            boolean viewModelChanged = composer2.i(viewModel);
            Object clickHandler = composer2.T();
            // Reuse the remembered click handler unless the view model changed
            if (viewModelChanged || clickHandler == Composer.Companion.b) {
                // The arity 1 and the signature string point at onItemClicked(int) on
                // MediaOptionsViewModel, so each list click forwards the clicked item's index to
                // the view model.
                clickHandler = new MediaOptionsDialog$onCreateView$1$1$1$1$1$1(1, viewModel, MediaOptionsViewModel.class, "onItemClicked", "onItemClicked(I)V", 0);
                composer2.t0(clickHandler);
            }
            // The stored handler is cast through KFunction to Function1 because MediaOptionsList
            // takes a one-argument callback.
            MediaOptionsScreenKt.MediaOptionsList(listModifier, value, (Function1) ((KFunction) clickHandler), composer2, 6);
        } else {
            composer2.b0();
        }
        return Unit.a;
    }
}
