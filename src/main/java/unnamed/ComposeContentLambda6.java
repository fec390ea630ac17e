/*
 * A two-argument Compose content lambda that, depending on kind, renders one of five composables
 * with captured arguments: an editor dialog, an editor block, an editor text block, a buy button,
 * or a padded single-line text. Each constructor sets kind and puts the captured values into the
 * generic primary, secondary and tertiary slots, and invoke casts them back for that kind. Cases 0
 * to 3 do not use the incoming int and pass flags built by updateChangedFlags from a constant. The
 * default case renders inline and lets the composer skip the whole group.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.modifier.ConditionalKt;
import ru.galnelio.core_common.compose.text.SingleLineTextKt;
import ru.galnelio.core_utils.text.Text;
import ru.galnelio.core_utils.text.ktx.TextExtensionsKt;
import ru.galnelio.feature_editor_ui.component.dialog.DialogsKt;
import ru.galnelio.feature_editor_ui.component.editorBlocks.EditorBlockUiKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockCallbacks;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockUi;
import ru.galnelio.feature_subscriptions_impl.component.PlusBuyButtonKt;

public final class ComposeContentLambda6 implements Function2 {
    /**
     * Chooses the branch in invoke. Three constructors fix it at 3, 4 or 0, while the editor-block
     * constructor takes it from the caller, which must pass 1 or 2 because those are the only
     * branches that read a block, a modifier and callbacks.
     */
    public final int kind;
    /**
     * The meaning of each slot depends on kind: for example, kind 4 keeps the modifier in primary,
     * the style in secondary and the text in tertiary, and the default branch reads them back in
     * exactly that arrangement.
     */
    public final Object primary;
    public final boolean bool;
    public final Object secondary;
    public final Object tertiary;

    public ComposeContentLambda6(int flags, Modifier modifier, String string, Function0 onClick, boolean bool) {
        this.kind = 3;
        this.primary = string;
        this.bool = bool;
        this.secondary = onClick;
        this.tertiary = modifier;
    }

    public ComposeContentLambda6(Modifier modifier, boolean bool, Text text, TextStyle style) {
        this.kind = 4;
        this.primary = modifier;
        this.bool = bool;
        this.tertiary = text;
        this.secondary = style;
    }

    /**
     * Kind 0 constructor: primary, secondary and tertiary hold the first Function1, the Function0
     * and the second Function1, which is the order in which EditorDialog receives them.
     */
    public ComposeContentLambda6(Function1 function1, Function0 function0, Function1 function12, boolean bool, int flags) {
        this.kind = 0;
        this.primary = function1;
        this.secondary = function0;
        this.tertiary = function12;
        this.bool = bool;
    }

    public ComposeContentLambda6(EditorBlockUi block, Modifier modifier, boolean bool, EditorBlockCallbacks callbacks,
            int flags, int kind) {
        this.kind = kind;
        this.primary = block;
        this.tertiary = modifier;
        this.bool = bool;
        this.secondary = callbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Function1 function1 = (Function1) this.primary;
                Function0 function0 = (Function0) this.secondary;
                Function1 function12 = (Function1) this.tertiary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The flags come from updateChangedFlags applied to the fixed constant 49, not
                // from the incoming int, so every re-invocation passes the dialog the same mask.
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                DialogsKt.EditorDialog(function1, function0, function12, this.bool, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                EditorBlockUi block = (EditorBlockUi) this.primary;
                Modifier modifier = (Modifier) this.tertiary;
                EditorBlockCallbacks callbacks = (EditorBlockCallbacks) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same pattern as case 0: the int argument is only unboxed, and the block gets
                // flags from updateChangedFlags(1).
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                EditorBlockUiKt.renderBlock(block, modifier, this.bool, callbacks, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 requires primary to hold the EditorBlockUi.Text subtype; any other block
                // type throws ClassCastException here.
                EditorBlockUi.Text block = (EditorBlockUi.Text) this.primary;
                Modifier modifier = (Modifier) this.tertiary;
                EditorBlockCallbacks callbacks = (EditorBlockCallbacks) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                EditorBlockUiKt.renderText(block, modifier, this.bool, callbacks, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                String string = (String) this.primary;
                Function0 onClick = (Function0) this.secondary;
                Modifier modifier = (Modifier) this.tertiary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The call order differs from the slot layout: the boolean comes before the click
                // callback, and the modifier comes last, before the composer.
                PlusBuyButtonKt.PlusBuyButton(string, this.bool, onClick, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.primary;
                Text text = (Text) this.tertiary;
                TextStyle style = (TextStyle) this.secondary;
                Composer composer = (Composer) obj;
                // Only the default branch (kind 4) uses the incoming int. (intValue & 3) != 2 is
                // false only when the low two bits are exactly 2, so 6 gives false and 3 gives
                // true. That result and the low bit go to shouldExecute, and the group is skipped
                // when it returns false.
                int intValue = (Integer) obj2;
                boolean shouldRun = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(shouldRun, skipFlag)) {
                    OpaqueKey key = (OpaqueKey) ComposerKt.getInvocation();
                    Dp.Companion dpCompanion = Dp.Companion;
                    // Passes the captured modifier, 4 and 0 to ComposeJvmAliases.padding; the
                    // conditional modifier below wraps this padded result, not the original.
                    Modifier paddedModifier = ComposeJvmAliases.padding(modifier, 4, 0.0F);
                    boolean flag = this.bool;
                    // Both changed calls always run because the non-short-circuit | is used, so
                    // the composer checks both slots on every pass; a change in either one forces
                    // the lambda to be rebuilt.
                    boolean changed = gapComposer.changed(flag) | gapComposer.changed(null);
                    Object remembered = gapComposer.rememberedValue();
                    // The lambda is rebuilt only when the flag changed or the stored slot equals
                    // Composer.Companion.getEmpty(). Otherwise the stored instance is reused across
                    // recompositions.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ConditionalBlockLambda(flag, 2);
                        gapComposer.updateRememberedValue(remembered);
                    }
                    // The conditional gets false as its condition, plus the remembered
                    // ConditionalBlockLambda built from the flag and 2 as its block.
                    Modifier conditional = ConditionalKt.conditional(paddedModifier, false, (Function1) remembered);
                    // The Text is resolved through the composer, so it becomes a String during
                    // composition rather than when the lambda was built.
                    String string = TextExtensionsKt.resolve(text, gapComposer);
                    int align = TextAlign.e;
                    SingleLineTextKt.SingleLineText(string, conditional, style, 0, new TextAlign(align), gapComposer, 0, 8);
                } else {
                    // When execution is not required, the group is skipped, and the previous
                    // output and remembered lambda stay in their slots.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
