/*
 * Shows a Yandex Music block as an icon-and-text button using the theme's Yandex Music color, a
 * label from a string resource and a play icon. It adds the modifier's change bits to the caller's
 * mask, runs the body only when Y allows, and stores a lambda with the modifier and the caller's
 * mask in the scope for later runs.
 */
package ru.galnelio.feature_post.ui.block;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import ru.galnelio.core_theme.AppTheme;
import ru.galnelio.feature_post.R;
import ru.galnelio.feature_post.ui.component.ButtonKt;

import unnamed.BlockPlaceholderContent;

public abstract class YaMusicBlockKt {
    public static final void YaMusicBlock(final Modifier modifier, Composer $composer, final int $changed) {
        GapComposer $composer2 = (GapComposer) $composer;
        $composer2.k0(-110616534);
        int $dirty = $changed | ($composer2.g(modifier) ? 4 : 2);
        if ($composer2.Y($dirty & 1, ($dirty & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            AppTheme.INSTANCE.getClass();
            // The color comes from the scheme resolved for this composition, so it follows the
            // active theme.
            long color = AppTheme.resolveColorScheme($composer2).yaMusicColor();
            String title = StringResources_androidKt.b($composer2, R.string.block_yandex_music);
            // $dirty & 14 forwards only the modifier's bits, since the modifier is
            // IconTextButton's first parameter; the other arguments are passed as fixed resources.
            ButtonKt.IconTextButton(modifier, color, title, R.drawable.ic_play_ya_music, $composer2, $dirty & 14, 0);
        } else {
            $composer2.b0();
        }
        RecomposeScopeImpl scope = $composer2.w();
        if (scope != null) {
            scope.d = new BlockPlaceholderContent(modifier, $changed, 9);
        }
    }
}
