/*
 * Builds the banned content screen body as a Compose function of the composer and the changed
 * flags. On each run it reads the title and formatted text from the view model's state holders,
 * together with the captured content state, and passes them to BannedContentBody with a back
 * callback. The callback is kept in the composer's slot and rebuilt only when the view model is
 * reported invalid or the slot is empty.
 */
package ru.galnelio.feature_notifications.bans;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.galnelio.feature_notifications.bans.model.BannedContentState;

/* Composable content of the banned content screen. */
public final class BannedContentScreenContent implements Function2 {
    public final State $contentState;
    public final BannedContentViewModel $viewModel;

    public BannedContentScreenContent(BannedContentViewModel bannedContentViewModel, MutableState state) {
        this.$viewModel = bannedContentViewModel;
        this.$contentState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int $changed = (Integer) changedArg;
        // Compose is skipped only when the low two bits are exactly 2. For example, $changed = 6
        // gives 6 & 3 = 2, so shouldCompose is false.
        boolean shouldCompose = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        if (gapComposer.Y(forceFlag, shouldCompose)) {
            OpaqueKey traceKey = ComposerKt.a;
            BannedContentViewModel bannedContentViewModel = this.$viewModel;
            String title = (String) ((SnapshotMutableStateImpl) bannedContentViewModel.getTitleState()).getValue();
            final AnnotatedString text = (AnnotatedString) ((SnapshotMutableStateImpl) bannedContentViewModel.getFormattedTextState()).getValue();
            BannedContentState contentState = (BannedContentState) this.$contentState.getValue();
            boolean invalid = gapComposer.i(bannedContentViewModel);
            Object definedValue = gapComposer.T();
            // A new onBackClicked reference is made when i reports the view model as changed or T
            // returns the Composer.Companion.b sentinel. Otherwise the stored reference is reused
            // across recompositions.
            if (invalid || definedValue == Composer.Companion.b) {
                BannedContentScreenKt$BannedContentScreen$3$1$1 onBackClicked = new BannedContentScreenKt$BannedContentScreen$3$1$1(0,
                        bannedContentViewModel, BannedContentViewModel.class, "onBackClicked", "onBackClicked()V", 0);
                // Stores the new callback with t0 so that later passes can read it back through T.
                gapComposer.t0(onBackClicked);
                definedValue = onBackClicked;
            }
            // The slot value is cast through KFunction to Function0, so it must hold the
            // onBackClicked reference built above.
            BannedContentScreenKt.BannedContentBody(title, text, contentState, (Function0) ((KFunction) definedValue), gapComposer, 0);
        } else {
            // Taken when Y declines to compose. b0 then stands in for this group's content.
            gapComposer.b0();
        }
        return Unit.a;
    }
}
