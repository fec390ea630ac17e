/*
 * Recomposition callback for a topic item. It replays TopicItemKt.TopicItem with the modifier,
 * title, subtitle, selected flag, tint and click handler captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_editor_ui.component.TopicItemKt;

public final class TopicItemContent implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final long tint;
    public final Function1 onClick;

    public TopicItemContent(Modifier modifier, String str, String str2, boolean z, long j, Function1 function1, int i) {
        this.modifier = modifier;
        this.title = str;
        this.subtitle = str2;
        this.selected = z;
        this.tint = j;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int p = RecomposeScopeImplKt.updateChangedFlags(1);
        TopicItemKt.TopicItem(this.modifier, this.title, this.subtitle, this.selected, this.tint, this.onClick, composer, p);
        return Unit.INSTANCE;
    }
}
