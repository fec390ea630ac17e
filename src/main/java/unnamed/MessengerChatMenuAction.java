/*
 * Starts a permission request from the chat fragment when invoked. caseId 1 uses
 * cameraPermissionLauncher with the camera permission set, and caseId 2 uses
 * storagePermissionLauncher with the storage set. Each launcher is read from the fragment at call
 * time, so it must already be assigned when invoke runs.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.core_utils.util.contracter.Permissions;
import ru.galnelio.osnova.mvvm.fragment.MessengerChatFragment;

/* Chat screen actions; caseId selects the action to run. */
public final class MessengerChatMenuAction implements Function0 {
    /**
     * 1 asks for camera permission, 2 for storage permission; any other id does nothing.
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
            case 1: {
                ActivityResultLauncher launcher = messengerChatFragment.cameraPermissionLauncher;
                Permissions.Companion.getClass();
                // Launches with the whole set held in Permissions.cameraPermissions; the result
                // arrives at whatever callback the launcher was registered with.
                launcher.launch(Permissions.cameraPermissions);
                return Unit.INSTANCE;
            }
            case 2: {
                ActivityResultLauncher launcher = messengerChatFragment.storagePermissionLauncher;
                Permissions.Companion.getClass();
                // Same pattern as case 1, using the storage launcher and the storage permission
                // set.
                launcher.launch(Permissions.storagePermissions);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
