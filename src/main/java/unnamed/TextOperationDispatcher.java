/*
 * Function1 that, depending on mode, either runs an Entry, Notifications or Subsite DAO helper
 * with two ints on a SQLiteConnection, or edits a TextFieldBuffer. Mode 2 measures a number of
 * code points before and after the range packed in the buffer's e field, and passes each measured
 * char range to ImeEditCommand_androidKt.a. Mode 3 bounds both ints against the buffer length and
 * calls the buffer's d with the smaller one first.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.foundation.text.input.internal.PartialGapBuffer;
import androidx.compose.ui.text.TextRange;
import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import ru.galnelio.osnova.db.dao.EntryDao_Impl;
import ru.galnelio.osnova.db.dao.NotificationsDao_Impl;
import ru.galnelio.osnova.db.dao.SubsiteDao_Impl;

public final class TextOperationDispatcher implements Function1 {
    public final int mode;
    public final int firstValue;
    public final int secondValue;

    /**
     * The third constructor argument selects the mode. The first two are interpreted by the chosen
     * branch as a pair of counts, offsets or query arguments.
     */
    public TextOperationDispatcher(int i, int i2, int i3) {
        this.mode = i3;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            // Modes 0, 1, 4 and 5 pass both ints and the connection straight to a DAO helper and
            // return its result.
            case 0:
                return EntryDao_Impl.runEntryStatement(this.firstValue, this.secondValue, (SQLiteConnection) obj);
            case 1:
                return EntryDao_Impl.runEntryQuery(this.firstValue, this.secondValue, (SQLiteConnection) obj);
            case 2:
                TextFieldBuffer textFieldBuffer = (TextFieldBuffer) obj;
                int i = this.firstValue;
                int i2 = this.secondValue;
                // A negative count is reported through InlineClassHelperKt.a. If execution
                // continues, the matching loop below runs zero times.
                if (i < 0 || i2 < 0) {
                    InlineClassHelperKt.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + i + " and " + i2 + " respectively.");
                }
                // a surrogate pair counts as one code point but removes two chars
                int beforeChars = 0;
                // The high 32 bits of e are read as the start offset. Worked example with text a,
                // high surrogate, low surrogate and start 3, counting two code points: the first
                // pass sees that the chars at 1 and 2 form a pair and moves to 2. The second pass
                // has next equal to 3, which is not below start, so it stops at 3.
                for (int k = 0; k < i; k++) {
                    int next = beforeChars + 1;
                    long j = textFieldBuffer.e;
                    PartialGapBuffer partialGapBuffer = textFieldBuffer.c;
                    TextRange.Companion companion = TextRange.b;
                    int start = (int) (j >> 32);
                    // This bound keeps the count from reaching before offset 0.
                    if (start <= next) {
                        beforeChars = start;
                        break;
                    }
                    // The pair is checked only at the two chars just before the current position,
                    // so an unpaired surrogate counts as one char.
                    char charAt = partialGapBuffer.charAt(start - next - 1);
                    char charAt2 = partialGapBuffer.charAt(((int) (textFieldBuffer.e >> 32)) - next);
                    if (Character.isHighSurrogate(charAt) && Character.isLowSurrogate(charAt2)) {
                        beforeChars += 2;
                    } else {
                        beforeChars = next;
                    }
                }
                // The low 32 bits of e are read as the end offset, and the same walk runs forward
                // toward the buffer length.
                int afterChars = 0;
                for (int k = 0; k < i2; k++) {
                    int next = afterChars + 1;
                    long j2 = textFieldBuffer.e;
                    PartialGapBuffer partialGapBuffer2 = textFieldBuffer.c;
                    TextRange.Companion companion2 = TextRange.b;
                    // Near the end of the buffer, the count is cut to the chars that remain. For
                    // example, with length 10 and end 8, the count is cut to 2.
                    if (((int) (j2 & 4294967295L)) + next >= partialGapBuffer2.length()) {
                        afterChars = partialGapBuffer2.length() - ((int) (textFieldBuffer.e & 4294967295L));
                        break;
                    }
                    char charAt3 = partialGapBuffer2.charAt(((int) (textFieldBuffer.e & 4294967295L)) + next - 1);
                    char charAt4 = partialGapBuffer2.charAt(((int) (4294967295L & textFieldBuffer.e)) + next);
                    if (Character.isHighSurrogate(charAt3) && Character.isLowSurrogate(charAt4)) {
                        afterChars += 2;
                    } else {
                        afterChars = next;
                    }
                }
                long j3 = textFieldBuffer.e;
                TextRange.Companion companion3 = TextRange.b;
                int i9 = (int) (j3 & 4294967295L);
                // The range after the end is passed first. Because it lies after the start range,
                // its offsets cannot shift those of the earlier range.
                ImeEditCommand_androidKt.a(textFieldBuffer, i9, afterChars + i9);
                // The start is read from e again rather than reused, because the previous call may
                // have updated e.
                int selectionStart = (int) (textFieldBuffer.e >> 32);
                ImeEditCommand_androidKt.a(textFieldBuffer, selectionStart - beforeChars, selectionStart);
                return Unit.INSTANCE;

            // Mode 3 calls the buffer's e with null first, but only if the buffer's f is non-null.
            case 3:
                TextFieldBuffer textFieldBuffer2 = (TextFieldBuffer) obj;
                TextRange textRange = textFieldBuffer2.f;
                PartialGapBuffer partialGapBuffer3 = textFieldBuffer2.c;
                if (textRange != null) {
                    textFieldBuffer2.e(null);
                }
                // Both values go through RangesKt.c with 0 and the current buffer length, so
                // offsets past either end are brought into that span before use.
                int c2 = RangesKt.c(this.firstValue, 0, partialGapBuffer3.length());
                int c3 = RangesKt.c(this.secondValue, 0, partialGapBuffer3.length());
                // Equal results skip d entirely. Otherwise, the smaller value is passed first, so
                // firstValue may be greater than secondValue.
                if (c2 != c3) {
                    if (c2 < c3) {
                        textFieldBuffer2.d(c2, c3, null);
                    } else {
                        textFieldBuffer2.d(c3, c2, null);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                return NotificationsDao_Impl.runNotificationsStatement(this.firstValue, this.secondValue, (SQLiteConnection) obj);
            case 5:
                return SubsiteDao_Impl.runSubsiteStatement(this.firstValue, this.secondValue, (SQLiteConnection) obj);
            // Mode 6, or any other value not handled above, runs the Subsite query helper.
            default:
                return SubsiteDao_Impl.runSubsiteQuery(this.firstValue, this.secondValue, (SQLiteConnection) obj);
        }
    }
}
