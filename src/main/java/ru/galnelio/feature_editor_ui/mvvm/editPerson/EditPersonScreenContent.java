/*
 * Renders the person editor. It reads the title, description, save-enabled, avatar and tool states
 * supplied at construction and builds ten callbacks. All of that goes to
 * EditPersonScreenKt.EditPersonContent together with the two fixed flags and onBackClick. Nine
 * callbacks target view-model methods and are checked against the view model only. The done
 * callback is an EditorBlockSaveAction that also captures the focus manager and the save-enabled
 * state. Each callback object is reused from T across passes until a captured input reports a
 * change.
 */
package ru.galnelio.feature_editor_ui.mvvm.editPerson;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_avatar.view.Avatar;
import ru.galnelio.feature_editor_ui.ktx.RememberLambdaKt;
import ru.galnelio.feature_editor_ui.mvvm.model.EditorBlockTextInfo;
import ru.galnelio.feature_editor_ui.post.tool.ToolState;

import unnamed.EditorBlockSaveAction;

/**
 * Composable content of the person editor; callbacks are remembered and
 * re-created only when their inputs change.
 */
public final class EditPersonScreenContent implements Function2 {
    /**
     * Both flags are fixed at construction and forwarded to the content unchanged on every pass.
     */
    public final boolean isEditMode;
    public final boolean showLinkOption;
    /**
     * Passed straight through to the content; it is never wrapped or rebuilt here.
     */
    public final Function0 onBackClick;
    public final EditPersonViewModel viewModel;
    public final FocusManager focusManager;
    /**
     * These five fields are declared as State though the constructor takes MutableState; this
     * class only reads them, and saveEnabled is also captured by the done callback.
     */
    public final State saveEnabled;
    public final State title;
    public final State description;
    public final State avatar;
    public final State toolState;

