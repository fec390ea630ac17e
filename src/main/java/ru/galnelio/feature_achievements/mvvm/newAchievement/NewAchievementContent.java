/*
 * Renders the new-achievement body. Each pass builds a modifier chain from SizeKt.c,
 * BackgroundKt.a with the captured gradient, and InsetsKt.applyInsets. It reads the captured title
 * state and the view model's size, title and description, then passes all of them with four
 * callbacks to NewAchievementScreenKt.NewAchievementContent. The callbacks are function references
 * to onWebviewError, onSetModelSize, onOpenMyAchievementsClicked and onBackClicked. Each is
 * rebuilt only when i(viewModel) is true or T() yields Composer.Companion.b, and is otherwise
 * taken from T().
 */
package ru.galnelio.feature_achievements.mvvm.newAchievement;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.LinearGradient;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.core_common.compose.insets.InsetsKt;

/**
 * Function2 taking a Composer and an Integer flag word; the constructor takes gradient, view model
 * and title state in an order that differs from the field order, and each field is set once.
 */
public final class NewAchievementContent implements Function2 {
        /**
         * Declared as State although a MutableState is passed in; only getValue is called, and its
         * value is cast to String.
         */
        public final State $titleState;
        public final NewAchievementViewModel $viewModel;
        public final LinearGradient $gradient;

        public NewAchievementContent(LinearGradient $gradient, NewAchievementViewModel $receiver, MutableState $titleState) {
            super();
            this.$gradient = $gradient;
            this.$viewModel = $receiver;
            this.$titleState = $titleState;
        }

        @Override
        public final Object invoke(Object composerObject, Object changedObject) {
            Composer composer = (Composer) composerObject;
            int flags = (Integer) changedObject;
            // Only the low two flag bits matter: flags 2 gives false, while 0, 1, 3 or 7 give
            // true.
            boolean shouldCompose = (flags & 3) != 2;
            // Low bit only, so flags 5 gives 1 and flags 4 gives 0; passed to Y alongside
            // shouldCompose.
            int forceFlag = flags & 1;
            GapComposer gapComposer = (GapComposer) composer;
            // Skips the content when the group can be reused unchanged
            if (gapComposer.Y(forceFlag, shouldCompose)) {
                OpaqueKey opaqueKey = ComposerKt.a;
                // The chain is rebuilt on every pass through this branch, each step taking the
                // previous modifier: SizeKt.c with 1.0F, then BackgroundKt.a with the gradient,
                // null and 6, then InsetsKt.applyInsets. The gradient is fixed per instance
                // because the field is final.
                Modifier modifier = SizeKt.c(Modifier.Q, 1.0F);
                Modifier modifier2 = BackgroundKt.a(modifier, this.$gradient, null, 6);
                modifier2 = InsetsKt.applyInsets(modifier2);
                // Title from the captured state; value2 below is a second title read from the view
                // model, and the two go to the callee in different argument positions.
                String value = (String) this.$titleState.getValue();
                NewAchievementViewModel viewModel = this.$viewModel;
                // Size is read from modelDelegate rather than a snapshot state and forwarded as
                // the same Pair.
                Pair size = viewModel.modelDelegate.getSize();
                String value2 = (String) ((SnapshotMutableStateImpl) viewModel.title).getValue();
                // Both casts to SnapshotMutableStateImpl require the view model to expose these
                // fields as that type; any other State implementation would throw
                // ClassCastException.
                AnnotatedString value3 = (AnnotatedString) ((SnapshotMutableStateImpl) viewModel.description).getValue();

                // Callback references are remembered until the view model instance changes
                boolean webviewErrorChanged = gapComposer.i(viewModel);
                Object onWebviewError = gapComposer.T();
                // When i(viewModel) is true or T() returned Composer.Companion.b, a fresh
                // reference is handed to t0 and used; otherwise the stored object is cast and
                // reused.
                if (webviewErrorChanged || onWebviewError == Composer.Companion.b) {
                    // The leading 1 matches the one String parameter in the signature string, and
                    // the reference is later cast to Function1.
                    NewAchievementScreenKt$NewAchievementScreen$3$1$1 reference = new NewAchievementScreenKt$NewAchievementScreen$3$1$1(1,
                            viewModel, NewAchievementViewModel.class, "onWebviewError", "onWebviewError(Ljava/lang/String;)V", 0);
                    gapComposer.t0(reference);
                    onWebviewError = reference;
                }
                Function1 webviewErrorCallback = (Function1) onWebviewError;

                boolean modelSizeChanged = gapComposer.i(viewModel);
                Object onSetModelSize = gapComposer.T();
                // onSetModelSize takes one int, so it also gets a leading 1 and becomes a
                // Function1.
                if (modelSizeChanged || onSetModelSize == Composer.Companion.b) {
                    NewAchievementScreenKt$NewAchievementScreen$3$2$1 reference = new NewAchievementScreenKt$NewAchievementScreen$3$2$1(1,
                            viewModel, NewAchievementViewModel.class, "onSetModelSize", "onSetModelSize(I)V", 0);
                    gapComposer.t0(reference);
                    onSetModelSize = reference;
                }
                Function1 modelSizeCallback = (Function1) onSetModelSize;

                boolean openMyAchievementsChanged = gapComposer.i(viewModel);
                Object onOpenMyAchievementsClicked = gapComposer.T();
                // No-argument targets get a leading 0 and become Function0, here and for
                // onBackClicked.
                if (openMyAchievementsChanged || onOpenMyAchievementsClicked == Composer.Companion.b) {
                    NewAchievementScreenKt$NewAchievementScreen$3$3$1 reference = new NewAchievementScreenKt$NewAchievementScreen$3$3$1(0,
                            viewModel, NewAchievementViewModel.class, "onOpenMyAchievementsClicked",
                            "onOpenMyAchievementsClicked()V", 0);
                    gapComposer.t0(reference);
                    onOpenMyAchievementsClicked = reference;
                }
                Function0 openMyAchievementsCallback = (Function0) onOpenMyAchievementsClicked;

                boolean backChanged = gapComposer.i(viewModel);
                Object onBackClicked = gapComposer.T();
                if (backChanged || onBackClicked == Composer.Companion.b) {
                    NewAchievementScreenKt$NewAchievementScreen$3$4$1 reference = new NewAchievementScreenKt$NewAchievementScreen$3$4$1(0,
                            viewModel, NewAchievementViewModel.class, "onBackClicked", "onBackClicked()V", 0);
                    gapComposer.t0(reference);
                    onBackClicked = reference;
                }
                // Arguments run modifier, captured title, size, view-model title, description, two
                // Function1 callbacks, two Function0 callbacks, the composer and a trailing 0; the
                // order must match the callee.
                NewAchievementScreenKt.NewAchievementContent(modifier2, value, size, value2, value3, webviewErrorCallback,
                        modelSizeCallback, openMyAchievementsCallback, (Function0) onBackClicked, gapComposer, 0);
            } else {
                // Reached when Y returns false; neither the states nor the callbacks are touched
                // on this path.
                gapComposer.b0();
            }
            return Unit.INSTANCE;
        }
    }
