/*
 * Recomposes a post block with its captured modifier and text. Variant 0 calls ButtonBlock and any
 * other variant calls QuizBlock, each with the current composer and changed flags built from a
 * fixed constant for that variant.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.galnelio.feature_post.ui.block.ButtonBlockKt;
import ru.galnelio.feature_post.ui.block.QuizBlockKt;

public final class BlockComposableLambda implements Function2 {
   public final int variant;
   public final Modifier modifier;
   public final String text;

   /**
    * The changed argument is not stored; only variant, modifier and text reach invoke.
    */
   public BlockComposableLambda(Modifier modifier, String text, int changed, int variant) {
      this.variant = variant;
      this.modifier = modifier;
      this.text = text;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      // The changed argument is cast to Integer only as a type check, so a non-Integer throws
      // ClassCastException; its value is not used.
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      switch (variant) {
         case 0:
            {
               int flags = RecomposeScopeImplKt.updateChangedFlags(1);
               ButtonBlockKt.ButtonBlock(modifier, this.text, composer, flags);
               return Unit.INSTANCE;
            }
         default:
            {
               int flags = RecomposeScopeImplKt.updateChangedFlags(7);
               QuizBlockKt.QuizBlock(modifier, this.text, composer, flags);
               return Unit.INSTANCE;
            }
      }
   }
}
