/*
 * Builds the cached drawing for a text selection handle. From the cache draw scope it creates a
 * handle image, tints it with the stored color through a color filter, and wraps it with the
 * visibility provider and side flag into the content the scope's b caches.
 */
package unnamed;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.ColorFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionHandleDrawCacheBuilder implements Function1 {
    public final long color;
    public final Function0 visibleProvider;
    public final boolean isLeft;

    public SelectionHandleDrawCacheBuilder(long color, Function0 visibleProvider, boolean isLeft) {
        this.color = color;
        this.visibleProvider = visibleProvider;
        this.isLeft = isLeft;
    }

    public final Object invoke(Object obj) {
        CacheDrawScope cacheDrawScope = (CacheDrawScope) obj;
        // The high 32 bits of the long from a.k() are read as a float and halved to size the
        // handle image; for example, the bits of 48.0f give 24.0f.
        return cacheDrawScope.b(new SelectionHandleDrawContent(this.visibleProvider, this.isLeft, AndroidSelectionHandles_androidKt.createHandleImage(cacheDrawScope, Float.intBitsToFloat((int) (cacheDrawScope.a.k() >> 32)) / 2.0f), ColorFilter.Companion.a(ColorFilter.b, this.color), 0));
    }
}