    /**
     * Stores every argument as given with no null checks, so a null state only fails later, at
     * getValue during composition.
     */
    public EditPersonScreenContent(boolean isEditMode, boolean showLinkOption, Function0 onBackClick, EditPersonViewModel viewModel, FocusManager focusManager, MutableState saveEnabled, MutableState title, MutableState description, MutableState avatar, MutableState toolState) {
        this.isEditMode = isEditMode;
        this.showLinkOption = showLinkOption;
        this.onBackClick = onBackClick;
        this.viewModel = viewModel;
        this.focusManager = focusManager;
        this.saveEnabled = saveEnabled;
        this.title = title;
        this.description = description;
        this.avatar = avatar;
        this.toolState = toolState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Only the low two bits count: changed = 2 gives 2 & 3 = 2, so this is false, while 0, 1
        // or 3 make it true; flags keeps bit 0, so 3 gives 1 and 2 gives 0.
        boolean parametersChanged = (changed & 3) != 2;
        int flags = changed & 1;
        GapComposer gapComposer = (GapComposer) composer;
        // Every state read and callback lookup happens only when Y returns true for these two
        // values; otherwise only b0 is called and nothing reaches the content.
        if (gapComposer.Y(flags, parametersChanged)) {
            OpaqueKey key = ComposerKt.a;
            // Each state is read once per pass and cast to its expected type; a state holding
            // another type throws ClassCastException, and a null save-enabled value throws
            // NullPointerException when unboxed.
            EditorBlockTextInfo titleValue = (EditorBlockTextInfo) title.getValue();
            EditorBlockTextInfo descriptionValue = (EditorBlockTextInfo) description.getValue();
            State saveEnabled = this.saveEnabled;
            boolean saveEnabledValue = (Boolean) saveEnabled.getValue();
            Avatar avatarValue = (Avatar) this.avatar.getValue();
            ToolState toolStateValue = (ToolState) toolState.getValue();
            EditPersonViewModel viewModel = this.viewModel;

            // Each callback block follows one pattern: take the object from T, and if i reports a
            // change for the view model or T returned Composer.Companion.b, create a new function
            // object for the named view-model method and pass it to t0.
            boolean titleChanged = gapComposer.i(viewModel);
            Object titleCallback = gapComposer.T();
            if (titleChanged || titleCallback == Composer.Companion.b) {
                // The signature string gives onTitleChanged one BlockTextField parameter, not the
                // EditorBlockTextInfo type read from the title state above.
                titleCallback = new EditPersonScreenKt$EditPersonScreen$3$1$1(1, viewModel,
                        EditPersonViewModel.class, "onTitleChanged",
                        "onTitleChanged(Lru/galnelio/feature_editor_ui/mvvm/model/BlockTextField;)V", 0);
                gapComposer.t0(titleCallback);
            }
            // The content receives what rememberFunction1 returns for this object, not the object
            // itself; every callback below is handled the same way.
            Function1 onTitleChange = RememberLambdaKt.rememberFunction1(gapComposer, (Function1) titleCallback);

            boolean descriptionChanged = gapComposer.i(viewModel);
            Object descriptionCallback = gapComposer.T();
            if (descriptionChanged || descriptionCallback == Composer.Companion.b) {
                descriptionCallback = new EditPersonScreenKt$EditPersonScreen$3$2$1(1, viewModel,
                        EditPersonViewModel.class, "onDescriptionChanged",
                        "onDescriptionChanged(Lru/galnelio/feature_editor_ui/mvvm/model/BlockTextField;)V", 0);
                gapComposer.t0(descriptionCallback);
            }
            Function1 onDescriptionChange = RememberLambdaKt.rememberFunction1(gapComposer, (Function1) descriptionCallback);

            // The two selection callbacks target methods taking a TextFieldValue, kept apart from
            // the BlockTextField text callbacks above.
            boolean titleSelectionChanged = gapComposer.i(viewModel);
            Object titleSelectionCallback = gapComposer.T();
            if (titleSelectionChanged || titleSelectionCallback == Composer.Companion.b) {
                titleSelectionCallback = new EditPersonScreenKt$EditPersonScreen$3$3$1(1, viewModel, EditPersonViewModel.class,
                        "onTitleSelectionChanged",
                        "onTitleSelectionChanged(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0);
                gapComposer.t0(titleSelectionCallback);
            }
            Function1 onTitleSelectionChange = RememberLambdaKt.rememberFunction1(gapComposer, (Function1) titleSelectionCallback);

            boolean descriptionSelectionChanged = gapComposer.i(viewModel);
            Object descriptionSelectionCallback = gapComposer.T();
            if (descriptionSelectionChanged || descriptionSelectionCallback == Composer.Companion.b) {
                descriptionSelectionCallback = new EditPersonScreenKt$EditPersonScreen$3$4$1(1, viewModel,
                        EditPersonViewModel.class, "onDescriptionSelectionChanged",
                        "onDescriptionSelectionChanged(Landroidx/compose/ui/text/input/TextFieldValue;)V", 0);
                gapComposer.t0(descriptionSelectionCallback);
            }
            Function1 onDescriptionSelectionChange = RememberLambdaKt.rememberFunction1(gapComposer, (Function1) descriptionSelectionCallback);

            boolean linkChanged = gapComposer.i(viewModel);
            Object linkCallback = gapComposer.T();
            if (linkChanged || linkCallback == Composer.Companion.b) {
                linkCallback = new EditPersonScreenKt$EditPersonScreen$3$5$1(0, viewModel,
                        EditPersonViewModel.class, "onTransformToLink", "onTransformToLink()V", 0);
                gapComposer.t0(linkCallback);
            }
            // rememberFunction0 takes the function first and the composer second, the reverse of
            // rememberFunction1's argument order.
            Function0 onTransformToLink = RememberLambdaKt.rememberFunction0((Function0) linkCallback, gapComposer);

            FocusManager focusManager = this.focusManager;
            // The non-short-circuit | runs i(focusManager), g(saveEnabled) and i(viewModel) on
            // every pass; with || the later calls would be skipped once one returned true.
            boolean doneChanged = gapComposer.i(focusManager) | gapComposer.g(saveEnabled) | gapComposer.i(viewModel);
            Object doneCallback = gapComposer.T();
            if (doneChanged || doneCallback == Composer.Companion.b) {
                // Captures exactly the three values tested just above, so its rebuild test covers
                // everything it holds.
                doneCallback = new EditorBlockSaveAction(focusManager, viewModel, saveEnabled, 8);
                gapComposer.t0(doneCallback);
            }
            Function0 onDone = RememberLambdaKt.rememberFunction0((Function0) doneCallback, gapComposer);

            // The four avatar callbacks for click, menu dismissal, change and removal each target
            // a no-argument view-model method and are checked against the view model only.
            boolean avatarChanged = gapComposer.i(viewModel);
            Object avatarCallback = gapComposer.T();
            if (avatarChanged || avatarCallback == Composer.Companion.b) {
                avatarCallback = new EditPersonScreenKt$EditPersonScreen$3$7$1(0, viewModel,
                        EditPersonViewModel.class, "onAvatarClicked", "onAvatarClicked()V", 0);
                gapComposer.t0(avatarCallback);
            }
            Function0 onAvatarClick = RememberLambdaKt.rememberFunction0((Function0) avatarCallback, gapComposer);

            boolean dismissChanged = gapComposer.i(viewModel);
            Object dismissCallback = gapComposer.T();
            if (dismissChanged || dismissCallback == Composer.Companion.b) {
                dismissCallback = new EditPersonScreenKt$EditPersonScreen$3$8$1(0, viewModel,
                        EditPersonViewModel.class, "onDismissAvatarMenu", "onDismissAvatarMenu()V", 0);
                gapComposer.t0(dismissCallback);
            }
            Function0 onDismissAvatarMenu = RememberLambdaKt.rememberFunction0((Function0) dismissCallback, gapComposer);

            boolean changeAvatarChanged = gapComposer.i(viewModel);
            Object changeAvatarCallback = gapComposer.T();
            if (changeAvatarChanged || changeAvatarCallback == Composer.Companion.b) {
                changeAvatarCallback = new EditPersonScreenKt$EditPersonScreen$3$9$1(0, viewModel,
                        EditPersonViewModel.class, "onChangeAvatarClicked", "onChangeAvatarClicked()V", 0);
                gapComposer.t0(changeAvatarCallback);
            }
            Function0 onChangeAvatarClick = RememberLambdaKt.rememberFunction0((Function0) changeAvatarCallback, gapComposer);

            boolean removeAvatarChanged = gapComposer.i(viewModel);
            Object removeAvatarCallback = gapComposer.T();
            if (removeAvatarChanged || removeAvatarCallback == Composer.Companion.b) {
                removeAvatarCallback = new EditPersonScreenKt$EditPersonScreen$3$10$1(0, viewModel,
                        EditPersonViewModel.class, "onRemoveAvatarClicked", "onRemoveAvatarClicked()V", 0);
                gapComposer.t0(removeAvatarCallback);
            }
            Function0 onRemoveAvatarClick = RememberLambdaKt.rememberFunction0((Function0) removeAvatarCallback, gapComposer);

            // Passes the unwrapped state values and both flags, then onBackClick and the ten
            // callbacks in the order they were built above, then the composer.
            EditPersonScreenKt.EditPersonContent(null, titleValue, descriptionValue, saveEnabledValue, avatarValue, isEditMode,
                    showLinkOption, toolStateValue, this.onBackClick, onTitleChange, onDescriptionChange,
                    onTitleSelectionChange, onDescriptionSelectionChange, onTransformToLink, onDone, onAvatarClick,
                    onDismissAvatarMenu, onChangeAvatarClick, onRemoveAvatarClick, gapComposer, 0);
        } else {
            // On this path no state is read and no callback is looked up, created or passed on.
            gapComposer.b0();
        }
        return Unit.INSTANCE;
    }
}
