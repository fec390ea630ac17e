/*
 * Runs a process-text menu item for a text context menu and then closes the menu session. The
 * context, resolved intent target, read-only flag, text and packed selection are captured when the
 * item is built and passed to the handler stored in ProcessTextApi23Impl.c.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.ProcessTextApi23Impl;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.ui.text.TextRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextContextMenuAction implements Function1 {
    public final Context context;
    public final ResolveInfo resolveInfo;
    public final boolean readOnly;
    public final CharSequence text;
    public final long selection;

    public TextContextMenuAction(Context context, ResolveInfo resolveInfo, boolean readOnly, CharSequence charSequence, long selection) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.readOnly = readOnly;
        this.text = charSequence;
        this.selection = selection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object session) {
        // The handler must be a TextContextMenuLambda, or the cast throws, and the selection is
        // unpacked into a TextRange. The session is closed only after the handler returns, so if
        // the handler throws, the session stays open.
        ProcessTextApi23Impl.a.getClass();
        ((TextContextMenuLambda) ProcessTextApi23Impl.c).invoke(this.context, this.resolveInfo, Boolean.valueOf(this.readOnly), this.text, new TextRange(this.selection));
        ((TextContextMenuSession) session).close();
        return Unit.INSTANCE;
    }
}
