/*
 * Acts as a composable content lambda for an animated avatar. Compose calls it with a Composer and
 * an int of changed flags, and the branch is fixed by which constructor built it: one renders from
 * the avatar's image URL and the other hands the whole avatar to the video composable.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.DynamicProvidableCompositionLocal;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_avatar.compose.AnimatedAvatarKt;
import ru.galnelio.feature_avatar.view.Avatar;

public final class AnimatedAvatarLambda implements Function2 {
    // 0 draws the image avatar, anything else the video avatar
    public final int kind;
    public final Avatar.Animated avatar;

    public AnimatedAvatarLambda(Avatar.Animated animated) {
        this.kind = 0;
        this.avatar = animated;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument holds the caller's changed flags, and only the image branch reads
        // them.
        int intValue = ((Number) obj2).intValue();
        int i = this.kind;
        Avatar.Animated animated = this.avatar;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                DynamicProvidableCompositionLocal dynamicProvidableCompositionLocal = AnimatedAvatarKt.LocalPlayWhenReady;
                boolean changed = (intValue & 3) != 2;
                int flags = intValue & 1;
                GapComposer gapComposer = (GapComposer) composer;
                if (gapComposer.shouldExecute(changed, flags)) {
                    OpaqueKey opaqueKey = (OpaqueKey) ComposerKt.getInvocation();
                    AnimatedAvatarKt.UrlAvatarImage(animated.getImageUrl(), gapComposer, 0);
                } else {
                    // When shouldExecute returns false, the group is skipped and its earlier
                    // output stays.
                    gapComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // This branch ignores the incoming flags and always passes updateChangedFlags(1).
                AnimatedAvatarKt.VideoAvatar(animated, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is not stored, so this constructor always selects the video branch.
     */
    public AnimatedAvatarLambda(Avatar.Animated animated, int i) {
        this.kind = 1;
        this.avatar = animated;
    }
}
