/*
 * Runs the supplied callback first, then stores one of two dialog actions in the view model's
 * actions holder through setValue. The variant chooses which action is stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.feature_editor_ui.mvvm.editPerson.EditPersonViewModel;

// Runs the callback, then sends an image dialog action to the view model. variant 0: EditPersonViewModel.Action.ShowSelectImageDialog, otherwise EditPersonViewModel.Action.ShowTakeImageDialog.
public final class EditPersonImageAction implements Function0 {
    public final int variant;
    public final Function0 callback;
    public final EditPersonViewModel viewModel;

    /**
     * variant is the last constructor argument: 0 selects the select-image action and any other
     * value selects the take-image action.
     */
    public EditPersonImageAction(Function0 function0, EditPersonViewModel editPersonViewModel, int i) {
        this.variant = i;
        this.callback = function0;
        this.viewModel = editPersonViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        EditPersonViewModel editPersonViewModel = this.viewModel;
        Function0 function0 = this.callback;
        switch (i) {
            case 0:
                // The callback runs before the new action is stored, so its effects come first.
                function0.invoke();
                editPersonViewModel.actions.setValue(EditPersonViewModel.Action.ShowSelectImageDialog.INSTANCE);
                return Unit.INSTANCE;
            default:
                function0.invoke();
                editPersonViewModel.actions.setValue(EditPersonViewModel.Action.ShowTakeImageDialog.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
