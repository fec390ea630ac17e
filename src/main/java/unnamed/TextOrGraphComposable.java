/*
 * Holds the arguments for one of three small composable bodies in shared slots. Kinds 0 and 1 show
 * a String through ComposeJvmAliases.Text, with the stored TextStyle copied together with the
 * stored long. The kind set by the Modifier constructor draws XAxisLabels for an ImmutableList
 * with the same long. The text and style slots change type with kind, and invoke casts them back
 * by kind.
 */
package unnamed;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_statistics.mvvm.components.GraphContentKt;

public final class TextOrGraphComposable implements Function2 {

    /**
     * Holds a String for kinds 0 and 1 and a Modifier for kind 2.
     */
    public final Object text;

    /**
     * Holds a TextStyle for kinds 0 and 1 and an ImmutableList for kind 2.
     */
    public final Object style;

    /**
     * Passed to ComposeJvmAliases.copy with the style in the text kinds, and as the third
     * XAxisLabels argument in kind 2.
     */
    public final long color;

    public final int kind;

    /**
     * Fixes kind at 2, so only the default branch reads a Modifier and a list from the slots.
     */
    public TextOrGraphComposable(Modifier modifier, ImmutableList list, long j, int flags) {
        this.kind = 2;
        this.text = modifier;
        this.style = list;
        this.color = j;
    }

    /**
     * The caller must pass 0 or 1; any other value would send a String and a TextStyle into the
     * graph branch and fail its casts.
     */
    public TextOrGraphComposable(String str, TextStyle textStyle, long j, int kind) {
        this.kind = kind;
        this.text = str;
        this.style = textStyle;
        this.color = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        TextStyle textStyle;
        Composer composer;
        int i;
        boolean shouldCompose;
        int changedBit;
        OpaqueKey key;
        OpaqueKey key2;

        switch (this.kind) {
            case 0:
                str = (String) this.text;
                textStyle = (TextStyle) this.style;
                composer = (Composer) obj;
                i = ((Number) obj2).intValue();
                shouldCompose = false;
                // A mask of 2, or any mask whose low two bits are 2, leaves shouldCompose false;
                // shouldExecute then decides using bit 0 as well.
                if ((i & 3) != 2) {
                    shouldCompose = true;
                }
                changedBit = i & 1;
                GapComposer gapComposer2 = (GapComposer) composer;
                boolean isTruthy = gapComposer2.shouldExecute(shouldCompose, changedBit);
                if (isTruthy) {
                    key = (OpaqueKey) ComposerKt.getInvocation();
                    // Text gets the string and a style built from the stored style and long; every
                    // other argument is null, 0 or false.
                    ComposeJvmAliases.Text(str, null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, ComposeJvmAliases.copy(textStyle, this.color), gapComposer2, 0, 0, 131070);
                } else {
                    // Skipping must still call skipToGroupEnd so the composer moves past this
                    // group's slots.
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Case 1 repeats case 0 step for step, so the two kinds render the same way.
            case 1:
                str = (String) this.text;
                textStyle = (TextStyle) this.style;
                composer = (Composer) obj;
                i = ((Number) obj2).intValue();
                shouldCompose = false;
                if ((i & 3) != 2) {
                    shouldCompose = true;
                }
                changedBit = i & 1;
                GapComposer gapComposer3 = (GapComposer) composer;
                boolean isTruthy2 = gapComposer3.shouldExecute(shouldCompose, changedBit);
                if (isTruthy2) {
                    key2 = (OpaqueKey) ComposerKt.getInvocation();
                    ComposeJvmAliases.Text(str, null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, ComposeJvmAliases.copy(textStyle, this.color), gapComposer3, 0, 0, 131070);
                } else {
                    gapComposer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier graphModifier = (Modifier) this.text;
                ImmutableList immutableList = (ImmutableList) this.style;
                Composer graphComposer = (Composer) obj;
                ((Number) obj2).intValue();
                // The changed mask starts from the constant 7 and not from a stored value, because
                // this constructor keeps no flags.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                GraphContentKt.XAxisLabels(graphModifier,
                    immutableList, this.color, graphComposer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
