package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertController;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import ru.galnelio.core_utils.util.contracter.Permissions;
import ru.galnelio.osnova.ktx.FragmentKt;
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment;
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment$showBottomMenu$1$1;

/* Chat screen actions; caseId selects the action to run. */
public final class MessengerChatMenuAction implements Function0 {
    /**
     * 0 handles back, 1 asks for camera permission, 2 for storage permission, 3 shows a
     * confirmation dialog, 4 a choice dialog, 5 deletes, 6 deletes a user. Any other id reports.
     */
    public final int caseId;
    public final MessengerChatFragment fragment;

    public MessengerChatMenuAction(MessengerChatFragment messengerChatFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = messengerChatFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        MessengerChatFragment messengerChatFragment = this.fragment;
        switch (i) {
            case 0: {
                KProperty[] properties = MessengerChatFragment.delegatedProperties;
                // Back first leaves selection mode and only navigates up when not selecting, so
                // one press never does both.
                if (messengerChatFragment.getViewModel().isSelectionMode) {
                    messengerChatFragment.exitSelectionMode();
                } else {
                    FragmentKt.navigateUp(messengerChatFragment);
                }
                return Unit.a;
            }
            case 1: {
                ActivityResultLauncher launcher = messengerChatFragment.cameraPermissionLauncher;
                Permissions.Companion.getClass();
                // This only starts the request. The grant result arrives through the launcher's
                // own callback, not here.
                launcher.a(Permissions.cameraPermissions);
                return Unit.a;
            }
            case 2: {
                ActivityResultLauncher launcher = messengerChatFragment.storagePermissionLauncher;
                Permissions.Companion.getClass();
                launcher.a(Permissions.storagePermissions);
                return Unit.a;
            }
            case 3: {
                MessengerChatFragment.Dialogs dialogs = messengerChatFragment.dialogs;
                // With no dialogs object, nothing is shown, but the sheet below is still
                // dismissed.
                if (dialogs != null) {
                    MessengerChatFragment$showBottomMenu$1$1 confirmCallback = new MessengerChatFragment$showBottomMenu$1$1(messengerChatFragment);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(dialogs.context, 2132084084);
                    builder.b(2132018093);
                    // Only the second listener carries confirmCallback; the first takes a fixed
                    // listener that does not touch the fragment.
                    builder.c(2132017199, new DialogClickListener(2)).d(2132017232, new ChoiceListener(3, confirmCallback)).create().show();
                }
                BottomSheetDialogFragment bottomSheet = messengerChatFragment.bottomMenu;
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                return Unit.a;
            }
            case 4: {
                KProperty[] properties = MessengerChatFragment.delegatedProperties;
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(messengerChatFragment.requireContext(), 2132084084);
                builder.e(2132017235);
                builder.c(2132017199, null);
                ChoiceListener choiceListener = new ChoiceListener(1, messengerChatFragment);
                AlertController.AlertParams alertParams = builder.a;
                // Item texts come from an array resource read through the builder's own context.
                // The listener receives choices in the order of that array.
                alertParams.o = alertParams.a.getResources().getTextArray(2130903066);
                alertParams.q = choiceListener;
                builder.a();
                // Every menu branch from 3 on acts first and then dismisses the sheet. bottomMenu
                // is null-checked because the fragment may hold none.
                BottomSheetDialogFragment bottomSheet = messengerChatFragment.bottomMenu;
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                return Unit.a;
            }
            case 5: {
                KProperty[] properties = MessengerChatFragment.delegatedProperties;
                // The view model is told before the sheet closes, so the action does not depend on
                // the sheet still being shown.
                messengerChatFragment.getViewModel().onBottomDeleteClicked();
                BottomSheetDialogFragment bottomSheet = messengerChatFragment.bottomMenu;
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                return Unit.a;
            }
            case 6: {
                KProperty[] properties = MessengerChatFragment.delegatedProperties;
                messengerChatFragment.getViewModel().onBottomDeleteUserClicked();
                BottomSheetDialogFragment bottomSheet = messengerChatFragment.bottomMenu;
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                return Unit.a;
            }
            default: {
                KProperty[] properties = MessengerChatFragment.delegatedProperties;
                messengerChatFragment.getViewModel().onBottomReportClicked();
                BottomSheetDialogFragment bottomSheet = messengerChatFragment.bottomMenu;
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                return Unit.a;
            }
        }
    }
}
