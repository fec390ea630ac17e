/*
 * Renders the quiz editor body as a composable function object. Each run reads the current option
 * list and button state, turns eleven view-model methods into callback references, and hands them
 * with the title and read-only flag to EditQuizScreenKt.EditQuizContent. The view model, title and
 * flag are fixed at construction. The two State holders are read again on every run, so their
 * changes reach the editor without a new instance. When the Y check fails, nothing is read or
 * rebuilt and b0 is called instead.
 */
package ru.galnelio.feature_editor_ui.mvvm.editQuiz;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_editor_ui.ktx.RememberLambdaKt;
import ru.galnelio.feature_editor_ui.mvvm.editQuiz.model.EditQuizButtonsState;

/**
 * Content of the quiz editor screen: remembers the view-model callbacks and renders the editor.
 */
public final class EditQuizScreenContent implements Function2 {
    /**
     * Receiver of every callback reference built in invoke; the same object is passed to the i
     * check before each one is built.
     */
    public final EditQuizViewModel $viewModel;
    public final String $title;
    public final boolean $readOnly;
    /**
     * Read with getValue on every run rather than copied, so the latest option list is used; the
     * constructor receives a MutableState, but this class only reads it.
     */
    public final State<ImmutableList> $options;
    /**
     * Read twice per run, once for canAddMoreOptions and once for saveButtonEnabled.
     */
    public final State<EditQuizButtonsState> $buttonsState;

