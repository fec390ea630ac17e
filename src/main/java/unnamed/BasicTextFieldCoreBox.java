/*
 * Composable body that lays out the core of a basic text field. It builds a modifier chain sized
 * from the line limits and text style and adds a TextFieldCoreModifier carrying the editing,
 * selection, cursor and scroll state captured at construction. It then emits a layout node holding
 * a Box with a TextFieldTextLayoutModifier, and composes selection handles when they apply. The
 * Compose runtime calls invoke with the composer and a changed-flags int; when nothing changed the
 * whole group is skipped. The node and replace-group start and end calls must stay balanced,
 * because the composer tracks them as nested groups.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.foundation.text.contextmenu.modifier.ToolbarRequesterImpl;
import androidx.compose.foundation.text.input.TextFieldDecorator;
import androidx.compose.foundation.text.input.TextFieldLineLimits;
import androidx.compose.foundation.text.input.internal.TextFieldCoreModifier;
import androidx.compose.foundation.text.input.internal.TextFieldTextLayoutModifier;
import androidx.compose.foundation.text.input.internal.TextLayoutState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldCoreBox implements Function2 {
    /**
     * Every field is final and set once in the constructor, so a different configuration needs a
     * new instance.
     */
    public final TextFieldLineLimits lineLimits;
    public final Brush cursorBrush;
    public final boolean enabled;
    public final boolean focused;
    public final Function2 decorator;
    public final TextLayoutState layoutState;
    public final boolean singleLine;
    public final Orientation orientation;
    public final KeyboardOptions keyboardOptions;
    public final TextFieldSelectionState selectionState;
    public final ScrollState scrollState;
    public final TextStyle textStyle;
    public final ToolbarRequesterImpl toolbarRequester;
    public final PlatformSelectionBehaviors selectionBehaviors;
    public final boolean readOnly;
    public final TransformedTextFieldState transformedState;

    public BasicTextFieldCoreBox(TextFieldLineLimits textFieldLineLimits, TextLayoutState textLayoutState, TextStyle textStyle, boolean z, boolean z2, TransformedTextFieldState transformedTextFieldState, TextFieldSelectionState textFieldSelectionState, Brush brush, boolean z3, ScrollState scrollState, Orientation orientation, ToolbarRequesterImpl toolbarRequesterImpl, PlatformSelectionBehaviors platformSelectionBehaviors, boolean z4, Function2 function2, KeyboardOptions keyboardOptions) {
        this.lineLimits = textFieldLineLimits;
        this.layoutState = textLayoutState;
        this.textStyle = textStyle;
        this.enabled = z;
        this.readOnly = z2;
        this.transformedState = transformedTextFieldState;
        this.selectionState = textFieldSelectionState;
        this.cursorBrush = brush;
        this.focused = z3;
        this.scrollState = scrollState;
        this.orientation = orientation;
        this.toolbarRequester = toolbarRequesterImpl;
        this.selectionBehaviors = platformSelectionBehaviors;
        this.singleLine = z4;
        this.decorator = function2;
        this.keyboardOptions = keyboardOptions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int minLines;
        int maxLines;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        TextFieldDecorator textFieldDecorator = BasicTextFieldKt.a;
        // z is false only when the low two bits equal 2, e.g. flags 6 (binary 110) give false
        // while 3 gives true; shouldExecute gets it with bit 0 and decides between running the
        // body and skipping it.
        boolean z = (intValue & 3) != 2;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute(z, intValue & 1)) {
            OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
            TextFieldLineLimits textFieldLineLimits = this.lineLimits;
            // Multi-line limits supply their own minimum and maximum line counts from fields a and
            // b; any other kind of limits falls back to one line for both.
            if (textFieldLineLimits instanceof TextFieldLineLimits.MultiLine) {
                TextFieldLineLimits.MultiLine multiLine = (TextFieldLineLimits.MultiLine) textFieldLineLimits;
                minLines = multiLine.a;
                maxLines = multiLine.b;
            } else {
                maxLines = 1;
                minLines = 1;
            }
            Modifier.Companion modifier = Modifier.Companion;
            TextLayoutState textLayoutState = this.layoutState;
            SnapshotMutableStateImpl snapshotMutableStateImpl = (SnapshotMutableStateImpl) textLayoutState.g;
            // The Dp is read from the layout state's g snapshot state during composition, so a
            // change to that value schedules this body to recompose.
            Modifier modifierH = SizeKt.h(modifier, ((Dp) snapshotMutableStateImpl.getValue()).a, 0.0f, 2);
            Function1 function1 = InspectableValueKt.a;
            // Two composed modifiers are chained: one built from the min and max line counts and
            // the text style, then one built from the text style alone; both share the same
            // inspector function.
            Modifier modifierA = ComposedModifierKt.a(ComposedModifierKt.a(modifierH, function1, new HeightInLinesModifierFactory(minLines, maxLines, this.textStyle)), function1, new androidx.compose.foundation.text.p(0, this.textStyle));
            TransformedTextFieldState transformedTextFieldState = this.transformedState;
            TextFieldSelectionState textFieldSelectionState = this.selectionState;
            // The core modifier gets the same layout, transformed and selection state objects that
            // the inner layout modifier and the handle composables use below, so all of them work
            // on shared state.
            Modifier modifierG = ClipKt.b(modifierA).G(new TextFieldCoreModifier(this.enabled, this.readOnly, textLayoutState, transformedTextFieldState, textFieldSelectionState, this.cursorBrush, this.focused, this.scrollState, this.orientation, this.toolbarRequester, this.selectionBehaviors));
            Alignment.Companion.getClass();
            MeasurePolicy measurePolicyD = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), true);
            int hashCode = Long.hashCode(gapComposer.getCompositeKeyHashCode());
            CompositionLocalMap persistentCompositionLocalMapM = gapComposer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier(gapComposer, modifierG);
            ComposeUiNode.Companion.getClass();
            Function0 function0 = ComposeUiNode.Companion.getConstructor();
            // A new layout node is created only while the composer is inserting; on recomposition
            // the existing node is reused, and the set calls below update only what changed.
            gapComposer.startReusableNode();
            if (gapComposer.getInserting()) {
                gapComposer.createNode(function0);
            } else {
                gapComposer.useNode();
            }
            // Measure policy, composition locals and key hash are applied before the
            // deactivated-node check, and the modifier is applied last.
            ComposeJvmAliases.set(gapComposer, measurePolicyD, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposeJvmAliases.set(gapComposer, persistentCompositionLocalMapM, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposeJvmAliases.set(gapComposer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposeJvmAliases.reconcile(gapComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposeJvmAliases.set(gapComposer, modifierC, ComposeUiNode.Companion.getSetModifier());
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // The inner Box is measured and drawn by the text layout modifier, which is the only
            // place the decorator and keyboard options are used.
            BoxKt.Box(new TextFieldTextLayoutModifier(textLayoutState, transformedTextFieldState, this.textStyle, this.singleLine, this.decorator, this.keyboardOptions), gapComposer, 0);
            // Handles are composed only when the field is focused, enabled and the selection
            // state's l snapshot is true. Reading l here makes a change recompose this branch. The
            // else branch opens an empty group under a different key, so the single
            // endReplaceGroup after the if/else closes one group on either path.
            if (this.focused && this.enabled && (Boolean) ((SnapshotMutableStateImpl) textFieldSelectionState.l).getValue()) {
                gapComposer.startReplaceGroup(-810654004);
                BasicTextFieldKt.f(textFieldSelectionState, gapComposer, 0);
                // This nested group wraps only the second handle call and is closed at once, which
                // leaves the outer group for the shared endReplaceGroup below.
                gapComposer.startReplaceGroup(-810526873);
                BasicTextFieldKt.e(textFieldSelectionState, gapComposer, 0);
                gapComposer.endReplaceGroup();
            } else {
                gapComposer.startReplaceGroup(-837871074);
            }
            gapComposer.endReplaceGroup();
            // Closes the node opened by startReusableNode.
            gapComposer.endNode();
        } else {
            // Skipping leaves the node emitted by the last run unchanged.
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
