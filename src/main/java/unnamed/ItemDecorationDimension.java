/*
 * Supplies a float size for an ItemDecoration: kind 0 reads the news_block_bottom_space dimension
 * from the decoration context's resources, and any other kind converts 1 dp to pixels.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.galnelio.core_utils.view.ktx.DpKt;
import ru.galnelio.osnova.adapter.ItemDecoration;

public final class ItemDecorationDimension implements Function0 {
    public final int kind;
    public final ItemDecoration decoration;

    public ItemDecorationDimension(ItemDecoration decoration, int kind) {
        this.kind = kind;
        this.decoration = decoration;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Each call reads the resource again; the result is boxed as a Float because
                // Function0 returns Object.
                return Float.valueOf(this.decoration.context.getResources().getDimension(R.dimen.news_block_bottom_space));
            default:
                return Float.valueOf(DpKt.dpToPx(1.0f, this.decoration.context));
        }
    }
}
