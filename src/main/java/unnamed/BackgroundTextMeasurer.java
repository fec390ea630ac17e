/*
 * Runnable that builds MultiParagraphIntrinsics for the captured text, style, placeholders,
 * density and font resolver and calls c() on it. The work runs inside a trace section named
 * BackgroundTextMeasurement and inside a mutable snapshot from Snapshot.Companion.g. The six
 * fields are set at construction and only read in run, so running an instance again repeats the
 * same work. The intrinsics object is discarded after c() returns.
 */
package unnamed;

import android.os.Trace;

import androidx.compose.foundation.text.BasicText_androidKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

import kotlin.collections.EmptyList;

public final class BackgroundTextMeasurer implements Runnable {
    public final TextStyle textStyle;
    public final LayoutDirection layoutDirection;
    public final List placeholders;
    public final AnnotatedString text;
    public final Density density;
    public final FontFamily.Resolver fontFamilyResolver;

    public BackgroundTextMeasurer(final TextStyle textStyle, final LayoutDirection layoutDirection, final List placeholders, final AnnotatedString text, final Density density, final FontFamily.Resolver fontFamilyResolver) {
        this.textStyle = textStyle;
        this.layoutDirection = layoutDirection;
        this.placeholders = placeholders;
        this.text = text;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
    }

    @Override
    public final void run() {
        final StaticProvidableCompositionLocal textLocal = BasicText_androidKt.a;
        // endSection sits in the outer finally, so the trace section is closed whether or not
        // measuring throws.
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            // Measures the text's intrinsics inside a nested mutable snapshot, then applies it
            final MutableSnapshot snapshot = Snapshot.Companion.g(null, null);
            try {
                // The snapshot returned by j() is handed back to Snapshot.q in the finally below,
                // which runs before either the success path or the catch calls methods on
                // snapshot.
                final Snapshot previous = snapshot.j();
                try {
                    final TextStyle style = TextStyleKt.a(textStyle, layoutDirection);
                    // A null placeholder list is replaced by Kotlin's EmptyList, so the intrinsics
                    // constructor always gets a list.
                    final List list = placeholders == null ? EmptyList.a : placeholders;
                    new MultiParagraphIntrinsics(text, style, list, density, fontFamilyResolver).c();
                } finally {
                    Snapshot.q(previous);
                }
            } catch (final Throwable t) {
                // On failure c() is still called on the snapshot and the same throwable is
                // rethrown; w().a() is skipped.
                snapshot.c();
                throw t;
            }
            snapshot.w().a();
            snapshot.c();
        } finally {
            Trace.endSection();
        }
    }
}
