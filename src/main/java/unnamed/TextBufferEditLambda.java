/*
 * Runs one of two edit steps on a text field buffer for a platform text input session. Mode 0
 * takes start and end offsets, limits each to the bounds the session returns for the whole text,
 * and passes the range through the session to the buffer. Mode 1 takes lengths before and after
 * the cursor. It builds one range after the selection and one before it, guards each against int
 * overflow, and hands them to an edit helper, the after-range first. Offsets pass through the
 * session's b and c calls.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$textInputSession$1;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;
import androidx.compose.foundation.text.input.internal.PartialGapBuffer;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextBufferEditLambda implements Function1 {
    public final int mode;
    public final int start;
    public final int end;
    public final AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$textInputSession$1 session;

    /**
     * This constructor takes the ints first and selects mode 1. The one below takes the session
     * first and selects mode 0.
     */
    public TextBufferEditLambda(int start, int end, AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$textInputSession$1 session) {
        this.mode = 1;
        this.start = start;
        this.end = end;
        this.session = session;
    }

    public TextBufferEditLambda(AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$textInputSession$1 session, int start, int end) {
        this.mode = 0;
        this.session = session;
        this.start = start;
        this.end = end;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object bufferArg) {
        AndroidTextInputSession_androidKt$platformSpecificTextInputSession$3$3$textInputSession$1 session = this.session;
        int end = this.end;
        int start = this.start;
        TextFieldBuffer textFieldBuffer = (TextFieldBuffer) bufferArg;
        switch (this.mode) {
            case 0: {
                // bounds comes from the session for the range 0 to the buffer length. Its two
                // halves, read with TextRange.g and f, serve as the lower and upper limits below.
                long bounds = session.c(TextRangeKt.a(0, textFieldBuffer.c.length()));
                int rangeMin = TextRange.g(bounds);
                int coercedStart = TextRange.f(bounds);
                // start is raised to rangeMin, and then coercedStart takes the smaller of start
                // and the upper half. For example, with halves 0 and 10, start -3 becomes 0 and
                // start 15 becomes 10.
                if (start < rangeMin) {
                    start = rangeMin;
                }
                if (start <= coercedStart) {
                    coercedStart = start;
                }
                int endMin = TextRange.g(bounds);
                int endMax = TextRange.f(bounds);
                // end is limited the same way. For example, with halves 0 and 10, end 12 becomes
                // 10 and end -2 becomes 0.
                if (end < endMin) {
                    end = endMin;
                }
                // The limited range goes through session.b before the buffer's f call receives it.
                textFieldBuffer.f(session.b(TextRangeKt.a(coercedStart, end <= endMax ? end : endMax)));
                return Unit.INSTANCE;
            }
            default: {
                // In this mode start and end hold the lengths before and after the cursor
                if (start < 0 || end < 0) {
                    InlineClassHelperKt.a("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + start + " and " + end + " respectively.");
                }
                // The selection and text are read once, before any edit, so both ranges below
                // start from the same selection.
                long selection = textFieldBuffer.e;
                PartialGapBuffer text = textFieldBuffer.c;
                long mappedSelection = session.c(selection);
                TextRange.Companion companion = TextRange.b;
                // mappedSelection packs two ints into one long. The low 32 bits give selectionEnd
                // here, and the high 32 bits give selectionStart below.
                int selectionEnd = (int) (mappedSelection & 4294967295L);
                // The test on the next line is negative only when end and selectionEnd share a
                // sign that afterEnd lacks, which means the addition wrapped. For example,
                // selectionEnd 5, end 3 and text length 6 give afterEnd 8 and a range of 5 to 6.
                int afterEnd = selectionEnd + end;
                // On int overflow the range is clamped to the text length
                long afterRange = session.b(TextRangeKt.a(selectionEnd, Math.min(((end ^ afterEnd) & (selectionEnd ^ afterEnd)) < 0 ? text.length() : afterEnd, text.length())));
                // The after-cursor range is handed over before the before-cursor range is built.
                ImeEditCommand_androidKt.a(textFieldBuffer, TextRange.g(afterRange), TextRange.f(afterRange));
                int selectionStart = (int) (mappedSelection >> 32);
                // The test below is negative only when start and selectionStart differ in sign and
                // beforeStart's sign differs from selectionStart, which means the subtraction
                // wrapped, and the wrapped value is reset to 0. Math.max then lifts any negative
                // start to 0. For example, selectionStart 4 with start 10 gives -6, so the range
                // is 0 to 4.
                int beforeStart = selectionStart - start;
                long beforeRange = session.b(TextRangeKt.a(Math.max(0, ((start ^ selectionStart) & (selectionStart ^ beforeStart)) < 0 ? 0 : beforeStart), selectionStart));
                ImeEditCommand_androidKt.a(textFieldBuffer, TextRange.g(beforeRange), TextRange.f(beforeRange));
                return Unit.INSTANCE;
            }
        }
    }
}
