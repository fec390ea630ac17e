/*
 * Composable body with two modes chosen by mode. Mode 0 wraps ComposeTheme around a remembered
 * copy of itself built with mode 1. Mode 1 draws SubsiteAchievementsKt.AchievementsRow at full
 * width from the captured achievements, position and view. Both modes skip their work when
 * shouldExecute says there is nothing to run. The row's two callbacks are kept in the
 * composition's remembered slots and rebuilt only when the view instance changes, so the row keeps
 * getting the same callback objects.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.core_theme.ThemeKt;
import ru.galnelio.feature_achievements.component.SubsiteAchievementsKt;
import ru.galnelio.feature_achievements.view.SubsiteAchievementsView;

public final class AchievementsContentLambda implements Function2 {
    /**
     * 0 selects the themed wrapper in invoke; any other value selects the row itself.
     */
    public final int mode;
    public final ArrayList achievements;
    public final int position;
    public final SubsiteAchievementsView view;

    public AchievementsContentLambda(ArrayList arrayList, int i, SubsiteAchievementsView subsiteAchievementsView, int i2) {
        this.mode = i2;
        this.achievements = arrayList;
        this.position = i;
        this.view = subsiteAchievementsView;
    }

    private final Object invoke$lambda$4(Composer composer, int i) {
        int style = SubsiteAchievementsView.DEFAULT_STYLE;
        GapComposer gapComposer = (GapComposer) composer;
        // With i = 2 the low two bits equal 2, so the first argument is false. When shouldExecute
        // returns false, the whole group is passed over with skipToGroupEnd and the row is not
        // emitted again.
        if (gapComposer.shouldExecute((i & 3) != 2, i & 1)) {
            OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            ImmutableList immutableList = new ImmutableList(this.achievements);
            boolean changed = gapComposer.changedInstance(this.view);
            Object remembered = gapComposer.rememberedValue();
            Composer.Companion.getClass();
            SubsiteAchievementsView subsiteAchievementsView = this.view;
            // The handler is rebuilt only when changed is true or the stored slot equals
            // Composer.Companion.getEmpty(). Otherwise the stored instance is reused, so callbacks keep
            // their identity across runs.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new EventHandler(12, subsiteAchievementsView);
                gapComposer.updateRememberedValue(remembered);
            }
            Function1 function1 = (Function1) remembered;
            SubsiteAchievementsView subsiteAchievementsView2 = this.view;
            // Each rememberedValue call reads the next slot in order, so this second remember
            // block must stay after the first. Swapping them would hand each callback the object
            // stored for the other.
            boolean changed2 = gapComposer.changedInstance(subsiteAchievementsView2);
            Object remembered2 = gapComposer.rememberedValue();
            if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                remembered2 = new ActionDispatcher(28, subsiteAchievementsView2);
                gapComposer.updateRememberedValue(remembered2);
            }
            SubsiteAchievementsKt.AchievementsRow(modifier, immutableList, this.position, function1, (Function0) remembered2, gapComposer, 6);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Object invoke$lambda$7$lambda$6(Composer composer, int i) {
        int style = SubsiteAchievementsView.DEFAULT_STYLE;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.shouldExecute((i & 3) != 2, i & 1)) {
            OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
            // The key -7014527 lets rememberComposableLambda return the same lambda object across
            // recompositions of this group. The inner instance is built with mode 1, so it runs
            // the row branch and never this wrapper again.
            ThemeKt.ComposeTheme(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-7014527, true, new AchievementsContentLambda(this.achievements, this.position, this.view, 1), gapComposer, 54), gapComposer, 48, 1);
        } else {
            gapComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 is special-cased; every other mode renders the row, including 1 as built by the
        // themed wrapper.
        switch (this.mode) {
            case 0:
                return invoke$lambda$7$lambda$6((Composer) obj, ((Number) obj2).intValue());
            default:
                return invoke$lambda$4((Composer) obj, ((Number) obj2).intValue());
        }
    }
}
