/*
 * Dialog button listener in which every branch dismisses the dialog, whatever the kind or the
 * clicked button.
 */
package unnamed;

import android.content.DialogInterface;

import ru.galnelio.osnova.mvvm.preference.account.PreferencesAccountFragment;

public final class DismissClickListener implements DialogInterface.OnClickListener {
  /**
   * Fixed at construction. Values 0 to 3 and every other value all end in dismiss(), so changing
   * kind never changes the visible behaviour.
   */
  public final int kind;

  public DismissClickListener(int kind) {
    this.kind = kind;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.kind) {
      case 0: {
        dialog.dismiss();
        break;
      }
      case 1: {
        dialog.dismiss();
        break;
      }
      case 2: {
        dialog.dismiss();
        break;
      }
      case 3: {
        dialog.dismiss();
        break;
      }
      default: {
        int flags = PreferencesAccountFragment.$stable;
        dialog.dismiss();
      }
    }
  }
}
