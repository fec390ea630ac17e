/*
 * Renders the button editor. It reads the view model's title, URL and remove-visibility states and
 * the save-enabled state, then hands those values and a set of callbacks to
 * EditButtonScreenKt.EditButtonContent. The title, URL and remove callbacks target view-model
 * methods and are checked against the view model only. The done callback is an
 * EditorBlockSaveAction that also captures the focus manager and the save-enabled state.
 * onBackClick passes through untouched.
 */
package ru.galnelio.feature_editor_ui.mvvm.editButton;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.ktx.RememberLambdaKt;

import unnamed.EditorBlockSaveAction;

/**
 * Composable content of the button editor; callbacks are remembered and
 * re-created only when their inputs change.
 */
public final class EditButtonScreenContent implements Function2 {
    public final EditButtonViewModel viewModel;
    public final Function0 onBackClick;
    public final FocusManager focusManager;
    /**
     * Declared as State although the constructor takes a MutableState; here it is only read and
     * captured by the done callback.
     */
    public final State saveEnabled;

    public EditButtonScreenContent(EditButtonViewModel viewModel, Function0 onBackClick, FocusManager focusManager, MutableState saveEnabled) {
        this.viewModel = viewModel;
        this.onBackClick = onBackClick;
        this.focusManager = focusManager;
        this.saveEnabled = saveEnabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Only the low two bits count: changed = 2 gives 2 & 3 = 2, so this is false, while 0, 1
        // or 3 make it true; flags then keeps bit 0 alone, so 3 gives 1 and 2 gives 0.
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        // State reads and callback work happen only when Y returns true for these two values;
        // otherwise only b0 is called.
        if (gapComposer.Y(flags, parametersChanged)) {
            OpaqueKey key = ComposerKt.a;
            EditButtonViewModel viewModel = this.viewModel;
            // The casts require title, url and removeVisible to be SnapshotMutableStateImpl
            // instances, or ClassCastException follows; a null boolean value throws
            // NullPointerException when unboxed.
            String title = (String) ((SnapshotMutableStateImpl) viewModel.title).getValue();
            String url = (String) ((SnapshotMutableStateImpl) viewModel.url).getValue();
            State saveEnabled = this.saveEnabled;
            boolean saveEnabledValue = (Boolean) saveEnabled.getValue();
            boolean removeVisible = (Boolean) ((SnapshotMutableStateImpl) viewModel.removeVisible).getValue();

            // Each callback block follows one pattern: take the object from T, and if i reports a
            // change for the view model or T returned Composer.Companion.b, build a new function
            // object for the named view-model method and pass it to t0.
            boolean titleChanged = gapComposer.i(viewModel);
            Object titleCallback = gapComposer.T();
            if (titleChanged || titleCallback == Composer.Companion.b) {
                titleCallback = new EditButtonScreenKt$EditButtonScreen$3$1$1(1, viewModel,
                        EditButtonViewModel.class, "onTitleChanged", "onTitleChanged(Ljava/lang/String;)V", 0);
                gapComposer.t0(titleCallback);
            }
            // The content receives what rememberFunction1 returns for this object, not the object
            // itself.
            Function1 onTitleChange = RememberLambdaKt.rememberFunction1(gapComposer, (Function1) titleCallback);

            boolean urlChanged = gapComposer.i(viewModel);
            Object urlCallback = gapComposer.T();
            if (urlChanged || urlCallback == Composer.Companion.b) {
                urlCallback = new EditButtonScreenKt$EditButtonScreen$3$2$1(1, viewModel,
                        EditButtonViewModel.class, "onUrlChanged", "onUrlChanged(Ljava/lang/String;)V", 0);
                gapComposer.t0(urlCallback);
            }
            Function1 onUrlChange = RememberLambdaKt.rememberFunction1(gapComposer, (Function1) urlCallback);

            FocusManager focusManager = this.focusManager;
            // The non-short-circuit | runs all three checks on every pass; with || the later calls
            // would be skipped once one returned true.
            boolean doneChanged = gapComposer.i(focusManager) | gapComposer.g(saveEnabled) | gapComposer.i(viewModel);
            Object doneCallback = gapComposer.T();
            if (doneChanged || doneCallback == Composer.Companion.b) {
                // Captures exactly the three values tested just above, so its rebuild test covers
                // everything it holds.
                doneCallback = new EditorBlockSaveAction(focusManager, viewModel, saveEnabled, 7);
                gapComposer.t0(doneCallback);
            }
            Function0 onDone = RememberLambdaKt.rememberFunction0((Function0) doneCallback, gapComposer);

            boolean removeChanged = gapComposer.i(viewModel);
            Object removeCallback = gapComposer.T();
            if (removeChanged || removeCallback == Composer.Companion.b) {
                removeCallback = new EditButtonScreenKt$EditButtonScreen$3$4$1(0, viewModel,
                        EditButtonViewModel.class, "onRemoveClicked", "onRemoveClicked()V", 0);
                gapComposer.t0(removeCallback);
            }
            Function0 onRemove = RememberLambdaKt.rememberFunction0((Function0) removeCallback, gapComposer);

            // Passes plain values rather than states for the title, URL and both flags, followed
            // by onBackClick and the four wrapped callbacks.
            EditButtonScreenKt.EditButtonContent(null, title, url, saveEnabledValue, removeVisible, onBackClick, onTitleChange,
                    onUrlChange, onDone, onRemove, gapComposer, 0);
        } else {
            gapComposer.b0();
        }
        return Unit.INSTANCE;
    }
}
