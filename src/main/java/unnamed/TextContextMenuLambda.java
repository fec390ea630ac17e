/*
 * Serves text context menu callbacks as a five-argument function. Kinds 0 and 1 are identical
 * composable bodies: they turn the incoming changed flags into per-parameter bits for the session,
 * data provider and close callback, then either render the default dropdown or skip the group. Any
 * other kind takes a context, a resolved activity, a read-only flag, the text and a selection
 * range, and launches that activity with the selected text as a PROCESS_TEXT request.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class TextContextMenuLambda implements Function5 {
    // 0 and 1 render the dropdown menu, any other value starts a PROCESS_TEXT activity.
    public final int kind;

    public TextContextMenuLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        switch (this.kind) {
            case 0:
                TextContextMenuSession session = (TextContextMenuSession) obj;
                TextContextMenuDataProvider dataProvider = (TextContextMenuDataProvider) obj2;
                Function0 onContextMenuClose = (Function0) obj3;
                Composer composer = (Composer) obj4;
                int intValue = ((Integer) obj5).intValue();
                ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt composableSingletons$DefaultTextContextMenuDropdownProvider_androidKt =
                ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.a;
                int i;
                // If neither bit of mask 6 is set, the session's change state is computed here,
                // adding 4 when changed and 2 when not; bit 8 selects changedInstance instead of
                // changed.
                if ((intValue & 6) == 0) {
                    i = intValue | (((intValue & 8) == 0 ? ((GapComposer) composer).changed(session)
                        : ((GapComposer) composer).changedInstance(session)) ? 4 : 2);
                } else {
                    i = intValue;
                }
                // The data provider uses the next slot the same way: mask 48, 32 for changed, 16
                // for unchanged, and bit 64 to choose the comparison.
                if ((intValue & 48) == 0) {
                    i |= ((intValue & 64) == 0 ? ((GapComposer) composer).changed(dataProvider)
                        : ((GapComposer) composer).changedInstance(dataProvider)) ? 32 : 16;
                }
                // The close callback uses mask 384 with 256 or 128 and is always compared by
                // instance.
                if ((intValue & 384) == 0) {
                    i |= ((GapComposer) composer).changedInstance(onContextMenuClose) ? 256 : 128;
                }
                GapComposer gapComposer = (GapComposer) composer;
                // shouldExecute gets false only if the masked flags equal 1170, meaning all three
                // parameters report unchanged, bit 1024 is set and bit 0 is clear; for example 146
                // & 1171 is 146, so the body still runs.
                if (gapComposer.shouldExecute((i & 1171) != 1170, i & 1)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    // Masking with 1022 clears bit 0 and every bit from 1024 up, so 1171 is passed
                    // on as 146.
                    DefaultTextContextMenuDropdownProvider_androidKt.c(session, dataProvider, onContextMenuClose,
                        gapComposer, i & 1022);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Same as kind 0, including the same dropdown call.
            case 1:
                TextContextMenuSession session2 = (TextContextMenuSession) obj;
                TextContextMenuDataProvider dataProvider2 = (TextContextMenuDataProvider) obj2;
                Function0 onContextMenuClose2 = (Function0) obj3;
                Composer composer2 = (Composer) obj4;
                int intValue2 = ((Integer) obj5).intValue();
                ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt composableSingletons$DefaultTextContextMenuDropdownProvider_androidKt2 =
                ComposableSingletons$DefaultTextContextMenuDropdownProvider_androidKt.a;
                int i2;
                if ((intValue2 & 6) == 0) {
                    i2 = intValue2 | (((intValue2 & 8) == 0 ? ((GapComposer) composer2).changed(session2)
                        : ((GapComposer) composer2).changedInstance(session2)) ? 4 : 2);
                } else {
                    i2 = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i2 |= ((intValue2 & 64) == 0 ? ((GapComposer) composer2).changed(dataProvider2)
                        : ((GapComposer) composer2).changedInstance(dataProvider2)) ? 32 : 16;
                }
                if ((intValue2 & 384) == 0) {
                    i2 |= ((GapComposer) composer2).changedInstance(onContextMenuClose2) ? 256 : 128;
                }
                GapComposer gapComposer2 = (GapComposer) composer2;
                if (gapComposer2.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
                    OpaqueKey opaqueKey2 = (OpaqueKey) ComposerKt.getInvocation();
                    DefaultTextContextMenuDropdownProvider_androidKt.c(session2, dataProvider2, onContextMenuClose2,
                        gapComposer2, i2 & 1022);
                } else {
                    gapComposer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Context context = (Context) obj;
                ResolveInfo resolveInfo = (ResolveInfo) obj2;
                boolean booleanValue = ((Boolean) obj3).booleanValue();
                CharSequence text = (CharSequence) obj4;
                TextRange textRange = (TextRange) obj5;
                // The range is packed in one long; TextRange.g and TextRange.f supply the two ends
                // used for the substring.
                long j = textRange.a;
                CharSequence subSequence = text.subSequence(TextRange.g(j), TextRange.f(j));
                // The boolean argument becomes the read-only extra, telling the receiving activity
                // whether it may return replacement text.
                Intent putExtra = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue);
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                // setClassName targets exactly the resolved activity's package and class, so the
                // request goes straight to it.
                Intent className = putExtra.setClassName(activityInfo.packageName, activityInfo.name);
                // The selected text travels as a String, not the original CharSequence, so any
                // spans are dropped.
                className.putExtra("android.intent.extra.PROCESS_TEXT", subSequence.toString());
                context.startActivity(className);
                return Unit.INSTANCE;
        }
    }
}
