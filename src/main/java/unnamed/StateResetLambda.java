/*
 * Small Compose callbacks over one captured MutableState, chosen by kind. Some kinds write a
 * constant and return Unit: null for 0, 1, 3, 6, 8, 11, 12, 14 and 16; FALSE for 7, 10, 13, 15, 17
 * to 21, 23, 24, 26 and 28; TRUE for 22, 25 and 27. Kinds 2 and 4 return the state's
 * LayoutCoordinates and never return null. Kind 5 returns the state's List and kind 9 its Boolean.
 * Any other kind flips the Boolean in the state.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.galnelio.feature_donation.mvvm.donationAmount.DonationAmountScreenKt;

public final class StateResetLambda implements Function0 {
  /**
   * Fixed at construction. A value with no case of its own falls into the toggle branch, which
   * needs the state to hold a non-null Boolean.
   */
  public final int kind;

  /**
   * The same state object is read or written by every branch. Only kind 5 tolerates it being null.
   */
  public final MutableState state;

  public StateResetLambda(MutableState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    Object result;
    switch (this.kind) {
      case 0: {
        result = Unit.INSTANCE;
        this.state.setValue(null);
        break;
      }
      case 1: {
        result = Unit.INSTANCE;
        this.state.setValue(null);
        break;
      }
      case 2: {
        LayoutCoordinates value = (LayoutCoordinates) this.state.getValue();
        // A null value never leaves this branch. It goes to InlineClassHelperKt.d with the message
        // below, followed by a KotlinNothingValueException if that call returns.
        if (value == null) {
          InlineClassHelperKt.d("Required value was null.");
          throw new KotlinNothingValueException();
        }
        result = value;
        break;
      }
      case 3: {
        result = Unit.INSTANCE;
        this.state.setValue(null);
        break;
      }
      case 4: {
        LayoutCoordinates value2 = (LayoutCoordinates) this.state.getValue();
        if (value2 == null) {
          InlineClassHelperKt.d("Required value was null.");
          throw new KotlinNothingValueException();
        }
        result = value2;
        break;
      }
      case 5: {
        List list = null;
        // With a null state this returns null instead of throwing. Otherwise it returns the stored
        // value cast to List.
        result = this.state != null ? (List) this.state.getValue() : list;
        break;
      }
      case 6: {
        result = Unit.INSTANCE;
        this.state.setValue(null);
        break;
      }
      case 7: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        break;
      }
      case 8: {
        result = Unit.INSTANCE;
        this.state.setValue(null);
        break;
      }
      case 9: {
        Boolean flag = (Boolean) this.state.getValue();
        // Unboxing makes a null stored value throw NullPointerException here. A non-null value is
        // returned still boxed.
        flag.booleanValue();
        result = flag;
        break;
      }
      case 10: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        break;
      }
      case 11: {
        result = Unit.INSTANCE;
        this.state.setValue(null);
        break;
      }
      case 12: {
        result = Unit.INSTANCE;
        this.state.setValue(null);
        break;
      }
      case 13: {
        TextStyle titleStyle = DonationAmountScreenKt.DonationAmountTitleStyle;
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        break;
      }
      case 14: {
        result = Unit.INSTANCE;
        this.state.setValue(null);
        break;
      }
      case 15: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        break;
      }
      case 16: {
        result = Unit.INSTANCE;
        this.state.setValue(null);
        break;
      }
      case 17: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        break;
      }
      case 18: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        break;
      }
      case 19: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        break;
      }
      case 20: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        break;
      }
      case 21: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        break;
      }
      case 22: {
        result = Unit.INSTANCE;
        // One of the three kinds (22, 25, 27) that set TRUE rather than FALSE or null.
        this.state.setValue(Boolean.TRUE);
        break;
      }
      case 23: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        break;
      }
      case 24: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        break;
      }
      case 25: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.TRUE);
        break;
      }
      case 26: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        break;
      }
      case 27: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.TRUE);
        break;
      }
      case 28: {
        result = Unit.INSTANCE;
        this.state.setValue(Boolean.FALSE);
        break;
      }
      default: {
        result = Unit.INSTANCE;
        // Toggle: TRUE becomes FALSE and FALSE becomes TRUE. A null or non-Boolean value throws
        // during the cast and unboxing, and the state is left unchanged.
        this.state.setValue(Boolean.valueOf(!(Boolean) this.state.getValue()));
      }
    }
    return result;
  }
}
