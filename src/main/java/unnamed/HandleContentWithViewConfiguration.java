/*
 * Composes a text-selection handle under a given ViewConfiguration. When invoked as a Compose
 * (Composer, Int) function, it either skips the group or builds a HandleContent from the stored
 * position, start flag, modifier and offset provider. That HandleContent is wrapped in a
 * composable lambda remembered under key 1260045569 and passed with a value derived from
 * viewConfiguration to CompositionLocalKt.a.
 */
package unnamed;

import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HandleContentWithViewConfiguration implements Function2 {

    public final ViewConfiguration viewConfiguration;

    /**
     * Packed long handed unchanged to HandleContent.
     */
    public final long handlePosition;

    public final boolean isStartHandle;

    public final Modifier modifier;

    public final OffsetProvider offsetProvider;

    /**
     * All five values are stored as given; nothing is computed until invoke.
     */
    public HandleContentWithViewConfiguration(ViewConfiguration viewConfiguration, long handlePosition, boolean isStartHandle, Modifier modifier, OffsetProvider offsetProvider) {
        this.viewConfiguration = viewConfiguration;
        this.handlePosition = handlePosition;
        this.isStartHandle = isStartHandle;
        this.modifier = modifier;
        this.offsetProvider = offsetProvider;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        int i = intValue & 1;
        GapComposer gapComposer = (GapComposer) composer;
        // The group is skipped only when shouldExecute returns false. With changed bits 2 the
        // first argument is false; with 3 it is true.
        if (!gapComposer.shouldExecute((intValue & 3) != 2, i)) {
            gapComposer.skipToGroupEnd();
        } else {
            OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
            // Provides the view configuration to the wrapped content.
            CompositionLocalKt.a(CompositionLocalsKt.s.b(this.viewConfiguration), ComposableLambdaKt.rememberComposableLambda(1260045569, true, new HandleContent(this.handlePosition, this.isStartHandle, this.modifier, this.offsetProvider), gapComposer, 54), gapComposer, 56);
        }
        return Unit.INSTANCE;
    }
}
