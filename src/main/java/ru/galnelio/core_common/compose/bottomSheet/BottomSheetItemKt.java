/*
 * Builds a bottom sheet row in Compose by emitting layout nodes directly: a clickable row node,
 * then a weighted box for the caller's content, then a box for the trailing content. Before
 * anything is emitted, a $dirty bitmask is built from $changed and $default, with one 3-bit slot
 * per parameter. Defaulted parameters are then resolved: onClick becomes a remembered
 * LazySupplier, enabled becomes true, and trailingContent becomes the shared
 * defaultTrailingContent lambda. At the end, the values in effect go to BlockComposableWrapper,
 * together with the original $changed and $default.
 */
package ru.galnelio.core_common.compose.bottomSheet;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import unnamed.BlockComposableWrapper;
import unnamed.LazySupplier;
import unnamed.MiscUtils;

public abstract class BottomSheetItemKt {
    /**
     * Bottom sheet row. It is 56 dp tall, full width and clickable, with a weighted main slot and
     * a trailing slot. A call that omits enabled gets a row that accepts clicks.
     */
    public static final void BottomSheetItem(Modifier modifier, Function0 onClick, boolean enabled, ComposableLambdaImpl content,
            Function3 trailingContent, Composer $composer, int $changed, int $default) {
        GapComposer composer = (GapComposer) composer_(($composer));
        composer.k0(-1846379107);
        // Track which parameters changed since the previous composition
        int $dirty;
        // Modifier uses the lowest slot (mask 6). When $changed has not already filled it, the
        // slot gets 4 or 2 from the composer check, and $changed is merged in.
        if (($changed & 6) == 0) {
            $dirty = (composer.g(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int onClickDefaulted = $default & 2;
        Function0 onClickValue;
        // A defaulted onClick sets both bits of its slot (0x30), so no composer check runs for it.
        // The actual default is picked later, inside the emitting branch.
        if (onClickDefaulted != 0) {
            $dirty |= 0x30;
            onClickValue = onClick;
        } else if (($changed & 0x30) == 0) {
            onClickValue = onClick;
            $dirty |= composer.i(onClick) ? 32 : 16;
        } else {
            onClickValue = onClick;
        }
        int enabledDefaulted = $default & 4;
        if (enabledDefaulted != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer.h(enabled) ? 256 : 128;
        }
        // content has no default bit, so its slot (0xc00) is filled only from $changed or from the
        // check, never forced.
        if (($changed & 0xc00) == 0) {
            $dirty |= composer.i(content) ? 2048 : 1024;
        }
        int trailingContentDefaulted = $default & 0x10;
        Function3 trailingContentValue;
        if (trailingContentDefaulted != 0) {
            $dirty |= 0x6000;
            trailingContentValue = trailingContent;
        } else if (($changed & 0x6000) == 0) {
            trailingContentValue = trailingContent;
            $dirty |= composer.i(trailingContent) ? 16384 : 8192;
        } else {
            trailingContentValue = trailingContent;
        }
        // Mask 0x2493 keeps bit 0 and the lower flag of each of the five slots. The result equals
        // 9362 (0x2492) only when bit 0 is clear and every slot has its lower flag set, as with
        // the 2/16/128/1024/8192 results or a defaulted slot's two bits. So an onClick slot
        // holding 32 makes the flag true.
        if (composer.Y($dirty & 1, ($dirty & 0x2493) != 9362)) {
            if (onClickDefaulted != 0) {
                // A new LazySupplier is stored through t0 only when the value read is the
                // Composer.Companion.b marker. Otherwise the stored instance is cast and used.
                Object remembered = composer.T();
                Composer.a.getClass();
                if (remembered == Composer.Companion.b) {
                    remembered = new LazySupplier(16);
                    composer.t0(remembered);
                }
                onClickValue = (Function0) remembered;
            }
            if (enabledDefaulted != 0) {
                enabled = true;
            }
            // The trailing default is the static lambda from
            // ComposableSingletons$BottomSheetItemKt, so every defaulted call shares one instance.
            if (trailingContentDefaulted != 0) {
                ComposableSingletons$BottomSheetItemKt.INSTANCE.getClass();
                trailingContentValue = ComposableSingletons$BottomSheetItemKt.defaultTrailingContent;
            }
            OpaqueKey key = ComposerKt.a;
            Dp.Companion dpCompanion = Dp.b;
            // The clickable wraps the height and full-width modifiers and takes the resolved
            // onClickValue and enabled, so a defaulted onClick still gets the remembered
            // LazySupplier.
            Modifier rowModifier = ClickableKt.d(14, SizeKt.e(SizeKt.f(modifier, 56), 1.0F), null, onClickValue, enabled);
            Alignment.a.getClass();
            BiasAlignment.Vertical verticalAlignment = Alignment.Companion.l;
            Arrangement.a.getClass();
            RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.b, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.U);
            PersistentCompositionLocalMap rowLocalMap = composer.m();
            Modifier rowMaterialized = ComposedModifierKt.c(composer, rowModifier);
            ComposeUiNode.T.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            // All three nodes follow the same order: m0, then l with the node factory or w0
            // depending on composer.T, then policy, local map, key hash, updater and modifier.
            // Each m0 is matched by a later s(true).
            composer.m0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.w0();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.g;
            Updater.c(composer, rowPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.f;
            Updater.c(composer, rowLocalMap, setLocalMap);
            Integer rowKeyHashBoxed = rowKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.j;
            Updater.a(composer, rowKeyHashBoxed, setKeyHash);
            Function1 nodeUpdater = ComposeUiNode.Companion.k;
            Updater.b(composer, nodeUpdater);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.c(composer, rowMaterialized, setModifier);
            RowScopeInstance rowScope = RowScopeInstance.a;
            Modifier.Companion modifierCompanion = Modifier.Q;
            // Main content takes the remaining width
            Modifier contentModifier = rowScope.a(PaddingKt.k(modifierCompanion, 16, 0.0F, 0.0F, 0.0F, 14), 1.0F, true);
            BiasAlignment boxAlignment = Alignment.Companion.b;
            MeasurePolicy contentPolicy = BoxKt.d(boxAlignment, false);
            int contentKeyHash = Long.hashCode(composer.U);
            PersistentCompositionLocalMap contentLocalMap = composer.m();
            Modifier contentMaterialized = ComposedModifierKt.c(composer, contentModifier);
            composer.m0();
            // 0x1c00 covers bits 10 to 12, so only the content slot is kept for the call into
            // content.
            int contentDirty = $dirty & 0x1c00;
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.w0();
            }
            Updater.c(composer, contentPolicy, setMeasurePolicy);
            Updater.c(composer, contentLocalMap, setLocalMap);
            MiscUtils.applyKeyHash(contentKeyHash, composer, setKeyHash, composer, nodeUpdater);
            Updater.c(composer, contentMaterialized, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            // Bits 10 and 11 shifted right by 6 land in the 0x70 slot: 2048 becomes 32 and 1024
            // becomes 16. The | 6 fills the first slot, which goes with boxScope.
            content.d(boxScope, composer, contentDirty >> 6 & 0x70 | 6);
            composer.s(true);
            Modifier trailingModifier = PaddingKt.k(modifierCompanion, 0.0F, 0.0F, 4, 0.0F, 11);
            // The trailing slot (bits 13 and 14) is shifted right by 3 into 0x1c00, the same place
            // content used, so the shift at the call maps the same way: 16384 becomes 2048, then
            // 32.
            int trailingDirty = $dirty >> 3 & 0x1c00 | 6;
            MeasurePolicy trailingPolicy = BoxKt.d(boxAlignment, false);
            int trailingKeyHash = Long.hashCode(composer.U);
            PersistentCompositionLocalMap trailingLocalMap = composer.m();
            Modifier trailingMaterialized = ComposedModifierKt.c(composer, trailingModifier);
            composer.m0();
            if (composer.T) {
                composer.l(nodeFactory);
            } else {
                composer.w0();
            }
            Updater.c(composer, trailingPolicy, setMeasurePolicy);
            Updater.c(composer, trailingLocalMap, setLocalMap);
            MiscUtils.applyKeyHash(trailingKeyHash, composer, setKeyHash, composer, nodeUpdater);
            Updater.c(composer, trailingMaterialized, setModifier);
            trailingContentValue.d(boxScope, composer, trailingDirty >> 6 & 0x70 | 6);
            // These two s(true) calls match the trailing box's m0 and then the row's m0.
            composer.s(true);
            composer.s(true);
        } else {
            composer.b0();
        }
        // In the b0 branch nothing is resolved, so the raw onClick, enabled and trailingContent
        // are passed on. When w returns null, nothing is stored.
        RecomposeScopeImpl scope = composer.w();
        if (scope != null) {
            scope.d = new BlockComposableWrapper(modifier, onClickValue, enabled, content, trailingContentValue, $changed, $default, 1);
        }
    }

    /**
     * Returns its argument unchanged; the caller casts the result to GapComposer.
     */
    private static Composer composer_(Composer composer) {
        return composer;
    }
}
