/*
 * Renders the achievement viewer body. Each pass reads the captured URL state and the view model's
 * size, title, description, ownership flag and loading flag, then hands them with four view model
 * callbacks to AchievementViewerScreenKt.AchievementViewerContent. The composer and an Integer of
 * change flags arrive untyped and are cast on entry. The callbacks are function references to
 * onWebviewError, onSetModelSize, onShareClicked and onBackClicked. Each is rebuilt only when
 * i(viewModel) is true or T() yields Composer.Companion.b; otherwise the object from T() is
 * reused.
 */
package ru.galnelio.feature_achievements.mvvm.achievementViewer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Function2 whose invoke takes a Composer and an Integer flag word and returns Unit.INSTANCE on
 * both paths; both fields are set once by the constructor.
 */
public final class AchievementViewerContent implements Function2 {
        public final AchievementViewerViewModel $viewModel;
        /**
         * Typed as read-only State although the constructor receives a MutableState; invoke only
         * calls getValue on it and casts the result to String.
         */
        public final State $urlState;

        public AchievementViewerContent(AchievementViewerViewModel $receiver, MutableState $urlState) {
            super();
            this.$viewModel = $receiver;
            this.$urlState = $urlState;
        }

        @Override
        public final Object invoke(Object composerObject, Object changedObject) {
            Composer composer = (Composer) composerObject;
            int flags = (Integer) changedObject;
            // Only the low two bits count, and the result is false only when they equal 2: flags 2
            // or 6 give false, while 0, 1 and 3 give true.
            boolean shouldCompose = (flags & 3) != 2;
            // Low bit alone, so flags 3 gives 1 and flags 2 gives 0; it is passed to Y together
            // with shouldCompose.
            int forceFlag = flags & 1;
            GapComposer gapComposer = (GapComposer) composer;
            // Skips the content when the group can be reused unchanged
            if (gapComposer.Y(forceFlag, shouldCompose)) {
                OpaqueKey opaqueKey = ComposerKt.a;
                String str = (String) this.$urlState.getValue();
                AchievementViewerViewModel viewModel = this.$viewModel;
                // Size comes from modelDelegate rather than a snapshot state and is forwarded as
                // the same Pair.
                Pair size = viewModel.modelDelegate.getSize();
                // Each of these view model fields is cast to SnapshotMutableStateImpl before
                // reading, so another State type would throw ClassCastException; the Boolean reads
                // unbox, and a null stored there would throw NullPointerException.
                String value = (String) ((SnapshotMutableStateImpl) viewModel.title).getValue();
                AnnotatedString value2 = (AnnotatedString) ((SnapshotMutableStateImpl) viewModel.description).getValue();
                boolean value3 = (Boolean) ((SnapshotMutableStateImpl) viewModel.isOwnAchievement).getValue();
                // Share is enabled while no share is loading.
                boolean value4 = !(Boolean) ((SnapshotMutableStateImpl) viewModel.isLoading).getValue();

                // Callback references are remembered until the view model instance changes
                boolean webviewErrorChanged = gapComposer.i(viewModel);
                Object onWebviewError = gapComposer.T();
                // A new reference is created when i(viewModel) returned true or T() returned
                // Composer.Companion.b; it goes to t0 and is used directly, otherwise the object
                // from T() is kept.
                if (webviewErrorChanged || onWebviewError == Composer.Companion.b) {
                    // The leading 1 matches the single String parameter in the signature string,
                    // which is why the result is used as a Function1.
                    AchievementViewerScreenKt$AchievementViewerScreen$3$1$1 reference = new AchievementViewerScreenKt$AchievementViewerScreen$3$1$1(1,
                            viewModel, AchievementViewerViewModel.class, "onWebviewError", "onWebviewError(Ljava/lang/String;)V",
                            0);
                    gapComposer.t0(reference);
                    onWebviewError = reference;
                }
                // The cast relies on T() returning the reference stored on an earlier pass; any
                // other object would throw ClassCastException.
                Function1 webviewErrorCallback = (Function1) onWebviewError;

                boolean modelSizeChanged = gapComposer.i(viewModel);
                Object onSetModelSize = gapComposer.T();
                if (modelSizeChanged || onSetModelSize == Composer.Companion.b) {
                    // onSetModelSize takes one int, so it also gets a leading 1 and becomes a
                    // Function1.
                    AchievementViewerScreenKt$AchievementViewerScreen$3$2$1 reference = new AchievementViewerScreenKt$AchievementViewerScreen$3$2$1(1,
                            viewModel, AchievementViewerViewModel.class, "onSetModelSize", "onSetModelSize(I)V", 0);
                    gapComposer.t0(reference);
                    onSetModelSize = reference;
                }
                Function1 modelSizeCallback = (Function1) onSetModelSize;

                boolean shareChanged = gapComposer.i(viewModel);
                Object onShareClicked = gapComposer.T();
                if (shareChanged || onShareClicked == Composer.Companion.b) {
                    // No-argument targets get a leading 0 and are cast to Function0, as
                    // onBackClicked is below.
                    AchievementViewerScreenKt$AchievementViewerScreen$3$3$1 reference = new AchievementViewerScreenKt$AchievementViewerScreen$3$3$1(0,
                            viewModel, AchievementViewerViewModel.class, "onShareClicked", "onShareClicked()V", 0);
                    gapComposer.t0(reference);
                    onShareClicked = reference;
                }
                Function0 shareCallback = (Function0) onShareClicked;

                boolean backChanged = gapComposer.i(viewModel);
                Object onBackClicked = gapComposer.T();
                if (backChanged || onBackClicked == Composer.Companion.b) {
                    AchievementViewerScreenKt$AchievementViewerScreen$3$4$1 reference = new AchievementViewerScreenKt$AchievementViewerScreen$3$4$1(0,
                            viewModel, AchievementViewerViewModel.class, "onBackClicked", "onBackClicked()V", 0);
                    gapComposer.t0(reference);
                    onBackClicked = reference;
                }
                // Argument order must match the callee: URL, size, title, description, ownership
                // flag, share-enabled flag, the two Function1 callbacks, the two Function0
                // callbacks, the composer and a trailing 0.
                AchievementViewerScreenKt.AchievementViewerContent(str, size, value, value2, value3, value4, webviewErrorCallback,
                        modelSizeCallback, shareCallback, (Function0) onBackClicked, gapComposer, 0);
            } else {
                // Taken when Y returns false; no state is read and no callback is created on this
                // path.
                gapComposer.b0();
            }
            return Unit.INSTANCE;
        }
    }
