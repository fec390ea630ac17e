/*
 * Click listener for a MessageDialog's two buttons that closes the dialog and reports which button
 * was pressed. Both branches pop the navigation back stack first. They then build a one-entry
 * Bundle that maps the args' resultKey to a PositiveButton value, and send that Bundle under the
 * args' requestKey. Kind 0 reports FIRST and any other kind reports SECOND.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentKt;

import kotlin.Pair;

import ru.galnelio.core_utils.fragment.ktx.FragmentResultKt;
import ru.galnelio.osnova.common.dialogs.MessageDialog;

public final class MessageDialogClickListener implements View.OnClickListener {
  public final int kind;

  public final MessageDialog dialog;

  public MessageDialogClickListener(MessageDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View it) {
    switch (this.kind) {
      case 0: {
        MessageDialog.Companion companion = MessageDialog.Companion;
        // The dialog's args are still read after this pop, to build and address the result.
        FragmentKt.findNavController(this.dialog).popBackStack();
        String requestKey = this.dialog.getArgs().data.requestKey;
        MessageDialog fragment = this.dialog;
        Pair[] pairArr = new Pair[1];
        String resultKey = this.dialog.getArgs().data.resultKey;
        MessageDialog.PositiveButton positiveButton = MessageDialog.PositiveButton.FIRST;
        // ParcelableExtras.getMessageButtonFromKey reads a MessageDialog.PositiveButton back from
        // a Bundle by key. Reading with a different key or type yields null.
        pairArr[0] = new Pair(resultKey, positiveButton);
        Bundle result = BundleKt.bundleOf(pairArr);
        // Argument order is bundle, sending fragment, then requestKey.
        FragmentResultKt.sendResult(result, fragment, requestKey);
        break;
      }
      default: {
        MessageDialog.Companion companion2 = MessageDialog.Companion;
        FragmentKt.findNavController(this.dialog).popBackStack();
        String requestKey2 = this.dialog.getArgs().data.requestKey;
        MessageDialog fragment2 = this.dialog;
        Pair[] pairArr2 = new Pair[1];
        String resultKey2 = this.dialog.getArgs().data.resultKey;
        MessageDialog.PositiveButton positiveButton2 = MessageDialog.PositiveButton.SECOND;
        pairArr2[0] = new Pair(resultKey2, positiveButton2);
        Bundle result2 = BundleKt.bundleOf(pairArr2);
        FragmentResultKt.sendResult(result2, fragment2, requestKey2);
      }
    }
  }
}
