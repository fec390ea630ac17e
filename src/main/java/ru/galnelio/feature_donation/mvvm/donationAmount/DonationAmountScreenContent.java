/*
 * Builds the composable body of the donation amount screen as a Function2 that takes a Composer
 * and an int of change flags. The constructor captures the sum text, the list of amounts, the done
 * button, the view model and a state holding the user info. Each invoke first checks the flags.
 * When that check passes, it reads the current UserInfo from the state and wraps three view model
 * methods (onSumChanged, onBackClicked, onSaveClicked) as bound function references cached in the
 * composer's slots. It then hands all of this to DonationAmountScreenKt.DonationAmountContent.
 * When the check fails, b0 is called and nothing is composed.
 */
package ru.galnelio.feature_donation.mvvm.donationAmount;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import ru.galnelio.core_common.compose.list.ImmutableList;
import ru.galnelio.feature_donation.mvvm.donationAmount.model.DonationAmountParam;
import ru.galnelio.feature_donation.mvvm.donationAmount.model.UserInfo;

public final class DonationAmountScreenContent implements Function2 {
  public final String sum;
  public final ImmutableList amounts;
  public final DonationAmountParam.DoneButton doneButton;
  public final DonationAmountViewModel viewModel;
  /**
   * Declared as State, though the constructor receives a MutableState; only getValue is called on
   * it here.
   */
  public final State userInfo;

  public DonationAmountScreenContent(String str, ImmutableList immutableList, DonationAmountParam.DoneButton doneButton, DonationAmountViewModel donationAmountViewModel, MutableState mutableState) {
    this.sum = str;
    this.amounts = immutableList;
    this.doneButton = doneButton;
    this.viewModel = donationAmountViewModel;
    this.userInfo = mutableState;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    int i = ((Integer) obj2).intValue();
    TextStyle titleStyle = DonationAmountScreenKt.DonationAmountTitleStyle;
    GapComposer gapComposer = (GapComposer) composer;
    // The first argument is the lowest flag bit, and the second is false only when the low two
    // bits equal 2. For example, i = 2 gives arguments 0 and false, while i = 3 gives 1 and true.
    if (gapComposer.Y(i & 1, (i & 3) != 2)) {
      OpaqueKey opaqueKey = ComposerKt.a;
      UserInfo value = (UserInfo) userInfo.getValue();
      DonationAmountViewModel viewModel = this.viewModel;
      // Each callback is remembered and recreated only when the view model changes
      boolean sumChangedStale = gapComposer.i(viewModel);
      Object sumChanged = gapComposer.T();
      if (sumChangedStale || sumChanged == Composer.Companion.b) {
        // Builds a bound reference to onSumChanged with arity 1, which matches the Function1 cast
        // below and takes the new sum String.
        sumChanged = new DonationAmountScreenKt$DonationAmountScreen$3$1$1(1, viewModel, DonationAmountViewModel.class, "onSumChanged", "onSumChanged(Ljava/lang/String;)V", 0);
        gapComposer.t0(sumChanged);
      }
      // This cast holds because the slot holds either the reference built just above or one stored
      // by an earlier pass of this same code.
      Function1 onSumChanged = (Function1) ((KFunction) sumChanged);
      boolean backClickedStale = gapComposer.i(viewModel);
      Object backClicked = gapComposer.T();
      if (backClickedStale || backClicked == Composer.Companion.b) {
        // Arity 0 fits the Function0 cast, since onBackClicked takes no arguments.
        backClicked = new DonationAmountScreenKt$DonationAmountScreen$3$2$1(0, viewModel, DonationAmountViewModel.class, "onBackClicked", "onBackClicked()V", 0);
        gapComposer.t0(backClicked);
      }
      Function0 onBackClicked = (Function0) ((KFunction) backClicked);
      boolean saveClickedStale = gapComposer.i(viewModel);
      Object saveClicked = gapComposer.T();
      if (saveClickedStale || saveClicked == Composer.Companion.b) {
        saveClicked = new DonationAmountScreenKt$DonationAmountScreen$3$3$1(0, viewModel, DonationAmountViewModel.class, "onSaveClicked", "onSaveClicked()V", 0);
        gapComposer.t0(saveClicked);
      }
      Function0 onSaveClicked = (Function0) ((KFunction) saveClicked);
      // The user info read from state is passed as a value, so a new UserInfo in the state reaches
      // the content on the next pass through invoke.
      DonationAmountScreenKt.DonationAmountContent(value, sum, amounts, this.doneButton, onSumChanged, onBackClicked, onSaveClicked, gapComposer, 0);
    } else {
      gapComposer.b0();
    }
    return Unit.INSTANCE;
  }
}
