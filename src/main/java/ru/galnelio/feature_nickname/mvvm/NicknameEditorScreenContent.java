/*
 * A compose lambda over a composer and change flags that renders the nickname editor. It reads the
 * current text, field state and enabled flag from three State holders. It also builds or reuses
 * callbacks bound to the view model's onFieldValueChanged, onBackClicked and onSaveClicked. All
 * six values go to NicknameEditorScreenKt.NicknameEditorContent. Callbacks are created anew only
 * when the composer's checks call for it, so passes with the same view model can reuse earlier
 * objects.
 */
package ru.galnelio.feature_nickname.mvvm;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_nickname.mvvm.model.NicknameFieldState;

public final class NicknameEditorScreenContent implements Function2 {
    public NicknameEditorScreenContent(NicknameEditorViewModel viewModel, MutableState textState, MutableState fieldState, MutableState enabledState) {
        this.viewModel = viewModel;
        this.textState = textState;
        this.fieldState = fieldState;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        // The flags arrive boxed. The skip check uses bit 0 and whether the low two bits equal 2:
        // for flags 3 it passes 1 and true, and for flags 2 it passes 0 and false.
        int flags = (Integer) changedFlags;
        GapComposer composer = (GapComposer) (Composer) composerArg;
        // Runs the content only when the composer asks for it; otherwise the group is skipped
        if (composer.Y(flags & 1, (flags & 3) != 2)) {
            OpaqueKey composerKey = ComposerKt.a;
            // The three holders are read here, inside the content, so each run passes their
            // current values on.
            TextFieldValue textFieldValue = (TextFieldValue) this.textState.getValue();
            NicknameFieldState nicknameFieldState = (NicknameFieldState) this.fieldState.getValue();
            boolean enabled = (Boolean) this.enabledState.getValue();
            NicknameEditorViewModel nicknameEditorViewModel = this.viewModel;

            boolean nicknameCallbackChanged = composer.i(nicknameEditorViewModel);
            Object rememberedNicknameCallback = composer.T();
            // A new callback is made when composer.i reports a change for the view model, or when
            // composer.T returns Composer.Companion.b. Otherwise the object from composer.T is
            // reused as the callback.
            if (nicknameCallbackChanged || rememberedNicknameCallback == Composer.Companion.b) {
                // The name and descriptor must match onFieldValueChanged(TextFieldValue) on the view
                // model.
                Function1 nicknameCallback = new NicknameEditorScreenKt$NicknameEditorScreen$3$1$1(1, nicknameEditorViewModel, NicknameEditorViewModel.class, "onFieldValueChanged", "onFieldValueChanged(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0);
                composer.t0(nicknameCallback);
                rememberedNicknameCallback = nicknameCallback;
            }

            Function1 onNicknameChanged = (Function1) rememberedNicknameCallback;
            // The three blocks must keep this order. Each composer.T result is cast to the type
            // expected at its position, so swapping a Function1 block with a Function0 block would
            // cast one callback's object as the other.
            boolean backCallbackChanged = composer.i(nicknameEditorViewModel);
            Object rememberedBackCallback = composer.T();
            if (backCallbackChanged || rememberedBackCallback == Composer.Companion.b) {
                // The arity 0 and the descriptor onBackClicked()V must match the view model's
                // no-argument method, just as arity 1 and the TextFieldValue descriptor match
                // onFieldValueChanged.
                Function0 backCallback = new NicknameEditorScreenKt$NicknameEditorScreen$3$2$1(0, nicknameEditorViewModel, NicknameEditorViewModel.class, "onBackClicked", "onBackClicked()V", 0);
                composer.t0(backCallback);
                rememberedBackCallback = backCallback;
            }

            Function0 onBackClicked = (Function0) rememberedBackCallback;
            boolean saveCallbackChanged = composer.i(nicknameEditorViewModel);
            Object rememberedSaveCallback = composer.T();
            if (saveCallbackChanged || rememberedSaveCallback == Composer.Companion.b) {
                Function0 saveCallback = new NicknameEditorScreenKt$NicknameEditorScreen$3$3$1(0, nicknameEditorViewModel, NicknameEditorViewModel.class, "onSaveClicked", "onSaveClicked()V", 0);
                composer.t0(saveCallback);
                rememberedSaveCallback = saveCallback;
            }

            NicknameEditorScreenKt.NicknameEditorContent(textFieldValue, nicknameFieldState, enabled, onNicknameChanged, onBackClicked, (Function0) rememberedSaveCallback, composer, 0);
        }
        else {
            // When the check fails, no state is read and no callback is built; composer.b0 is
            // called instead of the content.
            composer.b0();
        }

        return Unit.INSTANCE;
    }

    public final NicknameEditorViewModel viewModel;
    /**
     * These are typed as read-only State even though the constructor takes MutableState, because
     * this class only reads them.
     */
    public final State textState;
    public final State fieldState;
    public final State enabledState;
}
