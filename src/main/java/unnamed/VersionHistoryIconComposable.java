/*
 * Draws one of the two navigation icons of a version history toolbar as a composable lambda. Each
 * branch checks the changed flags and, if the composer says to execute, builds a size modifier of
 * 24. It then loads a drawable, derives a tint from the theme colour and an alpha set by the state
 * flag, and passes all three to Icon with null as the second argument.
 */
package unnamed;

import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.ComposeDefaults;
import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.feature_editor_ui.component.tools.VersionHistoryBottomToolsKt;
import ru.galnelio.feature_editor_ui.mvvm.model.VersionHistoryState;

public final class VersionHistoryIconComposable implements Function2 {
    // 0 draws the previous-version icon, anything else the next-version icon
    public final int kind;
    public final VersionHistoryState state;

    public VersionHistoryIconComposable(VersionHistoryState versionHistoryState, int i) {
        this.kind = i;
        this.state = versionHistoryState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // Alpha used when the matching version is unavailable, while an available version gets
        // 1.0.
        float dimmedAlpha = 0.3F;
        VersionHistoryState versionHistoryState = this.state;
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    TweenSpec tweenSpec = VersionHistoryBottomToolsKt.PopupTweenSpec;
                    // These two values are what shouldExecute decides on. Example: intValue 2
                    // gives changed false and flags 0, while intValue 3 gives changed true and
                    // flags 1.
                    boolean changed = (intValue & 3) != 2;
                    int flags = 1 & intValue;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(changed, flags)) {
                        OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                        // Example: with hasPreviousVersion false, alpha is 0.3, so the icon is
                        // tinted at reduced opacity.
                        float alpha = versionHistoryState.hasPreviousVersion ? 1.0F : dimmedAlpha;
                        Modifier.Companion companion = Modifier.Companion;
                        Dp.Companion dpCompanion = Dp.Companion;
                        Modifier modifier = ComposeJvmAliases.size(companion, 24);
                        // Each branch loads its own fixed drawable id, and the two ids differ, so
                        // swapping them swaps which icon each kind shows.
                        Painter painter = PainterResources_androidKt.painterResource(2131231200, gapComposer, 0);
                        AppTheme.INSTANCE.getClass();
                        // The theme colour scheme is resolved through the current composer each
                        // time the branch executes, then combined with the alpha above by Color.b.
                        long tint = Color.b(AppTheme.resolveColorScheme(gapComposer).q(), alpha);
                        ComposeDefaults.INSTANCE.getClass();
                        // Both branches pass identical trailing ints, 392 and 0, so a change here
                        // should match the other branch.
                        ComposeJvmAliases.Icon(painter, null, modifier, tint, gapComposer, 392, 0);
                    } else {
                        // When shouldExecute returns false, the group is skipped and the earlier
                        // icon output is kept.
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Mirrors case 0 step for step, and only the state flag read and the drawable id
            // differ.
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    TweenSpec tweenSpec = VersionHistoryBottomToolsKt.PopupTweenSpec;
                    boolean changed = (intValue & 3) != 2;
                    int flags = 1 & intValue;
                    GapComposer gapComposer = (GapComposer) composer;
                    if (gapComposer.shouldExecute(changed, flags)) {
                        OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                        // Example: with hasNextVersion true, alpha is 1.0 and the icon keeps the
                        // theme colour's own opacity.
                        float alpha = versionHistoryState.hasNextVersion ? 1.0F : dimmedAlpha;
                        Modifier.Companion companion = Modifier.Companion;
                        Dp.Companion dpCompanion = Dp.Companion;
                        Modifier modifier = ComposeJvmAliases.size(companion, 24);
                        Painter painter = PainterResources_androidKt.painterResource(2131231201, gapComposer, 0);
                        AppTheme.INSTANCE.getClass();
                        long tint = Color.b(AppTheme.resolveColorScheme(gapComposer).q(), alpha);
                        ComposeDefaults.INSTANCE.getClass();
                        ComposeJvmAliases.Icon(painter, null, modifier, tint, gapComposer, 392, 0);
                    } else {
                        gapComposer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
