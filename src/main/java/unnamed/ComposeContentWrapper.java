/*
 * Runs one captured composable call again on demand. invoke receives the Composer and a
 * changed-flags Integer, and the switch on variant picks which composable to call with the
 * arguments stored at construction. Fields p1 to p4 are untyped slots whose meaning depends on the
 * variant, and each branch casts them back, so a wrapper built with the wrong variant or argument
 * types fails with ClassCastException when invoked, not when built. Most branches rebuild the
 * flags from the captured changedBits with bit 0 set; a few use fixed flag values and pass
 * changedBits as an ordinary argument instead.
 */
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.Typography;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.media3.common.Player;
import androidx.media3.ui.compose.ContentFrameKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_achievements.component.AchievementPreviewKt;
import ru.galnelio.feature_achievements.component.SubsiteAchievementsKt;
import ru.galnelio.feature_achievements.model.AchievementListToolbarState;
import ru.galnelio.feature_achievements.mvvm.achievementList.AchievementListToolbarKt;
import ru.galnelio.feature_donation.mvvm.donationAmount.components.DonationAmountToolbarKt;
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam;
import ru.galnelio.feature_donation.mvvm.donationRegistration.component.DonationRegistrationToolbarKt;
import ru.galnelio.feature_donation.mvvm.donationRegistration.component.DonationToolbarState;
import ru.galnelio.feature_editor_ui.mvvm.EditorScreenKt;

import sh.calvin.reorderable.ReorderableLazyListState;

public final class ComposeContentWrapper implements Function2 {
    /**
     * Selects the branch in invoke; values 0 to 11 each have a case, and every other value, 12
     * included, falls to the default branch.
     */
    public final int variant;
    /**
     * p1 to p4 are shared slots: p1 holds a Modifier in most branches but a ColorScheme in case
     * 11, a LazyItemScope in case 9 and a lambda in case 4.
     */
    public final Object p2;
    public final Object p3;
    public final Object p4;
    public final Object p1;
    /**
     * Flags captured from the original call; most branches OR in 1 before passing them on, while
     * cases 1, 5 and default pass them as a plain argument.
     */
    public final int changedBits;

    /**
     * Fixes variant 1, the achievement preview call, and stores the arguments in p1 to p4 in
     * parameter order.
     */
    public ComposeContentWrapper(Modifier modifier, String order, Integer packageIds, String caption, int i, int changedBits) {
        this.variant = 1;
        this.p1 = modifier;
        this.p2 = order;
        this.p3 = packageIds;
        this.p4 = caption;
        this.changedBits = changedBits;
    }

    /**
     * Fixes variant 12, which reaches the default branch; itemAction goes into p4 and extraAction
     * into p3, the reverse of their parameter order, and the default branch reads them back the
     * same way.
     */
    public ComposeContentWrapper(Modifier modifier, ImmutableList entries, int changedBits, Function1 itemAction, Function0 extraAction, int i) {
        this.variant = 12;
        this.p1 = modifier;
        this.p2 = entries;
        this.changedBits = changedBits;
        this.p4 = itemAction;
        this.p3 = extraAction;
    }

    /**
     * Fixes variant 5; the player goes into p2 and the modifier into p1, matching the casts in
     * case 5.
     */
    public ComposeContentWrapper(Player player, Modifier modifier, int changedBits, ContentScale contentScale, Function2 content, int i) {
        this.variant = 5;
        this.p2 = player;
        this.p1 = modifier;
        this.changedBits = changedBits;
        this.p3 = contentScale;
        this.p4 = content;
    }

    /**
     * Moves the arguments so the Modifier always lands in p1: first becomes p2, second becomes p3
     * and function becomes p4. Callers must pass a variant whose branch expects this layout.
     */
    public ComposeContentWrapper(Object first, Object second, Modifier modifier, Function function, int changedBits, int variant) {
        this.variant = variant;
        this.p2 = first;
        this.p3 = second;
        this.p1 = modifier;
        this.p4 = function;
        this.changedBits = changedBits;
    }