    /**
     * Stores the arguments as given with no null checks; a null state holder fails with a
     * NullPointerException only when invoke calls getValue on it.
     */
    public EditQuizScreenContent(EditQuizViewModel editQuizViewModel, String str, boolean z, MutableState<ImmutableList> mutableState, MutableState<EditQuizButtonsState> mutableState2) {
        this.$viewModel = editQuizViewModel;
        this.$title = str;
        this.$readOnly = z;
        this.$options = mutableState;
        this.$buttonsState = mutableState2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Both arguments are cast unchecked: a composer that is not a GapComposer throws a
        // ClassCastException, and a null flag throws when it is unboxed.
        Composer composer = (Composer) o;
        // Only the low two bits feed the check below: flags 2 gives (0, false), flags 3 gives (1,
        // true), and flags 0 gives (0, true).
        int changedFlags = (Integer) o1;
        GapComposer gapComposer2 = (GapComposer) composer;
        // Runs the body unless the parameters are unchanged and skipping is allowed
        if (gapComposer2.Y(changedFlags & 1, (changedFlags & 3) != 2)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            // State is read inside the branch, so a run that takes the else path never touches the
            // state holders.
            ImmutableList options = this.$options.getValue();
            boolean canAddMoreOptions = this.$buttonsState.getValue().canAddMoreOptions;
            boolean saveButtonEnabled = this.$buttonsState.getValue().saveButtonEnabled;
            EditQuizViewModel editQuizViewModel = this.$viewModel;
            Object empty = Composer.Companion.b;
            boolean titleChangedDirty = gapComposer2.i(editQuizViewModel);
            Object titleChangedRef = gapComposer2.T();
            // A new reference to onTitleChanged is built and given to t0 only when i reported true
            // for the view model or T returned the object held in empty; otherwise the object from
            // T is reused. The ten blocks below repeat this pattern, one view-model method each.
            if (titleChangedDirty || titleChangedRef == empty) {
                // The leading number equals the parameter count in the signature string: one
                // String here, none for onBackClicked, two for onOptionTextChanged.
                titleChangedRef = new EditQuizScreenKt$EditQuizScreen$3$1$1(1, editQuizViewModel,
                        EditQuizViewModel.class, "onTitleChanged", "onTitleChanged(Ljava/lang/String;)V", 0);
                gapComposer2.t0(titleChangedRef);
            }
            // The wrapper is chosen by arity: RememberLambdaKt.a for Function0, b for Function1, c
            // for Function2. The a wrapper takes the function first and the composer second; b and
            // c take them in the reverse order.
            Function1 onTitleChanged = RememberLambdaKt.b(gapComposer2, (Function1) (KFunction) titleChangedRef);
            boolean backDirty = gapComposer2.i(editQuizViewModel);
            Object backRef = gapComposer2.T();
            if (backDirty || backRef == empty) {
                backRef = new EditQuizScreenKt$EditQuizScreen$3$2$1(0, editQuizViewModel,
                        EditQuizViewModel.class, "onBackClicked", "onBackClicked()V", 0);
                gapComposer2.t0(backRef);
            }
            Function0 onBackClicked = RememberLambdaKt.a((Function0) (KFunction) backRef, gapComposer2);
            boolean saveDirty = gapComposer2.i(editQuizViewModel);
            Object saveRef = gapComposer2.T();
            if (saveDirty || saveRef == empty) {
                saveRef = new EditQuizScreenKt$EditQuizScreen$3$3$1(0, editQuizViewModel,
                        EditQuizViewModel.class, "onSaveClicked", "onSaveClicked()V", 0);
                gapComposer2.t0(saveRef);
            }
            Function0 onSaveClicked = RememberLambdaKt.a((Function0) (KFunction) saveRef, gapComposer2);
            boolean removeOptionDirty = gapComposer2.i(editQuizViewModel);
            Object removeOptionRef = gapComposer2.T();
            if (removeOptionDirty || removeOptionRef == empty) {
                removeOptionRef = new EditQuizScreenKt$EditQuizScreen$3$4$1(1, editQuizViewModel,
                        EditQuizViewModel.class, "onRemoveOptionClicked",
                        "onRemoveOptionClicked(Ljava/lang/String;)V", 0);
                gapComposer2.t0(removeOptionRef);
            }
            Function1 onRemoveOptionClicked = RememberLambdaKt.b(gapComposer2, (Function1) (KFunction) removeOptionRef);
            boolean optionTextDirty = gapComposer2.i(editQuizViewModel);
            Object optionTextRef = gapComposer2.T();
            if (optionTextDirty || optionTextRef == empty) {
                optionTextRef = new EditQuizScreenKt$EditQuizScreen$3$5$1(2, editQuizViewModel,
                        EditQuizViewModel.class, "onOptionTextChanged",
                        "onOptionTextChanged(Ljava/lang/String;Ljava/lang/String;)V", 0);
                gapComposer2.t0(optionTextRef);
            }
            // The only two-argument callback; per its signature it takes two strings.
            Function2 onOptionTextChanged = RememberLambdaKt.c(gapComposer2, (Function2) (KFunction) optionTextRef);
            boolean addOptionDirty = gapComposer2.i(editQuizViewModel);
            Object addOptionRef = gapComposer2.T();
            if (addOptionDirty || addOptionRef == empty) {
                addOptionRef = new EditQuizScreenKt$EditQuizScreen$3$6$1(0, editQuizViewModel,
                        EditQuizViewModel.class, "onAddOptionClicked", "onAddOptionClicked()V", 0);
                gapComposer2.t0(addOptionRef);
            }
            Function0 onAddOptionClicked = RememberLambdaKt.a((Function0) (KFunction) addOptionRef, gapComposer2);
            boolean removeQuizDirty = gapComposer2.i(editQuizViewModel);
            Object removeQuizRef = gapComposer2.T();
            if (removeQuizDirty || removeQuizRef == empty) {
                removeQuizRef = new EditQuizScreenKt$EditQuizScreen$3$7$1(0, editQuizViewModel,
                        EditQuizViewModel.class, "onRemoveQuizClicked", "onRemoveQuizClicked()V", 0);
                gapComposer2.t0(removeQuizRef);
            }
            Function0 onRemoveQuizClicked = RememberLambdaKt.a((Function0) (KFunction) removeQuizRef, gapComposer2);
            boolean focusNextDirty = gapComposer2.i(editQuizViewModel);
            Object focusNextRef = gapComposer2.T();
            if (focusNextDirty || focusNextRef == empty) {
                focusNextRef = new EditQuizScreenKt$EditQuizScreen$3$8$1(1, editQuizViewModel,
                        EditQuizViewModel.class, "onFocusNextOptionRequested",
                        "onFocusNextOptionRequested(Ljava/lang/String;)V", 0);
                gapComposer2.t0(focusNextRef);
            }
            Function1 onFocusNextOptionRequested = RememberLambdaKt.b(gapComposer2, (Function1) (KFunction) focusNextRef);
            boolean titleFocusedDirty = gapComposer2.i(editQuizViewModel);
            Object titleFocusedRef = gapComposer2.T();
            if (titleFocusedDirty || titleFocusedRef == empty) {
                titleFocusedRef = new EditQuizScreenKt$EditQuizScreen$3$9$1(0, editQuizViewModel,
                        EditQuizViewModel.class, "onTitleFocused", "onTitleFocused()V", 0);
                gapComposer2.t0(titleFocusedRef);
            }
            Function0 onTitleFocused = RememberLambdaKt.a((Function0) (KFunction) titleFocusedRef, gapComposer2);
            boolean optionFocusedDirty = gapComposer2.i(editQuizViewModel);
            Object optionFocusedRef = gapComposer2.T();
            if (optionFocusedDirty || optionFocusedRef == empty) {
                optionFocusedRef = new EditQuizScreenKt$EditQuizScreen$3$10$1(1, editQuizViewModel,
                        EditQuizViewModel.class, "onOptionFocused", "onOptionFocused(Ljava/lang/String;)V", 0);
                gapComposer2.t0(optionFocusedRef);
            }
            Function1 onOptionFocused = RememberLambdaKt.b(gapComposer2, (Function1) (KFunction) optionFocusedRef);
            boolean backspaceDirty = gapComposer2.i(editQuizViewModel);
            Object backspaceRef = gapComposer2.T();
            if (backspaceDirty || backspaceRef == empty) {
                // This reference has no named local and is wrapped with RememberLambdaKt.b inline
                // in the call below.
                backspaceRef = new EditQuizScreenKt$EditQuizScreen$3$11$1(1, editQuizViewModel,
                        EditQuizViewModel.class, "onOptionForceBackspaceClicked",
                        "onOptionForceBackspaceClicked(Ljava/lang/String;)V", 0);
                gapComposer2.t0(backspaceRef);
            }
            // Arguments are positional, so they must follow EditQuizContent's parameter order.
            // That order differs from the build order: remove-option, add-option and remove-quiz
            // come before option-text. The first argument is null and the two trailing ints are
            // zero.
            EditQuizScreenKt.EditQuizContent(null, this.$title, canAddMoreOptions, this.$readOnly, saveButtonEnabled, options, onTitleChanged, onBackClicked, onSaveClicked, onRemoveOptionClicked, onAddOptionClicked, onRemoveQuizClicked, onOptionTextChanged, onFocusNextOptionRequested, onTitleFocused, onOptionFocused, RememberLambdaKt.b(gapComposer2, (Function1) (KFunction) backspaceRef), gapComposer2, 0, 0);
        } else {
            // Reached when the Y check returns false; on this path no state is read and no
            // callback is built.
            gapComposer2.b0();
        }
        // Both paths return Unit.INSTANCE, the Kotlin value for a function with no result.
        return Unit.INSTANCE;
    }
}
