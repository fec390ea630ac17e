/*
 * Restart lambda for SimpleDialogKt.SimpleDialog: it captures the header and footer slots, the
 * content lambda, the dismiss callback and three paddings from one call and runs that call again
 * with the Composer it is handed. The second invoke argument is only null-checked.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.galnelio.core_common.compose.dialog.SimpleDialogKt;

public final class SimpleDialogContent implements Function2 {
    public final Function3 header;
    public final Function3 footer;
    public final ComposableLambdaImpl content;
    public final Function0 onDismissRequest;
    public final PaddingValues outerPadding;
    public final PaddingValues contentPadding;
    public final PaddingValues buttonsPadding;
    /**
     * Changed flags from the first call; bit 0 is forced on each time invoke runs.
     */
    public final int changed;
    /**
     * Defaults mask kept as is, so parameters left at their defaults stay that way on restart.
     */
    public final int defaults;

    public SimpleDialogContent(Function3 header, Function3 footer, ComposableLambdaImpl content, Function0 onDismissRequest, PaddingValues outerPadding, PaddingValues contentPadding, PaddingValues buttonsPadding, int changed, int defaults) {
        this.header = header;
        this.footer = footer;
        this.content = content;
        this.onDismissRequest = onDismissRequest;
        this.outerPadding = outerPadding;
        this.contentPadding = contentPadding;
        this.buttonsPadding = buttonsPadding;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments go back in positional order; swapping the three PaddingValues would still
        // compile but would apply each padding to the wrong area.
        SimpleDialogKt.SimpleDialog(this.header, this.footer, this.content, this.onDismissRequest, this.outerPadding, this.contentPadding, this.buttonsPadding, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