    /**
     * Stores the arguments in the slots exactly as given, so the caller must order them to match
     * the casts in the chosen branch.
     */
    public ComposeContentWrapper(final Object p1, final Object p2, final Object p3, final Object p4, final int changedBits, final int variant) {
        this.variant = variant;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Unboxing here throws NullPointerException if the flags Integer is null.
        int changed = (Integer) o2;

        switch (variant) {
            case 0:
                Modifier modifier0 = (Modifier) p1;
                AchievementListToolbarState listToolbarState = (AchievementListToolbarState) p2;
                Function0 firstAction0 = (Function0) p3;
                Function0 secondAction0 = (Function0) p4;

                // changedBits | 1 sets bit 0 before the remapping, which marks the call as forced
                // so the composable runs its body instead of skipping it; with changedBits 6,
                // updateChangedFlags receives 7.
                AchievementListToolbarKt.AchievementListToolbar(modifier0, listToolbarState, firstAction0, secondAction0, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;

            case 1:
                Modifier modifier1 = (Modifier) p1;
                String order = (String) p2;
                Integer packageIds = (Integer) p3;
                String caption = (String) p4;

                // Unlike the other branches, the flags come from the constant 1, and changedBits
                // is passed after them as a separate argument.
                AchievementPreviewKt.AchievementPreview(
                        modifier1,
                        order,
                        packageIds,
                        caption,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(1),
                        changedBits);

                return Unit.INSTANCE;

            case 2:
                Modifier modifier2 = (Modifier) p1;
                ProvidableCompositionLocal providableCompositionLocal2 = (ProvidableCompositionLocal) p2;
                Function5 contextMenu = (Function5) p3;
                ComposableLambdaImpl content2 = (ComposableLambdaImpl) p4;

                BasicTextContextMenuProviderKt.a(modifier2, providableCompositionLocal2, contextMenu, content2, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;

            case 3:
                TooltipState tooltipState = (TooltipState) p2;
                MutableState state3 = (MutableState) p3;
                Modifier modifier3 = (Modifier) p1;
                ComposableLambdaImpl content3 = (ComposableLambdaImpl) p4;

                // The tooltip state and the mutable state come first and the modifier comes third,
                // unlike the modifier-first order of most branches.
                BasicTooltipKt.c(tooltipState, state3, modifier3, content3, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;

            case 4:
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) p1;

                // Here bit 0 is set after updateChangedFlags, not before, so it is set on the
                // result whatever the remapping produces.
                lambda.g(p2, p3, p4, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits) | 1);
                return Unit.INSTANCE;

            case 5:
                Player player = (Player) p2;
                Modifier modifier5 = (Modifier) p1;
                ContentScale contentScale = (ContentScale) p3;
                Function2 content5 = (Function2) p4;

                // changedBits goes in as the third ordinary argument and the flags come from a
                // fixed constant, so the captured flags do not feed updateChangedFlags in this
                // branch.
                ContentFrameKt.a(
                        player,
                        modifier5,
                        changedBits,
                        contentScale,
                        content5,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(200113));

                return Unit.INSTANCE;

            case 6:
                PopupPositionProvider positionProvider = (PopupPositionProvider) p2;
                Function0 onDismiss = (Function0) p3;
                Modifier modifier6 = (Modifier) p1;
                Function1 menuContent = (Function1) p4;

                ContextMenuUiKt.e(
                        positionProvider,
                        onDismiss,
                        modifier6,
                        menuContent,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));

                return Unit.INSTANCE;

            case 7:
                Modifier modifier7 = (Modifier) p1;
                DonationAmountParam.DoneButton doneButton = (DonationAmountParam.DoneButton) p2;
                Function0 firstAction7 = (Function0) p3;
                Function0 secondAction7 = (Function0) p4;

                DonationAmountToolbarKt.DonationAmountToolbar(modifier7, doneButton, firstAction7, secondAction7, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;

            case 8:
                Modifier modifier8 = (Modifier) p1;
                DonationToolbarState toolbarState = (DonationToolbarState) p2;
                Function0 firstAction8 = (Function0) p3;
                Function0 secondAction8 = (Function0) p4;

                DonationRegistrationToolbarKt.DonationRegistrationToolbar(modifier8, toolbarState, firstAction8, secondAction8, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;

            case 9:
                // The first slot holds the lazy list item scope instead of a Modifier, and the key
                // is a String.
                LazyItemScope lazyItemScope = (LazyItemScope) p1;
                String key = (String) this.p2;
                ReorderableLazyListState composeReorderableState = (ReorderableLazyListState) p3;
                ComposableLambdaImpl content = (ComposableLambdaImpl) p4;

                EditorScreenKt.ReorderableItem(
                        lazyItemScope,
                        key,
                        composeReorderableState,
                        content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));

                return Unit.INSTANCE;

            case 10:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) p3;
                Function1 event = (Function1) p4;

                // p1 and p2 are passed without a cast, so this branch accepts objects of any type
                // in those slots.
                LifecycleEffectKt.a(p1, p2, lifecycleOwner, event, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;

            case 11:
                ColorScheme colorScheme = (ColorScheme) p1;
                Shapes shapes = (Shapes) p2;
                Typography typography = (Typography) p3;
                ComposableLambdaImpl contentC = (ComposableLambdaImpl) p4;

                MaterialThemeKt.b(colorScheme, shapes, typography, contentC, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;

            default:
                Modifier modifier12 = (Modifier) p1;
                ImmutableList entries = (ImmutableList) p2;
                Function1 itemAction = (Function1) p4;
                Function0 extraAction = (Function0) p3;

                // Reached by variant 12 and by any value not listed above; changedBits is passed
                // as an ordinary argument and the flags are fixed at updateChangedFlags(7).
                SubsiteAchievementsKt.AchievementsRow(
                        modifier12,
                        entries,
                        changedBits,
                        itemAction,
                        extraAction,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(7));

                return Unit.INSTANCE;
        }
    }
}
