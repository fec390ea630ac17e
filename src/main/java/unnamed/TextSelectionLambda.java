/*
 * Function1 with two uses, chosen by kind. Kind 0 sets selection-handle semantics on a receiver
 * from an offset provider and the two flags. Any other kind runs a CommentsDao_Impl statement on a
 * SQLite connection, using value as a String and the two flags as arguments.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.CommentsDao_Impl;

public final class TextSelectionLambda
implements Function1 {
    public final int kind;
    public final Object value;
    public final boolean start;
    public final boolean anchorLeft;

    /**
     * The meaning of value and of both booleans depends on kind, and value is cast to a different
     * type in each branch.
     */
    public TextSelectionLambda(Object object, boolean bl, boolean bl2, int n) {
        this.kind = n;
        this.value = object;
        this.start = bl;
        this.anchorLeft = bl2;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                Object object2 = this.value;
                boolean bl = this.anchorLeft;
                SQLiteConnection sQLiteConnection = (SQLiteConnection)object;
                // Returns whatever executeStatement returns, instead of Unit.
                return CommentsDao_Impl.executeStatement((String)object2, this.start, bl, sQLiteConnection);
            }
            // Kind 0 leaves the switch and builds the semantics below.
            case 0: 
        }
        OffsetProvider offsetProvider = (OffsetProvider)this.value;
        SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver)object;
        // The mask clears the sign bit of both 32-bit halves before the comparison, so the marker
        // is matched whatever those bits are. start picks SelectionStart or SelectionEnd, and
        // anchorLeft picks Left or Right.
        long l = offsetProvider.provide();
        // the offset counts as specified unless it is the unspecified marker value
        semanticsPropertyReceiver.set(SelectionHandlesKt.c, new SelectionHandleInfo(this.start ? Handle.SelectionStart : Handle.SelectionEnd, l, this.anchorLeft ? SelectionHandleAnchor.Left : SelectionHandleAnchor.Right, (0x7FFFFFFF7FFFFFFFL & l) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
