/*
 * One Function1 with three separate uses, picked by selector. 0 and 1 run a range query on
 * BookmarksDao_Impl or SubsiteDao_Impl, with the stored string, start, end and the given
 * SQLiteConnection. Any other value treats the argument as a ParagraphInfo and maps start and end
 * through its d. It then asks the paragraph's layout for the selection path between those offsets
 * and moves the path along y by the ParagraphInfo's f via AndroidPath.i. Finally it hands the
 * result, with the payload AndroidPath, to Path.b.
 */
package unnamed;

import android.graphics.Path;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.text.internal.InlineClassHelperKt;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.galnelio.osnova.db.dao.BookmarksDao_Impl;
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl;

public final class TextSelectionPathFunction implements Function1 {

    public final int selector;
    public final Object payload;
    public final int start;
    public final int end;

    public TextSelectionPathFunction(final Object o, final int start, final int end, final int selector) {
        this.selector = selector;
        this.payload = o;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(final Object o) {
        final int selector = this.selector;
        final int end = this.end;
        final int start = this.start;
        final Object payload = this.payload;
        switch (selector) {
            default: {
                final AndroidPath targetPath = (AndroidPath)payload;
                final ParagraphInfo paragraphInfo = (ParagraphInfo)o;
                final AndroidParagraph paragraph = paragraphInfo.a;
                final int localStart = paragraphInfo.d(start);
                final int localEnd = paragraphInfo.d(end);
                final CharSequence text = paragraph.e;
                // A range fails this check when start is negative, start exceeds end, or end
                // passes the text length. For text of length 10, (3, 10) passes, while (3, 11) or
                // (5, 4) builds the message and hands it to InlineClassHelperKt.a.
                if (localStart < 0 || localStart > localEnd || localEnd > text.length()) {
                    final StringBuilder sb = new StringBuilder();
                    sb.append("start(");
                    sb.append(localStart);
                    sb.append(") or end(");
                    sb.append(localEnd);
                    sb.append(") is out of range [0..");
                    sb.append(text.length());
                    sb.append("], or start > end!");
                    InlineClassHelperKt.a(sb.toString());
                }
                final Path path = new Path();
                final TextLayout textLayout = paragraph.d;
                textLayout.f.getSelectionPath(localStart, localEnd, path);
                final int verticalShift = textLayout.h;
                // Shifts the path down by textLayout.h only when the shift is non-zero and the
                // path has something to move; an empty path or a zero shift is left as is.
                if (verticalShift != 0 && !path.isEmpty()) {
                    path.offset(0.0f, verticalShift);
                }
                final AndroidPath androidPath = new AndroidPath(path);
                final float yOffset = paragraphInfo.f;
                // packs Offset(0, yOffset) into a long: x in the high bits, y in the low bits
                final long n = (long)Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(yOffset) & 0xFFFFFFFFL;
                final Offset.Companion companion = Offset.Companion;
                androidPath.i(n);
                androidx.compose.ui.graphics.Path.b(targetPath, androidPath);
                return Unit.INSTANCE;
            }
            case 1: {
                // This branch needs a String payload and an SQLiteConnection argument, or the
                // casts throw.
                return SubsiteDao_Impl.runRangeOnConnection((String)payload, start, end, (SQLiteConnection)o);
            }
            case 0: {
                return BookmarksDao_Impl.runRangeOnConnection((String)payload, start, end, (SQLiteConnection)o);
            }
        }
    }
}
