/*
 * Restarts a text-field composable from a full set of captured arguments. The eighteen-argument
 * constructor sets id 1 and stores ImeOptions, which invoke sends to CoreTextFieldKt.a. The
 * nineteen-argument constructor sets id 0 and stores KeyboardOptions, which invoke sends to
 * BasicTextFieldKt.c. Both options types share one field, so the cast in each helper holds only
 * because the constructor that fills the field also fixes id.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldContentFunction implements Function2 {
   /**
    * The value 0 selects the basic text field and anything else selects the core one; only the
    * constructors set it, to 0 or 1.
    */
   public final int id;
   public final boolean enabled;
   public final int maxLines;
   public final int minLines;
   public final Modifier modifier;
   public final Function1 onValueChange;
   public final boolean readOnly;
   public final TextStyle textStyle;
   public final TextFieldValue value;
   public final VisualTransformation visualTransformation;
   public final Function1 onTextLayout;
   public final MutableInteractionSource interactionSource;
   public final Brush cursorBrush;
   public final boolean singleLine;
   // ImeOptions for the core text field, KeyboardOptions for the basic one
   public final Object keyboardOptions;
   public final KeyboardActions keyboardActions;
   public final Function3 decorationBox;
   /**
    * The two flag words carried into the restarted call; the two helpers differ in which of them
    * gets the force bit.
    */
   public final int changed;
   public final int changed1;

   /**
    * The parameter order matches CoreTextFieldKt.a, so the helper passes the fields through in the
    * same sequence.
    */
   public TextFieldContentFunction(TextFieldValue value, Function1 onValueChange, Modifier modifier, TextStyle textStyle, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, boolean singleLine, int minLines, int maxLines, ImeOptions imeOptions, KeyboardActions keyboardActions, boolean enabled, boolean readOnly, Function3 decorationBox, int changed, int changed1) {
      this.id = 1;
      this.value = value;
      this.onValueChange = onValueChange;
      this.modifier = modifier;
      this.textStyle = textStyle;
      this.visualTransformation = visualTransformation;
      this.onTextLayout = onTextLayout;
      this.interactionSource = interactionSource;
      this.cursorBrush = cursorBrush;
      this.singleLine = singleLine;
      this.minLines = minLines;
      this.maxLines = maxLines;
      this.keyboardOptions = imeOptions;
      this.keyboardActions = keyboardActions;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.decorationBox = decorationBox;
      this.changed = changed;
      this.changed1 = changed1;
   }

   /**
    * The parameter order matches BasicTextFieldKt.c, which takes singleLine and enabled before the
    * text style.
    */
   public TextFieldContentFunction(TextFieldValue value, Function1 onValueChange, Modifier modifier, boolean singleLine, boolean enabled, TextStyle textStyle, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean readOnly, int minLines, int maxLines, VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource, Brush cursorBrush, Function3 decorationBox, int unusedFlags, int changed, int changed1) {
      this.id = 0;
      this.value = value;
      this.onValueChange = onValueChange;
      this.modifier = modifier;
      this.singleLine = singleLine;
      this.enabled = enabled;
      this.textStyle = textStyle;
      this.keyboardOptions = keyboardOptions;
      this.keyboardActions = keyboardActions;
      this.readOnly = readOnly;
      this.minLines = minLines;
      this.maxLines = maxLines;
      this.visualTransformation = visualTransformation;
      this.onTextLayout = onTextLayout;
      this.interactionSource = interactionSource;
      this.cursorBrush = cursorBrush;
      this.decorationBox = decorationBox;
      this.changed = changed;
      this.changed1 = changed1;
   }

   private void invokeCoreTextField(Composer composer, int flags) {
      // The first flag word gets the force bit before updateChangedFlags, so a stored 16 becomes
      // 17; the second flag word only goes through updateChangedFlags.
      CoreTextFieldKt.a(this.value, this.onValueChange, this.modifier, this.textStyle, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.singleLine, this.minLines, this.maxLines, (ImeOptions)this.keyboardOptions, this.keyboardActions, this.enabled, this.readOnly, this.decorationBox, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
   }

   private void invokeBasicTextField(Composer composer, int flags) {
      // This call takes three ints: the force bit alone, then changed after updateChangedFlags,
      // then changed1 unchanged.
      BasicTextFieldKt.c(this.value, this.onValueChange, this.modifier, this.singleLine, this.enabled, this.textStyle, (KeyboardOptions)this.keyboardOptions, this.keyboardActions, this.readOnly, this.minLines, this.maxLines, this.visualTransformation, this.onTextLayout, this.interactionSource, this.cursorBrush, this.decorationBox, composer, RecomposeScopeImplKt.updateChangedFlags(1), RecomposeScopeImplKt.updateChangedFlags(this.changed), this.changed1);
   }

   public Object invoke(Object composerArg, Object flagsArg) {
      switch(this.id) {
      case 0:
         // The flags argument is cast and unboxed to int here, so a non-Integer throws
         // ClassCastException and null throws NullPointerException.
         this.invokeBasicTextField((Composer)composerArg, (Integer)flagsArg);
         return Unit.INSTANCE;
      default:
         this.invokeCoreTextField((Composer)composerArg, (Integer)flagsArg);
         return Unit.INSTANCE;
      }
   }
}
