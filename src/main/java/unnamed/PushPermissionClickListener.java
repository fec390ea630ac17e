/*
 * Handles two buttons of a push-permission dialog, chosen by kind. Kind 0 launches the dialog's
 * permission launcher with Permissions.NOTIFICATIONS. Any other kind navigates up from the dialog.
 * The outcome of the permission request is not handled here; it goes to whatever callback the
 * launcher was registered with.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.navigation.fragment.FragmentKt;

import ru.galnelio.core_utils.util.contracter.Permissions;
import ru.galnelio.osnova.mvvm.auth.dialogs.pushPermission.PushPermissionDialog;

public final class PushPermissionClickListener implements View.OnClickListener {
  public final int kind;

  public final PushPermissionDialog dialog;

  public PushPermissionClickListener(PushPermissionDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0: {
        ActivityResultLauncher launcher = this.dialog.getPermissionLauncher();
        Permissions.INSTANCE.getClass();
        launcher.launch(Permissions.NOTIFICATIONS);
        break;
      }
      default: {
        // Navigates up through the dialog's NavController instead of dismissing the dialog
        // directly.
        FragmentKt.findNavController(this.dialog).navigateUp();
      }
    }
  }
}
