/*
 * Supplies one of an EditButtonViewModel's two snapshot-state strings as a no-argument function.
 * Kind 0 reads primaryText and any other kind reads secondaryText.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.jvm.functions.Function0;

import ru.galnelio.feature_editor_ui.mvvm.editButton.EditButtonViewModel;

public final class EditButtonTextSupplier implements Function0 {
    public final int kind;
    public final EditButtonViewModel viewModel;

    public EditButtonTextSupplier(EditButtonViewModel editButtonViewModel, int i) {
        this.kind = i;
        this.viewModel = editButtonViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The value is read through the snapshot state's getValue, so a snapshot-observing
                // caller such as composition records the read and sees later changes.
                return (String) ((SnapshotMutableStateImpl) this.viewModel.primaryText).getValue();
            default:
                return (String) ((SnapshotMutableStateImpl) this.viewModel.secondaryText).getValue();
        }
    }
}
