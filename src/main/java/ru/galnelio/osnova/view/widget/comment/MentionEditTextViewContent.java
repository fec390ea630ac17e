/*
 * Composable content for MentionEditTextView. On each run it hands a remembered effect object,
 * together with the view's text field state g, to EffectsKt.e. It then renders the view's content
 * through ComposeTheme, using a LambdaDispatcher bound to the same view. The effect object is kept
 * in the composer's slot and rebuilt only when the view instance differs or the slot holds the
 * companion placeholder.
 */
package ru.galnelio.osnova.view.widget.comment;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_theme.ThemeKt;

import unnamed.LambdaDispatcher;

public final class MentionEditTextViewContent implements Function2 {
    /**
     * The view that supplies both the text field state and the content dispatcher.
     */
    public final MentionEditTextView view;

    public MentionEditTextViewContent(MentionEditTextView view) {
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        GapComposer gapComposer = (GapComposer) composer;
        // Runs the body only when the composer asks for it; otherwise b0 skips to the end of the
        // group.
        if (gapComposer.Y(intValue & 1, (intValue & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            MentionEditTextView mentionEditTextView = this.view;
            TextFieldState textFieldState = mentionEditTextView.g;
            // The value i returns reflects whether this view differs from the one recorded on the
            // last run, and T reads the value remembered in the current slot.
            boolean changed = gapComposer.i(mentionEditTextView);
            Object cached = gapComposer.T();
            // Recreates the effect when the view changed or nothing is remembered yet
            if (changed) {
                MentionEditTextView$1$1$1 effect = new MentionEditTextView$1$1$1(mentionEditTextView, null);
                gapComposer.t0(effect);
                cached = effect;
            } else {
                Composer.a.getClass();
                // A slot still holding the companion placeholder b gets a new effect stored
                // through t0, so the cast below receives a Function2.
                if (cached == Composer.Companion.b) {
                    MentionEditTextView$1$1$1 effect = new MentionEditTextView$1$1$1(mentionEditTextView, null);
                    gapComposer.t0(effect);
                    cached = effect;
                }
            }
            // Either the value remembered earlier or the effect just stored through t0 reaches
            // this point. The text field state is passed alongside it.
            EffectsKt.e(gapComposer, textFieldState, (Function2) cached);
            ThemeKt.ComposeTheme(null, ComposableLambdaKt.b(-1974833103, new LambdaDispatcher(19, mentionEditTextView), gapComposer), gapComposer, 48, 1);
        } else {
            gapComposer.b0();
        }
        return Unit.a;
    }
}
