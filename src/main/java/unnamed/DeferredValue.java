/*
 * Computes or performs one of eleven deferred results, chosen by kind, against a single target
 * object, as a Kotlin no-argument function. The constructor stores kind and target; invoke casts
 * the target to the type that kind expects, so a mismatched target fails with ClassCastException.
 * The returned type depends on kind: Unit for side-effect branches, Boolean.TRUE, offsets, an
 * Integer, a BigInteger or a stored preference value, so callers must know which kind they built.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuToolbarHandlerNode;
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.node.LayoutModifierNodeKt;
import androidx.compose.ui.node.SemanticsModifierNodeKt;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.IntSize;
import androidx.window.core.Version;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.utils.EnqueueRunnable;

import java.math.BigInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.core_utils.context.ThemeResourcesProviderImpl;
import ru.galnelio.feature_storage_preferences_impl.SharedPreferenceStorage;
import ru.galnelio.osnova.view.listitem.entity.titleButton.TitleButtonEntityListItem;
import ru.galnelio.osnova.view.listitem.entity.titleButton.TitleButtonView;
import ru.galnelio.osnova.view.widget.media.SubstrateMediaView;
import ru.galnelio.osnova.view.widget.media.VideoView;

public final class DeferredValue implements Function0 {
    public final Object target;

    public DeferredValue(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    public final int kind;
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((SubstrateMediaView) this.target).container.setVisibility(0);
                return Unit.INSTANCE;
            case 1:
                TextAnnotatedStringNode textAnnotatedStringNode = (TextAnnotatedStringNode) this.target;
                // The field is cleared before the node goes to the semantics, layout and draw
                // helpers, so those helpers run after the reset; kind 5 repeats this for
                // TextStringSimpleNode with its y field.
                textAnnotatedStringNode.C = null;
                SemanticsModifierNodeKt.a(textAnnotatedStringNode);
                LayoutModifierNodeKt.a(textAnnotatedStringNode);
                DrawModifierNodeKt.a(textAnnotatedStringNode);
                return Boolean.TRUE;
            case 2:
                TextContextMenuToolbarHandlerNode textContextMenuToolbarHandlerNode = (TextContextMenuToolbarHandlerNode) this.target;
                // When n is false, the fallback TextContextMenuData.c is returned instead of data
                // built from the node.
                if (textContextMenuToolbarHandlerNode.n) {
                    return TextContextMenuModifierKt.a(textContextMenuToolbarHandlerNode);
                }
                TextContextMenuData.b.getClass();
                return TextContextMenuData.c;
            case 3:
                TextFieldMagnifierNodeImpl28 textFieldMagnifierNodeImpl28 = (TextFieldMagnifierNodeImpl28) this.target;
                Offset offset;
                // The computed magnifier position is used when t is true or the current input type
                // is Touch; for any other input type with t false, the result wraps Offset.d.
                if (!textFieldMagnifierNodeImpl28.t && (TextFieldSelectionState.InputType) ((SnapshotMutableStateImpl) textFieldMagnifierNodeImpl28.r.r).getValue()
                        != TextFieldSelectionState.InputType.Touch) {
                    Offset.b.getClass();
                    offset = new Offset(Offset.d);
                } else {
                    offset = new Offset(TextFieldMagnifierKt.a(textFieldMagnifierNodeImpl28.q, textFieldMagnifierNodeImpl28.r, textFieldMagnifierNodeImpl28.s,
                            ((IntSize) ((SnapshotMutableStateImpl) textFieldMagnifierNodeImpl28.u).getValue()).a));
                }
                return offset;
            case 4:
                return new IntOffset(((IntRect) this.target).c());
            case 5:
                TextStringSimpleNode textStringSimpleNode = (TextStringSimpleNode) this.target;
                textStringSimpleNode.y = null;
                SemanticsModifierNodeKt.a(textStringSimpleNode);
                LayoutModifierNodeKt.a(textStringSimpleNode);
                DrawModifierNodeKt.a(textStringSimpleNode);
                return Boolean.TRUE;
            case 6:
                // -49 is ~0x30, so bits 0x10 and 0x20 (the bits of
                // Configuration.UI_MODE_NIGHT_MASK) are cleared and all others are kept; for
                // example, a uiMode of 0x21 gives 0x01.
                return Integer.valueOf(((ThemeResourcesProviderImpl) this.target).context.getResources().getConfiguration().uiMode & (-49));
            case 7:
                TitleButtonView titleButtonView = (TitleButtonView) this.target;
                TitleButtonView.Listener listener = titleButtonView.listener;
                if (listener != null) {
                    // The view's listener must be a MultiCallback whose target is the list item; a
                    // null listener at either level makes the click do nothing.
                    TitleButtonEntityListItem titleButtonEntityListItem = (TitleButtonEntityListItem) ((MultiCallback) listener).target;
                    TitleButtonEntityListItem.Listener listener2 = titleButtonEntityListItem.listener;
                    if (listener2 != null) {
                        listener2.onEntityClick(titleButtonEntityListItem.data.entity);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                Version version = (Version) this.target;
                // Packs the parts as a·2^64 + b·2^32 + c when b and c lie between 0 and 2^32−1;
                // for example, 1.2.3 gives 18446744082299486211.
                return BigInteger.valueOf(version.a).shiftLeft(32).or(BigInteger.valueOf(version.b)).shiftLeft(32).or(BigInteger.valueOf(version.c));
            case 9:
                VideoView videoView = (VideoView) this.target;
                int i = VideoView.stable;
                SharedPreferenceStorage sharedPreferenceStorage = (SharedPreferenceStorage) videoView.getPreferenceStorage();
                // The delegate is read with the storage as owner and the property at index 24,
                // following Kotlin's getValue(thisRef, property) delegate convention.
                return sharedPreferenceStorage.exoplayerDebug.getValue(sharedPreferenceStorage, SharedPreferenceStorage.propertyRefs[24]);
            default:
                WorkContinuationImpl workContinuationImpl = (WorkContinuationImpl) this.target;
                String str = WorkContinuationImpl.i;
                workContinuationImpl.getClass();
                // getClass makes a null target throw NullPointerException before EnqueueRunnable.a
                // runs.
                EnqueueRunnable.a(workContinuationImpl);
                return Unit.INSTANCE;
        }
    }
}
